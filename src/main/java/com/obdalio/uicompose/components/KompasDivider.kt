/*
 * Draws a Material divider in the theme's lightest gray, leaving its size and placement to the
 * caller's modifier.
 */
package com.obdalio.uicompose.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun KompasDivider(
    modifier: Modifier = Modifier,
) {
    Divider(
        color = KompasTheme.colors.colorGrayLighten60,
        modifier = modifier
    )
}
