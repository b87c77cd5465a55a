/*
 * Renders a price as a large main part and a smaller cents part side by side, with their tops
 * lined up visually, plus a variant that stacks a struck-through old price above it. Each part is
 * drawn by TopAlignedText, which reports a value from its text layout into a state map that Price
 * owns and shares with both parts. Each part's layout then reads the largest value in that map and
 * moves itself up by the gap between that value and its own. The map starts empty, so the first
 * layout places both parts unshifted until the reports arrive.
 */
package com.obdalio.uicompose.product.components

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
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.extensions.spDimensionResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Keys into the shared ascent map; each text in one Price needs its own key, or the two would
 * overwrite each other's value.
 */
private const val PRICE_POSITION = 0
private const val CENTS_POSITION = 1

/**
 * Display a price represented by two separate strings for price and cents
 *
 * @param price - price
 * @param cents - cents
 * @param color - color to set for price text
 * @param priceStyle - style to set for price's text
 * @param centsStyle - style to set for cents' text
 *
 */
@Composable
fun Price(
    price: String,
    cents: String,
    modifier: Modifier = Modifier,
    color: Color = KompasTheme.colors.colorBlack,
    priceStyle: TextStyle = KompasTheme.typography.h4SansBlack.copy(fontSize = spDimensionResource(R.dimen.price_size)),
    centsStyle: TextStyle = KompasTheme.typography.h6SansBlack
) {

    // Observable snapshot state owned by this Price; writing an entry from onTextLayout makes
    // layout blocks that read the map run again with the new values.
    val ascents = remember { mutableStateMapOf<Int, Float>() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // top align Text
        TopAlignedText(
            modifier = Modifier.padding(end = KompasTheme.padding.xxs),
            text = price,
            color = color,
            style = priceStyle,
            ascents = ascents,
            position = PRICE_POSITION,
            onAscentChanged = { position: Int, ascent: Float ->
                ascents[position] = ascent
            }
        )
        // top align Text
        TopAlignedText(
            text = cents,
            color = color,
            style = centsStyle,
            ascents = ascents,
            position = CENTS_POSITION,
            onAscentChanged = { position: Int, ascent: Float ->
                ascents[position] = ascent
            }
        )
    }
}

/**
 * Display a price with discount represented by two separate strings for price and cents
 *
 * @param price - price
 * @param cents - cents
 * @param oldPrice - price before discount
 * @param priceColor - color to set for price text
 * @param priceStyle - style to set for price's text
 * @param centsStyle - style to set for cents' text
 *
 */
@Composable
fun PriceWithDiscount(
    price: String,
    cents: String,
    oldPrice: String,
    modifier: Modifier = Modifier,
    priceColor: Color = KompasTheme.colors.colorProminentDarken20,
    priceStyle: TextStyle = KompasTheme.typography.h4SansBlack.copy(fontSize = spDimensionResource(R.dimen.price_size)),
    centsStyle: TextStyle = KompasTheme.typography.h6SansBlack,
) {
    // End alignment keeps the old price flush with the right edge of the price row below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The offset and the line height both come from price_discount_offset, pulling the
        // struck-through old price down toward the price.
        Text(
            text = oldPrice,
            modifier = Modifier.offset(y = dimensionResource(R.dimen.price_discount_offset)),
            style = KompasTheme.typography.smallParagraphSans.copy(
                fontSize = spDimensionResource(R.dimen.original_price_size),
                textDecoration = TextDecoration.LineThrough,
                lineHeight = spDimensionResource(R.dimen.price_discount_offset)
            )
        )
        Price(
            price = price,
            cents = cents,
            color = priceColor,
            priceStyle = priceStyle,
            centsStyle = centsStyle
        )
    }
}

/**
 * Reports the first line's bottom minus the font size in pixels under its position key; alignment
 * compares these reported values, not the font's own ascent.
 */
@Composable
private fun TopAlignedText(
    text: String,
    style: TextStyle,
    ascents: Map<Int, Float>,
    position: Int,
    color: Color,
    modifier: Modifier = Modifier,
    onAscentChanged: (Int, Float) -> Unit
) =
    Text(
        modifier = modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // An empty map, before any text has reported, gives 0, so nothing shifts.
            val maxAscent = ascents.values.maxOrNull() ?: 0f
            val ascent = ascents[position] ?: 0f
            // A text whose key is still missing counts as 0 and gets the full maximum as its
            // shift. Example: values of 30.0 for price and 12.6 for cents give price 0 and cents
            // 17, since 17.4 is truncated by toInt.
            val ascentDiff = if (maxAscent == ascent) 0 else (maxAscent - ascent).toInt()
            // Reports a height reduced by the shift, so the Row's measured height shrinks along
            // with the raised content.
            layout(
                placeable.width, placeable.height - ascentDiff,
            ) {
                // A negative y moves the text up by ascentDiff; x stays 0, so right-to-left
                // mirroring has no effect here.
                placeable.placeRelative(0, -ascentDiff)
            }
        },
        text = text,
        style = style,
        color = color,
        onTextLayout = { textLayoutResult ->
            val lineBottom = textLayoutResult.getLineBottom(0)
            val lineHeight = lineBottom - with(textLayoutResult.layoutInput.density) { style.fontSize.toPx() }
            onAscentChanged(position, lineHeight)
        }
    )

@Composable
@Preview
fun PricePreview() {
    // The theme wrapper lets the KompasTheme defaults in Price resolve during preview.
    KompasTheme {
        Price(price = "â‚¬15", cents = "20")
    }
}

@Preview
@Composable
fun PriceWithDiscountPreview() =
    KompasTheme {
        // Previews the discount variant with sample price, cents and old-price strings, relying on
        // its default colour and styles.
        PriceWithDiscount(
            price = "â‚¬9",
            cents = "45",
            oldPrice = "â‚¬11,45ðŸ’²".uppercase()
        )
    }
