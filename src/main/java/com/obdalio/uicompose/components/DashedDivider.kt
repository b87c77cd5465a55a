/*
 * Draws a full-width, hairline-high dashed horizontal separator in the theme's light gray.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun DashedDivider(modifier: Modifier = Modifier) {
    // The color is read in the composable body, so the draw lambda only captures a plain Color
    // value.
    val color = KompasTheme.colors.colorGrayLighten60
    Canvas(modifier = modifier
        .fillMaxWidth()
        .height(Dp.Hairline)) {
        // Dashes of 10 px are followed by 3 px gaps from phase 0, along y = 0 across the canvas
        // width.
        drawLine(
            color = color,
            start = Offset(0F, 0F),
            end = Offset(size.width, 0F),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 3f), 0F)
        )
    }
}
