/*
 * Turns a grid entity into a GridComponent and hands each child back to the caller's mapper, so
 * nested content is resolved recursively. Children get the new grid's id as their parent id.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.GridComponent
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboGridEntity
import java.util.UUID

fun JumboGridEntity.mapToComponent(
    parentId: String?,
    // Maps each child; children that map to null are skipped
    componentMapper: (
        FrontendContentPageEntity,
        String
    ) -> HomeScreenUiComponent?,
    isVisible: Boolean = true
): GridComponent {
    // A new random id is made on every call, so mapping the same entity twice gives two different
    // ids. It must exist before the children are mapped, because each child receives it.
    val id = UUID.randomUUID().toString()
    // A null children list stays null here instead of becoming an empty list.
    val children = children?.mapNotNull { componentMapper(it, id) }
    return GridComponent(
        id = id,
        parentId = parentId,
        children = children,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible,
    )
}
