/*
 * Moshi adapter that turns a Color into an rgba(r,g,b,a) string and reads back either that form or
 * a #RRGGBB or #AARRGGBB hex string. Any string that matches neither becomes Color.valueOf(0)
 * instead of failing.
 */
package com.obdalio.network.core.date

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ColorJsonAdapter {

    private val rgbaRegex = "rgba\\((\\s*[\\d.]+\\s*,){3}\\s*[\\d.]+\\s*\\)".toRegex()

    private val hexColorRegex = "#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})".toRegex()

    @ToJson
    fun toJson(color: Color): String = color.run {
        // Color components are floats in [0, 1]; scale the channels to 0-255 and keep alpha in [0, 1], as fromJson reads them
        String.format(
            "rgba(%d,%d,%d,%s)",
            (red() * 255).toInt(),
            (green() * 255).toInt(),
            (blue() * 255).toInt(),
            alpha()
        )
    }

    @FromJson
    fun fromJson(rgba: String): Color = parseRgbaColor(rgba)

    /**
     * Both regexes are applied with matches, so the whole string must fit the pattern, with no
     * surrounding spaces.
     */
    private fun parseRgbaColor(colorString: String): Color = when {
        colorString.matches(hexColorRegex) -> Color.valueOf(Color.parseColor(colorString))
        // Trimming the letters and parentheses leaves the four numbers. For example, rgba(255,
        // 128, 0, 0.5) gives 255, 128, 0 and 0.5, so the call becomes argb(127, 255, 128, 0),
        // because 0.5 * 255 = 127.5 truncates to 127.
        colorString.matches(rgbaRegex) -> {
            val (red, green, blue, alpha) = colorString
                .trim('r', 'g', 'b', 'a', '(', ')')
                .split(",")
                .map { it.trim().toFloat() }

            Color.valueOf(Color.argb((alpha * 255).toInt(), red.toInt(), green.toInt(), blue.toInt()))
        }
        else -> Color.valueOf(0)
    }
}
