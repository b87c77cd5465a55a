/*
 * Draws a price as a large whole-number part followed by a smaller cents part in a Row, optionally
 * under a struck-through old price. Each part is a TopAlignedText that, after its text is laid
 * out, writes a measured ascent into a state map that Price shares with both parts, keyed by a
 * position constant. Every part's layout modifier reads that map, so a write triggers another
 * layout pass in which each part is shifted up by the gap between the largest stored ascent and
 * its own.
 */
package com.obdalio.uicompose.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.R
import com.obdalio.uicompose.extensions.spDimensionResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Keys into the shared ascents map; each TopAlignedText inside one Price needs a distinct key, or
 * the two would overwrite one entry.
 */
private const val PRICE_POSITION = 0
private const val CENTS_POSITION = 1

@Composable
fun Price(
    price: String,
    cents: String,
    modifier: Modifier = Modifier,
    color: Color = KompasTheme.colors.colorBlack
) {
    // Remembered per Price so both parts read and write the same map across recompositions; it
    // starts empty, so the first layout pass uses zero offsets.
    val ascents = remember { mutableStateMapOf<Int, Float>() }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TopAlignedText(
            text = price,
            style = KompasTheme.typography.h4SansBlack.copy(
                fontSize = spDimensionResource(R.dimen.price_size)
            ),
            ascents = ascents,
            onAscentChanged = { pos, ascent -> ascents[pos] = ascent },
            position = PRICE_POSITION,
            color = color,
            modifier = Modifier.padding(end = KompasTheme.padding.xxs)
        )
        TopAlignedText(
            text = cents,
            style = KompasTheme.typography.h6SansBlack,
            ascents = ascents,
            onAscentChanged = { pos, ascent -> ascents[pos] = ascent },
            position = CENTS_POSITION,
            color = color
        )
    }
}

@Composable
fun PriceWithDiscount(
    price: String,
    cents: String,
    oldPrice: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Shifted down by the same dimension that sets its line height; offset moves only the
        // drawing, so the Column still reserves the unshifted space.
        Text(
            modifier = Modifier
                .offset(y = dimensionResource(R.dimen.price_discount_offset)),
            text = oldPrice,
            style = KompasTheme.typography.smallParagraphSans.copy(
                fontSize = spDimensionResource(R.dimen.original_price_size),
                textDecoration = TextDecoration.LineThrough,
                lineHeight = spDimensionResource(R.dimen.price_discount_offset)
            )
        )
        // Takes the default modifier, so it sits at the Column's end like the old price.
        Price(
            price = price,
            cents = cents,
            color = KompasTheme.colors.colorProminentDarken20
        )
    }
}

/**
 * Composable that ensures that texts at [position] with [ascents] entry are top aligned.
 */
@Composable
private fun TopAlignedText(
    text: String,
    style: TextStyle,
    ascents: Map<Int, Float>,
    position: Int,
    color: Color,
    modifier: Modifier = Modifier,
    onAscentChanged: (pos: Int, ascent: Float) -> Unit
) {
    // Runs at layout time, after measuring, and uses whatever ascents earlier onTextLayout
    // callbacks have stored.
    val topAlignedModifier = modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // An empty map gives 0 here, and with no entry for this position both values are 0, so no
        // offset is applied.
        val maxAscent = ascents.values.maxOrNull() ?: 0f
        val ascent = ascents[position] ?: 0f
        // With ascents 12.0 for the price and 5.6 for the cents, the price gets 0 and the cents
        // get 6, since toInt truncates 6.4; once this part's entry exists the result is not
        // negative.
        val topAlignOffset = if (maxAscent != ascent) (maxAscent - ascent).toInt() else 0
        // The reported height shrinks by the same offset, so the Row does not keep the space above
        // the shifted text.
        layout(
            width = placeable.width,
            height = placeable.height - topAlignOffset
        ) {
            // A negative y moves the content upward by the offset.
            placeable.placeRelative(0, -topAlignOffset)
        }
    }
    // The ascent is the first line's bottom minus the font size in pixels, converted with the
    // layout's density; storing it in the map causes the modifier above to lay out again with the
    // new value.
    Text(
        text = text,
        modifier = topAlignedModifier,
        onTextLayout = {
            val line = it.getLineBottom(0)
            val ascent = line - with(it.layoutInput.density) { style.fontSize.toPx() }
            onAscentChanged(position, ascent)
        },
        color = color,
        style = style
    )
}

@Preview
@Composable
fun PricePreview() {
    // Preview data only: a plain price with padding inside the theme.
    KompasTheme {
        Price(
            price = "595",
            cents = "79",
            modifier = Modifier
                .padding(
                    vertical = KompasTheme.padding.xxs,
                    horizontal = KompasTheme.padding.xs
                )
        )
    }
}

@Preview
@Composable
fun PriceWithDiscountPreview() {
    // Preview of the discounted layout, with the old price above the highlighted new price.
    KompasTheme {
        PriceWithDiscount(
            price = "10",
            cents = "00",
            oldPrice = "13.33",
            modifier = Modifier
                .padding(
                    vertical = KompasTheme.padding.xxs,
                    horizontal = KompasTheme.padding.xs,
                )
        )
    }
}
