/*
 * Maps a rich-text entity to a RichTextComponent with its content unchanged, plus the parent id,
 * the visibility and the paddings parsed from its CSS classes.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.RichTextComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboRichTextEntity

fun JumboRichTextEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true
): RichTextComponent {
    return RichTextComponent(
        content = properties.content,
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible
    )
}
