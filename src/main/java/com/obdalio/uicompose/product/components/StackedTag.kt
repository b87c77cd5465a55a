/*
 * Renders a promotion tag as a bordered card with up to two single-line rows stacked top to
 * bottom: the status in prominent-coloured text on white, then the discount in white text on a
 * prominent band. The column wraps its content, and onSizeChanged stores the measured width in
 * state. Both rows then take that width, so the shorter row stretches to match the longer one.
 * Nothing is composed when the item is null.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obdalio.uicompose.product.PromotionTagItem
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun StackedTag(
    item: PromotionTagItem?,
    modifier: Modifier = Modifier,
) {
    // Returning here means no state is remembered and nothing is laid out for a missing tag.
    if (item == null) {
        return
    }

    // Density turns the pixel width reported by onSizeChanged into Dp, the unit the rows' width
    // modifier needs.
    val density = LocalDensity.current
    // Measured width of the whole tag, so both rows stretch to the same width
    var tagWidth by remember(item.status, item.discount) { mutableStateOf(Dp.Unspecified) }
    // Background and border come before clip in the chain, so they draw with the card shape. The
    // promotionTag clip applies only to the rows drawn inside.
    Column(
        modifier = modifier
            .wrapContentWidth()
            .onSizeChanged { tagWidth = with(density) { it.width.toDp() } }
            .background(KompasTheme.colors.colorWhite, KompasTheme.shapes.card)
            .border(KompasTheme.border.one, KompasTheme.colors.colorProminent, KompasTheme.shapes.card)
            .clip(KompasTheme.shapes.promotionTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The status row appears only when status is non-null, so a tag with just a discount shows
        // the band alone.
        item.status?.let { status ->
            Text(
                text = status,
                modifier = Modifier
                    .width(tagWidth)
                    .padding(horizontal = KompasTheme.padding.xs, vertical = KompasTheme.padding.xxs),
                color = KompasTheme.colors.colorProminent,
                maxLines = 1,
                style = KompasTheme.typography.h6SansBold,
            )
        }
        // Background is set before padding, so the prominent colour also fills the padded area and
        // the band reaches the tag's edges.
        item.discount?.let { discount ->
            Text(
                text = discount,
                modifier = Modifier
                    .width(tagWidth)
                    .background(KompasTheme.colors.colorProminent)
                    .padding(horizontal = KompasTheme.padding.xs, vertical = KompasTheme.padding.xxs),
                color = KompasTheme.colors.colorWhite,
                maxLines = 1,
                style = KompasTheme.typography.h6SansBold,
            )
        }
    }
}

@Preview
@Composable
fun StakedTagPreview() {
    // The caller's 74.dp width reaches the column through the modifier.
    StackedTag(
        item = PromotionTagItem(
            status = "Status",
            discount = "2 for $1",
        ),
        modifier = Modifier.width(74.dp)
    )
}
