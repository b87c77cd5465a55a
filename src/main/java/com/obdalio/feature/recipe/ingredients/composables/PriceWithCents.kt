/*
 * Draws a price as two Text elements in one row: the eurosOnly part in a large style and the
 * centsOnly part in a smaller style. Both are aligned to the top, so the smaller part sits raised
 * like a superscript. A null price draws nothing, and the preview passes a fixed price.
 */
package com.obdalio.feature.recipe.ingredients.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.centsOnly
import com.obdalio.services.product.data.eurosOnly
import com.obdalio.uicompose.theme.KompasTheme

@Composable
internal fun PriceWithCentsInSuperscript(price: Price?) {
    // Returning early leaves no Row in the composition, so a missing price also adds no bottom
    // padding.
    if (price == null) return

    Row(
        modifier = Modifier.padding(bottom = KompasTheme.padding.xs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = price?.eurosOnly().orEmpty(),
            modifier = Modifier.padding(end = KompasTheme.padding.xxs),
            style = KompasTheme.typography.h3SansBlack,
        )
        Text(
            text = price?.centsOnly().orEmpty(),
            modifier = Modifier.align(Alignment.Top),
            style = KompasTheme.typography.h6SansBlack,
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun PriceWithCentsPreview() {
    PriceWithCentsInSuperscript(price = Price("€", 1234))
}
