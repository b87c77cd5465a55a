/*
 * Home screen heading: its text, an optional url and a heading style.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

/**
 * Each instance built without an id gets a random UUID, so otherwise equal copies compare unequal.
 */
data class HeadingComponent(
    val content: String,
    val url: String?,
    val textStyle: JumboHeadingTextStyle,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true
) : HomeScreenUiComponent
