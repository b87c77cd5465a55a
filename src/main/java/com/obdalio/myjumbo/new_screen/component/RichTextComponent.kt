/*
 * Holds the content string of a home-screen text block together with the common component fields.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

/**
 * Without an explicit id, each construction gets a new random UUID, while copy() keeps the
 * existing id.
 */
data class RichTextComponent(
    val content: String,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent
