/*
 * Wraps a smart-lists entity in a SmartListsComponent that shows the lists flow passed in by the
 * caller. The entity itself contributes only its paddings.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.SmartListsComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.service.frontendcontentpage.api.dto.JumboSmartListsEntity
import com.obdalio.services.lists.data.SocialList
import kotlinx.coroutines.flow.StateFlow

/**
 * The return type is the base HomeScreenUiComponent, so callers do not see the SmartListsComponent
 * type without a cast.
 */
fun JumboSmartListsEntity.mapToComponent(
    parentId: String?,
    listsFlow: StateFlow<UiResult<List<SocialList>>>,
    isVisible: Boolean = true
): HomeScreenUiComponent {
    return SmartListsComponent(
        listsResultFlow = listsFlow,
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
