/*
 * Draws small striped flags as Compose layouts, each a fixed-size box with equal colored bars. A
 * Column stacks the bars top to bottom for horizontal stripes, and a Row lays them left to right
 * for vertical ones. Every flag clips its whole container to one rounded shape, so only the outer
 * corners are rounded. The preview at the end shows all three flags.
 */
package com.obdalio.uicompose.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.obdalio.libraries.resources.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Silences the lint rule on bare numbers, which here are the ARGB color literals and the divisor
 * 3.
 */
@Suppress("MagicNumber")
object Flags {

    /**
     * This must be composable because dimensionResource reads the corner radius during
     * composition. Sharing it gives every flag the same rounding.
     */
    @Composable
    private fun flagShape(): Shape =
        RoundedCornerShape(dimensionResource(R.dimen.composable_flag_corner_radius))

    @Composable
    fun dutchFlag(width: Dp, height: Dp) =
        Column(
            modifier = Modifier
                .size(width = width, height = height)
                .clip(flagShape()),
        ) {
            // Each bar is a third of the height. At 16.dp that is about 5.33.dp, and three bars
            // fill the box again. The first color sits on top.
            flagBars(
                modifier = Modifier.size(width, (height) / 3),
                colors = longArrayOf(
                    0xFFB60019,
                    0xFFFFFFFF,
                    0xFF113B86,
                ),
            )
        }

    @Composable
    fun belgianFlag(width: Dp, height: Dp) =
        Row(
            modifier = Modifier
                .size(
                    width = width,
                    height = height,
                )
                .clip(flagShape())
        ) {
            // Bars are a third of the width each, about 6.67.dp at 20.dp, and the first color is
            // at the left.
            flagBars(
                modifier = Modifier.size(width / 3, height),
                colors = longArrayOf(
                    0xFF000000,
                    0xFFFEE100,
                    0xFFFF0025,
                ),
            )
        }

    @Composable
    fun germanFlag(width: Dp, height: Dp) =
        Column(
            modifier = Modifier
                .size(
                    width = width,
                    height = height,
                )
                .clip(flagShape()),
        ) {
            flagBars(
                modifier = Modifier.size(width, height / 3),
                colors = longArrayOf(
                    0xFF000000,
                    0xFFDB0A16,
                    0xFFFECD2F,
                ),
            )
        }

    /**
     * Emits one Box per color, all with the caller's size modifier, so the divisor a caller uses
     * must match the number of colors. Color(Long) reads each value as ARGB.
     */
    @Composable
    private fun flagBars(modifier: Modifier, colors: LongArray) =
        colors.forEach { color ->
            Box(
                modifier = modifier
                    .clip(RectangleShape)
                    .background(Color(color)),
            )
        }
}

/**
 * Stacks the three flags at 20 by 16 dp, aligned to the top and start.
 */
@Preview(showBackground = true)
@Composable
fun FlagPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Flags.dutchFlag(width = 20.dp, height = 16.dp)
        Flags.belgianFlag(width = 20.dp, height = 16.dp)
        Flags.germanFlag(width = 20.dp, height = 16.dp)
    }
}
