/*
 * Maps a JumboFeedbackEntity to a FeedbackComponent, carrying over only the parent id, visibility
 * flag and paddings from attributes; null attributes leave both paddings null.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.FeedbackComponent
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboFeedbackEntity

internal fun JumboFeedbackEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true,
): HomeScreenUiComponent {
    return FeedbackComponent(
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible,
    )
}
