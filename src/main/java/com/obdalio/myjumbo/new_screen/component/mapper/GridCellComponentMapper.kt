/*
 * Maps a grid cell and its children through the caller's componentMapper, linking each child to
 * the cell by a freshly generated id.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.GridCellComponent
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboGridCellEntity
import java.util.UUID

internal fun JumboGridCellEntity.mapToComponent(
    parentId: String?,
    componentMapper: (FrontendContentPageEntity, String) -> HomeScreenUiComponent?,
    isVisible: Boolean = true,
): GridCellComponent {
    // Created before the children are mapped so each child receives it as parentId; it then
    // becomes the cell's own id.
    val uniqueParentIdForTheCell = UUID.randomUUID().toString()
    // Children mapped to null are dropped; a null children list stays null.
    val children = this.children?.mapNotNull {
        componentMapper(it, uniqueParentIdForTheCell)
    }

    return GridCellComponent(
        id = uniqueParentIdForTheCell,
        parentId = parentId,
        children = children,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible,
    )
}
