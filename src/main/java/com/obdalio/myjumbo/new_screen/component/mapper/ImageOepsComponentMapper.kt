/*
 * Maps an error-image entity to an ErrorImageComponent the same way a grid is mapped: each child
 * goes through the caller-supplied function with this component's id as its parent.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.ErrorImageComponent
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboErrorImageEntity
import java.util.UUID

fun JumboErrorImageEntity.mapToComponent(
    parentId: String?,
    componentMapper: (
        FrontendContentPageEntity,
        String
    ) -> HomeScreenUiComponent?,
    isVisible: Boolean = true
): ErrorImageComponent {
    // The random id is made before the children are mapped because each child is given it as its
    // parent id. Children that map to null are dropped.
    val id = UUID.randomUUID().toString()
    val children = children?.mapNotNull { componentMapper(it, id) }
    return ErrorImageComponent(
        id = id,
        parentId = parentId,
        children = children,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
