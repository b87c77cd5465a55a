/*
 * Converts a router-link entity into a RouterLinkComponent and maps its children recursively
 * through the caller-supplied componentMapper, so any child entity type the caller supports can be
 * nested.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.RouterLinkComponent
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRouterLinkEntity
import java.util.UUID

/**
 * A null children list stays null rather than becoming empty, and any child for which
 * componentMapper returns null is dropped.
 */
internal fun JumboRouterLinkEntity.mapToComponent(
    parentId: String?,
    componentMapper: (FrontendContentPageEntity, String) -> HomeScreenUiComponent?,
    isVisible: Boolean = true
): RouterLinkComponent {
    // Children are mapped with a freshly generated id as their parent id
    val id = UUID.randomUUID().toString()
    return RouterLinkComponent(
        link = properties.to,
        parentId = parentId,
        children = children?.mapNotNull { child ->
            componentMapper.invoke(child, id)
        },
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
