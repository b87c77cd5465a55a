/*
 * Models a home-screen component that shows carousel items for the given list ids, with the items
 * streamed as a UiResult state flow.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

data class ListOverviewComponent(
    val listIds: List<String>,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    val itemsFlow: StateFlow<UiResult<List<CarouselItemViewModel>>>,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true
) : HomeScreenUiComponent
