/*
 * Maps a heading entity to a HeadingComponent. It picks a text style from the heading-level flag
 * that is set and from the handwritten flag, and takes its text from the first rich-text child.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.base.extensions.orEmpty
import com.obdalio.base.extensions.orFalse
import com.obdalio.myjumbo.new_screen.component.HeadingComponent
import com.obdalio.myjumbo.new_screen.component.JumboHeadingTextStyle
import com.obdalio.service.frontendcontentpage.api.dto.JumboHeadingEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRichTextEntity

fun JumboHeadingEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true
): HeadingComponent {

    // A missing handwritten flag counts as not handwritten.
    val isHandwriting = properties.handwritten.orFalse()
    // Flags are checked in order from h1 to h6, and the first true one wins. For example, h2 and
    // h4 both true with handwritten true gives H2_HANDWRITTEN. If no level flag is set, this
    // throws, so callers must expect an IllegalArgumentException.
    val typography =
        when {
            properties.h1 ->
                if (isHandwriting) JumboHeadingTextStyle.H1_HANDWRITTEN else JumboHeadingTextStyle.H1
            properties.h2 ->
                if (!isHandwriting) JumboHeadingTextStyle.H2 else JumboHeadingTextStyle.H2_HANDWRITTEN
            properties.h3 ->
                if (!isHandwriting) JumboHeadingTextStyle.H3 else JumboHeadingTextStyle.H3_HANDWRITTEN
            properties.h4 ->
                if (!isHandwriting) JumboHeadingTextStyle.H4 else JumboHeadingTextStyle.H4_HANDWRITTEN
            properties.h5 ->
                if (!isHandwriting) JumboHeadingTextStyle.H5 else JumboHeadingTextStyle.H5_HANDWRITTEN
            properties.h6 ->
                if (!isHandwriting) JumboHeadingTextStyle.H6 else JumboHeadingTextStyle.H6_HANDWRITTEN
            else -> throw IllegalArgumentException("Unknown heading. Properties: $properties")
        }

    // Only the first rich-text child is used and any other children are ignored. When there are no
    // children, no rich-text child or no properties, the chain yields null before orEmpty() and
    // toString().
    val title = children?.firstOrNull { it is JumboRichTextEntity }?.let { child ->
        child as? JumboRichTextEntity
    }?.properties?.content

    // The url comes straight from the entity. Both paddings are null when attributes are absent.
    return HeadingComponent(
        content = title.orEmpty().toString(),
        url = url,
        textStyle = typography,
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible,
    )
}
