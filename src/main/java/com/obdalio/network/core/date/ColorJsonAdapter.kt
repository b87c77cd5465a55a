package com.obdalio.network.core.date

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ColorJsonAdapter {

    private val rgbaRegex = "".toRegex()

    private val hexColorRegex = "".toRegex()

    @ToJson
    fun toJson(color: Color): String = color.run {
        // Color components are floats in [0, 1]; scale them to integer channels for %X
        String.format(
            "rgba(%02X,%02X,%02X,%02X)",
            (red() * 255).toInt(),
            (green() * 255).toInt(),
            (blue() * 255).toInt(),
            (alpha() * 255).toInt()
        )
    }

    @FromJson
    fun fromJson(rgba: String): Color = parseRgbaColor(rgba)

    private fun parseRgbaColor(colorString: String): Color = when {
        colorString.matches(hexColorRegex) -> Color.valueOf(Color.parseColor(colorString))
        colorString.matches(rgbaRegex) -> {
            val (red, green, blue, alpha) = colorString
                .trim(*charArrayOf())
                .split(",")
                .map { it.trim().toFloat() }

            Color.valueOf(Color.argb((alpha * 255).toInt(), red.toInt(), green.toInt(), blue.toInt()))
        }
        else -> Color.valueOf(0)
    }
}
