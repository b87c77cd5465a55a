/*
 * Renders a basket reservation row: an optional title and validity time stacked on the left, with
 * a secondary button on the right. The button's label and enabled state come from the given
 * BasketCta, and its clicks go to onButtonClicked. A preview shows the row with sample text inside
 * KompasTheme.
 */
package com.obdalio.feature.basket.basket.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketCta
import com.obdalio.feature.basket.cta.secondary.DefaultSecondaryCta
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The modifier applies only to the outer column, while the inner row uses fixed theme paddings. A
 * null title or time just drops that line, so with both null only the button remains, still pushed
 * to the end.
 */
@Composable
fun BasketReservationSection(
    modifier: Modifier = Modifier,
    reservationValidationTime: Text?,
    reservationTitle: Text?,
    basketCta: BasketCta,
    onButtonClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.s),
            horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this column all the width the button leaves, so long text wraps
            // instead of crowding the button out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title comes first, then validation time, by the order of these two blocks.
                reservationTitle?.let {
                    Text(
                        text = textResource(it),
                        style = KompasTheme.typography.h6Sans,
                    )
                }
                reservationValidationTime?.let {
                    Text(
                        text = textResource(it),
                        style = KompasTheme.typography.smallParagraphSans,
                    )
                }
            }

            // Label and enabled state are both read from basketCta, so callers change the button
            // only by passing a different CTA.
            SecondaryButton(
                onClick = onButtonClicked,
                text = textResource(basketCta.text()).text,
                isEnabled = basketCta.isEnabled,
                delay = 1000L,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewBasketReservationSection() {
    KompasTheme {
        // The long sample title exercises wrapping beside the button.
        BasketReservationSection(
            reservationTitle = Text.of("Basketup asda ada d asd asd"),
            reservationValidationTime = Text.of("Basketup"),
            basketCta = DefaultSecondaryCta,
            onButtonClicked = {},
        )
    }
}
