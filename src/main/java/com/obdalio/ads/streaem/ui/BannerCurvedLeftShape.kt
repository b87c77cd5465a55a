/*
 * Compose Shape for a banner: a rectangle whose left side is a half-ellipse bulging outward, sized
 * from the layout size.
 */
package com.obdalio.ads.streaem.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object BannerCurvedLeftShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // E.g. 100x40 gives 30 and 12: the oval spans x 0..30 and y -12..52.
        val outlineWidth = size.width * 0.3f
        val outlineHeight = size.height * 0.3f

        val path = Path()

        // Rectangle whose left edge is replaced by an outward curved arc
        path.moveTo(0f, 0f)
        path.lineTo(size.width, 0f)
        path.lineTo(size.width, size.height)
        path.lineTo(outlineWidth / 2, size.height)
        path.lineTo(outlineWidth / 2, 0f)

        val leftSemicircleArea = Rect(left = 0f, top = -outlineHeight, right = outlineWidth, bottom = size.height + outlineHeight)
        // Starting at 90° and sweeping 180° clockwise traces the oval's left half, from bottom
        // through (0, 20) to top, meeting the cut at x = 15.
        path.addArc(leftSemicircleArea, 90f, 180f)
        path.close()

        return Outline.Generic(path)
    }
}
