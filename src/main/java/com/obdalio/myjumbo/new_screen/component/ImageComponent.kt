/*
 * Home screen image: a required url and an optional content description.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

/**
 * The id defaults to a random UUID, so two images built from one url are unequal.
 */
data class ImageComponent(
    val url: String,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    val contentDescription: String?,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true
) : HomeScreenUiComponent
