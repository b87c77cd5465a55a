/*
 * A shape that fills the left part of its bounds: the outline is a single rectangle starting at
 * the top-left corner, with the full height and a width of fraction times the given width.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class FractionShape(
    private val fraction: Double
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(
        path = Path().apply {
            // For a 200x40 size and a fraction of 0.25 the rectangle is 50x40. The fraction is
            // used as given, so values above 1 or below 0 give a width past the bounds or a
            // negative one.
            addRect(
                Rect(
                    offset = Offset.Zero,
                    size = Size(
                        width = size.width * fraction.toFloat(),
                        height = size.height
                    )
                )
            )
        }
    )
}
