/*
 * Exposes BorderSize through composition; a default instance is used wherever none is provided.
 */
@file:JvmName("BorderSizeKt")

package com.obdalio.uicompose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalJumboBorderSize = staticCompositionLocalOf { BorderSize() }
