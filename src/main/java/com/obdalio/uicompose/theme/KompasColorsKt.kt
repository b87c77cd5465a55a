/*
 * Static composition local that defaults to a new KompasColors instance.
 */
@file:JvmName("KompasColorsKt")

package com.obdalio.uicompose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalJumboColors = staticCompositionLocalOf { KompasColors() }
