/*
 * Maps a text entity to a TextComponent that holds its inner HTML.
 */
package com.obdalio.myjumbo.new_screen.component.mapper

import com.obdalio.myjumbo.new_screen.component.TextComponent
import com.obdalio.service.frontendcontentpage.api.dto.JumboTextEntity

/**
 * Unlike the other mappers, attributes is read here without a safe call.
 */
internal fun JumboTextEntity.mapToComponent(
    isVisible: Boolean = true
) = TextComponent(
    text = attributes.innerHtml,
    topPadding = attributes.topPadding(),
    bottomPadding = attributes.bottomPadding(),
    isVisible = isVisible
)
