/*
 * Draws a small circle in the theme's primary colour with bold black text centred on it.
 */
package com.obdalio.uicompose.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Round yellow badge with [text] (usually a number) in the middle.
 */
@Composable
fun YellowBadge(text: String, modifier: Modifier = Modifier) {
    // Width and height both use the theme's m padding value, so that value is the circle's
    // diameter. The caller's modifier comes first in the chain.
    Box(
        modifier = modifier
            .size(KompasTheme.padding.m)
            .background(KompasTheme.colors.colorPrimary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = KompasTheme.typography.smallParagraphSansBold,
            color = KompasTheme.colors.colorBlack,
        )
    }
}
