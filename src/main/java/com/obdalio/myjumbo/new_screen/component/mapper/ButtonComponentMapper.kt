/*
 * Maps a JumboButtonEntity to a ButtonComponent: the label comes from the first text child, the
 * style from property flags, and null boolean flags become false.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.base.extensions.orFalse
import com.obdalio.myjumbo.new_screen.component.ButtonComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboButtonEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboTextEntity
import com.obdalio.uicompose.buttons.ButtonType

internal fun JumboButtonEntity.mapToComponent(
    parentId: String?,
    isVisible: Boolean = true,
): ButtonComponent {
    // Null when there are no children, no text child or no innerHtml; non-text children are
    // skipped.
    val text = children?.filterIsInstance<JumboTextEntity>()?.firstOrNull()?.attributes?.innerHtml

    // Flags are checked in order, so with primary and tertiary both true the style is PRIMARY;
    // with none true, mapping throws.
    val buttonStyle = when {
        properties.primary == true -> ButtonType.PRIMARY
        properties.secondary == true -> ButtonType.SECONDARY
        properties.tertiary == true -> ButtonType.TERTIARY
        else -> throw IllegalArgumentException("Unknown button style. Properties: $properties")
    }

    return ButtonComponent(
        text = text,
        type = buttonStyle,
        isFullWidth = properties.block.orFalse(),
        isCompact = properties.compact.orFalse(),
        isCircle = properties.circle.orFalse(),
        shadow = properties.shadow.orFalse(),
        link = properties.href,
        parentId = parentId,
        topPadding = attributes?.topPadding(),
        bottomPadding = attributes?.bottomPadding(),
        isVisible = isVisible,
    )
}
