/*
 * Maps a list-overview entity to a ListOverviewComponent and asks the caller's function for a
 * StateFlow of carousel items for the entity's list ids.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.ListOverviewComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.service.frontendcontentpage.api.dto.JumboListOverviewEntity
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import kotlinx.coroutines.flow.StateFlow

fun JumboListOverviewEntity.mapToComponent(
    parentId: String?,
    itemsFlow: (List<String>) -> StateFlow<UiResult<List<CarouselItemViewModel>>>,
    isVisible: Boolean = true
): ListOverviewComponent {
    val listIds = properties.listIds
    // The item flow is requested each time this mapping runs, using the same list ids that are
    // stored on the component, so the two always match.
    return ListOverviewComponent(
        listIds = listIds,
        itemsFlow = itemsFlow(properties.listIds),
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
