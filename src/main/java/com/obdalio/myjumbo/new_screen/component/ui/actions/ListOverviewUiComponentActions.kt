/*
 * Data class that implements JumboListOverviewComponentActions with no-op defaults, so callers can
 * supply only the callbacks they need.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

import com.obdalio.myjumbo.new_screen.component.ListOverviewComponent
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel

data class ListOverviewUiComponentActions(
    override val onListOverviewItemSelected: (Int, CarouselItemViewModel) -> Unit = { _, _ -> },
    override val retryFetchListOverview: (ListOverviewComponent) -> Unit = {}
) : JumboListOverviewComponentActions
