/*
 * Declares a home-screen search element that carries no data beyond identity, padding and
 * visibility.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

/**
 * Both paddings must be passed because neither has a default.
 */
data class SearchComponent(
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
) : HomeScreenUiComponent
