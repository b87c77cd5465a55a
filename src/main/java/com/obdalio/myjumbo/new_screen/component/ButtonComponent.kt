package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import com.obdalio.uicompose.buttons.ButtonType
import java.util.UUID

/**
@param text the text used for the button.
null input is acceptable
@param type determines the color and required icon
@param isFullWidth button will occupy all available width
@param isCompact smaller text and icon
@param isCircle only the icon is shown
@param shadow if shadow is to be included in the button
@param link the target to open upon click
@see ButtonType
 **/

data class ButtonComponent(
    val text: String?,
    val type: ButtonType,
    val isFullWidth: Boolean,
    val isCompact: Boolean,
    val isCircle: Boolean,
    val shadow: Boolean,
    val link: String,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true,
): HomeScreenUiComponent
