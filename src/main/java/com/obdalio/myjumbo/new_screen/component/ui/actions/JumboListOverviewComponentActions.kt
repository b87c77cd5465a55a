/*
 * Contract for list-overview callbacks, implemented by ListOverviewUiComponentActions.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

import com.obdalio.myjumbo.new_screen.component.ListOverviewComponent
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel

interface JumboListOverviewComponentActions {
    /**
     * Receives an Int along with the selected carousel item.
     */
    val onListOverviewItemSelected: (Int, CarouselItemViewModel) -> Unit
    /**
     * Receives the ListOverviewComponent to refetch, so the handler knows which one to retry.
     */
    val retryFetchListOverview: (ListOverviewComponent) -> Unit
}
