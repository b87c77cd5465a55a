/*
 * Extension functions turn a Painter or ImageVector into the matching ButtonIcon; size defaults to
 * null, meaning no explicit size.
 */
@file:JvmName("ButtonIconKt")

package com.obdalio.uicompose.buttons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

fun androidx.compose.ui.graphics.painter.Painter.toIcon(
    size: Dp? = null,
): ButtonIcon.Painter = ButtonIcon.Painter(this, size)

fun ImageVector.toIcon(
    size: Dp? = null,
): ButtonIcon.Vector = ButtonIcon.Vector(this, size)
