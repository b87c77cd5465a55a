/*
 * Defines a home-screen component that shows one piece of text next to the shared layout
 * properties.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

/**
 * text is nullable, so readers must handle a missing value.
 */
data class TextComponent(
    val text: String?,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent
