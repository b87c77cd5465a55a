/*
 * Measures only the first two children. The text gets the incoming constraints, then the line gets
 * its width pinned to the text's width. Any further children are never measured or placed, and
 * fewer than two makes the indexing throw.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * See [ShrinkingWidthColumn] for detailed description.
 */
internal object ShrinkingWidthColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val text = measurables[0]
        val textPlaceable = text.measure(constraints)
        val imagePlaceable = measurables[1].measure(
            constraints = constraints.copy(
                minWidth = textPlaceable.width,
                maxWidth = textPlaceable.width
            )
        )
        // The height reserves the full line height below the text, but the line overlaps the text.
        // With a 30 px text and a 4 px line, the offset is 30 - 8/3 = 28 in integer math, so the
        // line ends at 32 and the layout is 34 tall.
        return layout(
            width = textPlaceable.measuredWidth,
            height = textPlaceable.height + imagePlaceable.height
        ) {
            textPlaceable.placeRelative(0, 0)
            imagePlaceable.placeRelative(
                0,
                textPlaceable.height - (imagePlaceable.height * 2 / 3)
            )
        }
    }
}
