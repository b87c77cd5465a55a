/*
 * Builds a RelevantOrderComponent from an order-cell entity. Only the parent id, the visibility
 * and the paddings from its CSS classes are carried over.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.RelevantOrderComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboRelevantOrderCellEntity

fun JumboRelevantOrderCellEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true
): HomeScreenUiComponent {
    return RelevantOrderComponent(
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
