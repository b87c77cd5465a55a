/*
 * Draws a full-width box whose top edge is a thin line that rises into a triangular tip at a
 * chosen fraction of the width, with an optional line along the bottom, and animates the box in
 * and out as `expanded` changes. Half of `bubbleSize` in pixels sets the tip's height and
 * half-width, the box's minimum height and the top padding that keeps content below the tip. One
 * remembered Paint strokes every line inside drawBehind, so the lines sit beneath the content.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Delay shared by the enter fade and the exit shrink. The box grows before it fades in, and it
 * fades out before it shrinks.
 */
private const val SUB_ANIMATION_CORRECTION_DELAY = 200 // Milliseconds

/**
 * OutlinedBalloonBox presents a balloon-shaped box with border.
 *
 * @param modifier [Modifier] default is [Modifier]
 * @param contentPadding content padding [PaddingValues] default is 0.dp
 * @param expanded whether the box is shown
 * @param bubbleSize size of the balloon tip [Dp]
 * @param anchor bubble position relative to the box width
 * @param dividerColor stroke color [Color]
 * @param backgroundColor box background color [Color]
 * @param strokeWidth stroke width [Dp]
 * @param showBottomDivider whether a line is drawn along the bottom edge
 * @param content box content
 */

@Composable
fun OutlinedBalloonBox(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp),
    expanded: Boolean = false,
    bubbleSize: Dp = dimensionResource(id = R.dimen.outline_balloon_size),
    anchor: Float = 0.3f,
    dividerColor: Color = KompasTheme.colors.colorGrayLighten80,
    backgroundColor: Color = KompasTheme.colors.colorWhite,
    strokeWidth: Dp = dimensionResource(id = R.dimen.stroke_width_xxs),
    showBottomDivider: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    val densities = LocalDensity.current
    // Half the bubble size in pixels is both the tip's height and its half-width. For example,
    // 16.dp at density 2 gives 32px, so this value is 16px.
    val realBubbleSize = densities.run { bubbleSize.toPx() } / 2

    // Keyed on colour, stroke width and density, so the Paint is rebuilt only when one of these
    // changes and not on every recomposition.
    val paint = remember(dividerColor, strokeWidth, densities) {
        Paint().apply {
            color = dividerColor
            this.strokeWidth = densities.run { strokeWidth.toPx() }
        }
    }

    // Fading in waits 200 ms while expandVertically starts at once. On exit, fadeOut starts at
    // once and shrinkVertically waits 200 ms.
    AnimatedVisibility(
        visible = expanded,
        enter = fadeIn(
            animationSpec = tween(
                delayMillis = SUB_ANIMATION_CORRECTION_DELAY
            ),
            initialAlpha = 0f
        ) + expandVertically(),
        exit = fadeOut(
            targetAlpha = 0f
        ) + shrinkVertically(
            animationSpec = tween(
                delayMillis = SUB_ANIMATION_CORRECTION_DELAY
            )
        )
    ) {
        // Modifier order matters here. The background and the lines are applied before the top
        // padding, so they cover the area above the content. The first padding then moves content
        // below the tip, and contentPadding adds spacing inside that.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = with(densities) { realBubbleSize.toDp() })
                .background(backgroundColor)
                .drawBehind {
                    // The tip line sits at y = realBubbleSize, and the tip itself peaks at y = 0
                    // over size.width * anchor. With a width of 300px, an anchor of 0.3 and a
                    // half-size of 16px, p2 is (74,16), p3 is (90,0) and p4 is (106,16).
                    val p1 = Offset(0f, realBubbleSize)
                    val p2 = Offset(size.width * anchor - realBubbleSize, realBubbleSize)
                    // The terms cancel to (width * anchor, 0), which is the apex directly above
                    // the anchor point.
                    val p3 = Offset(
                        size.width * anchor - realBubbleSize + realBubbleSize,
                        realBubbleSize - realBubbleSize
                    )
                    val p4 = Offset(
                        size.width * anchor - realBubbleSize + 2 * realBubbleSize,
                        realBubbleSize
                    )
                    val p5 = Offset(size.width, realBubbleSize)
                    // The bottom line is raised by one stroke width so that it stays inside the
                    // box's height.
                    val p6 = Offset(0f, size.height - strokeWidth.toPx())
                    val p7 = Offset(size.width, size.height - strokeWidth.toPx())
                    drawContext.canvas.apply {
                        drawLine(p1, p2, paint)
                        drawLine(p2, p3, paint)
                        drawLine(p3, p4, paint)
                        drawLine(p4, p5, paint)
                        // The four segments from p1 to p5 are always drawn. Only the bottom line
                        // depends on the flag.
                        if (showBottomDivider) {
                            drawLine(p6, p7, paint)
                        }
                    }
                }
                .padding(top = with(densities) { realBubbleSize.toDp() })
                .padding(contentPadding),
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }
}

/**
 * Shows the box expanded with theme padding, the default anchor and empty content, so only the
 * outline is rendered.
 */
@Composable
@Preview
fun BubblePreview() {

    val balloonBoxSize = dimensionResource(id = R.dimen.outline_balloon_size)
    OutlinedBalloonBox(
        contentPadding = PaddingValues(all = KompasTheme.padding.s),
        expanded = true,
        bubbleSize = balloonBoxSize
    ) {
    }
}
