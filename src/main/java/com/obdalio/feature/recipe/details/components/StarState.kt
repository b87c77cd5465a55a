/*
 * Maps one star's position against a numeric rating to a fill fraction of 0, 0.5 or 1 for drawing
 * that star.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import kotlin.math.roundToInt

/** State for the star images which show the recipe rating. */
data class StarState(
    private val star: Int,
    private val rating: Double,
) {

    val fraction by mutableStateOf(calculateFraction())

    /**
     * The first matching branch wins. With rating 3.6, stars up to 3 are filled, star 4 is half
     * (3..4) and higher stars are empty. With rating 3.2, star 4 is empty because 3..3 excludes
     * it.
     */
    private fun calculateFraction(): Double =
        when {
            star in 0..rating.toInt() -> FILLED
            star in rating.toInt()..rating.roundToInt() -> HALF
            else -> EMPTY
        }

    companion object {
        private const val EMPTY = 0.0
        private const val HALF = 0.5
        private const val FILLED = 1.0
    }
}
