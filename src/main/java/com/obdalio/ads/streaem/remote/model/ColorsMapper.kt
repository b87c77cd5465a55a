/*
 * Converts the entity's colors into Compose colors. A missing ad background gets a fixed default,
 * the image background is derived from the ad background with boosted saturation, and the
 * call-to-action and text colors are always black.
 */
package com.obdalio.ads.streaem.remote.model

import androidx.compose.ui.graphics.Color

fun com.obdalio.ads.streaem.remote.entity.Colors.mapToModel(): Colors {
    val adBackground = this.adBackground?.let {
        Color(
            red = it.red(),
            green = it.green(),
            blue = it.blue(),
            alpha = it.alpha()
        )
    } ?: Color(color = 0xFFFDF8E8)
    val imageBackground = generateImageBackgroundColor(adBackground)

    val ctaBackground = this.ctaBackground.let {
        Color(
            red = it.red(),
            green = it.green(),
            blue = it.blue(),
            alpha = it.alpha()
        )
    }
    return Colors(
        adBackground = adBackground,
        imageBackground = imageBackground,
        ctaBackground = ctaBackground,
        cta = Color.Black,
        textElements = Color.Black,
    )
}

private fun generateImageBackgroundColor(baseColor: Color): Color {
    val rgb = FloatArray(3)
    val r = (baseColor.red * 255).toInt()
    val g = (baseColor.green * 255).toInt()
    val b = (baseColor.blue * 255).toInt()

    android.graphics.Color.RGBToHSV(r, g, b, rgb)
    // Saturation is scaled by 1.92, so 0.25 becomes 0.48, while hue and value stay unchanged.
    rgb[1] = rgb[1] * 1.92f
    val primaryColor = android.graphics.Color.HSVToColor(rgb)

    // HSVToColor yields an opaque color, so the input's alpha is put back.
    return Color(primaryColor).copy(alpha = baseColor.alpha)
}
