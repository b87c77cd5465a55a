/*
 * Maps an image entity to an ImageComponent, passing its source through as the url and its alt
 * text as the content description, with paddings read from its CSS classes.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.ImageComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboImageEntity

fun JumboImageEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true
): ImageComponent {
    return ImageComponent(
        url = properties.src,
        parentId = parentId,
        contentDescription = properties.alt,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
