/*
 * Joins four localized pieces into one annotated sentence, underlining the pricing-policy and
 * terms pieces, and shows it as grey padded text. The underlines are styling only and there are no
 * per-span click targets, so a tap anywhere on the text calls the same onClicked callback.
 */
package com.obdalio.order.ui.components.disclaimers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PriceDisclaimer(modifier: Modifier = Modifier, onClicked: () -> Unit) {
    // Remembered so the same interaction source survives recomposition. It is passed to clickable
    // with a null indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The pieces are joined in this order: disclaimer, space, underlined policy, space, end text,
    // space, underlined terms. For pieces "A", "B", "C" and "D" the result reads "A B C D", with B
    // and D underlined.
    val priceDisclaimer = buildAnnotatedString {
        append(stringResource(id = L10nR.string.disclaimer_order_confirmation_price_disclaimer))
        append(" ")

        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(id = L10nR.string.disclaimer_order_clickable_pricing_policy))
        }

        append(" ")
        append(stringResource(id = L10nR.string.disclaimer_order_price_disclaimer_end))
        append(" ")

        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(id = L10nR.string.disclaimer_order_clickable_terms))
        }
    }

    Text(
        text = priceDisclaimer,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClicked() }
            )
            .padding(
                horizontal = KompasTheme.padding.m,
                vertical = KompasTheme.padding.s
            ),
        style = KompasTheme.typography.h6Sans.copy(color = KompasTheme.colors.colorGray)
    )
}
