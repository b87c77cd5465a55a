/*
 * Supplies seven fixed ratings from 0.0 to 5.0, including half steps, as inputs for the rating bar
 * preview.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.sequenceOf

class RatingPreviewProvider : PreviewParameterProvider<Double> {
    /**
     * Each read of this getter builds a new sequence.
     */
    override val values
        get() = sequenceOf(
            0.0,
            0.5,
            1.0,
            1.5,
            2.0,
            4.5,
            5.0,
        )
}
