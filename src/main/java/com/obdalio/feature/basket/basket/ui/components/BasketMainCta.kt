/*
 * Renders the basket's main call-to-action button, choosing a primary or secondary button style
 * from a flag. The primary variant shows the label next to either a progress spinner while the
 * basket syncs or the basket total once it holds items. The secondary variant shows only the
 * label. Both variants pass the same delay value to their button, and the private previews cover
 * the loading, empty, filled and secondary cases.
 */
package com.obdalio.feature.basket.basket.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketState
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.product.components.Price
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Delay of 1000 passed to both button variants; what it controls is up to the buttons that receive
 * it.
 */
const val basketCtaDelay = 1000L

@Composable
fun BasketMainCta(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    text: Text,
    basketState: BasketState,
    isPrimaryButton: Boolean,
    onClick: () -> Unit,
) {
    // The secondary branch never receives basketState, so sync status and totals can only appear
    // on the primary button.
    when (isPrimaryButton) {
        true -> BasketPrimaryMainCta(modifier, onClick, isEnabled, text, basketState)

        else -> BasketSecondaryMainCta(modifier, onClick, isEnabled, text)
    }
}

@Composable
private fun BasketPrimaryMainCta(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean,
    text: Text,
    state: BasketState,
) {
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        isEnabled = isEnabled,
        delay = basketCtaDelay
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The context is read inside the composition so the Text value can be resolved to a
            // string from the current resources when it renders.
            val context = LocalContext.current
            Text(
                text = text.getValue(context.resources).toString(),
                style = KompasTheme.typography.h6Sans.copy(fontWeight = FontWeight.W700),
                modifier = Modifier.weight(1f)
            )
            // Only a value equal to true shows the spinner; any other value falls through to the
            // price branch.
            if (state.isSyncing == true) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.button_loader_size)),
                    strokeWidth = dimensionResource(id = R.dimen.stroke_width_s),
                    color = KompasTheme.colors.colorBlack
                )
            } else {
                // With zero or fewer items nothing trails the label. For example,
                // numberOfBasketItems = 1, total "8" and totalCents "12" show the price, as in the
                // third preview. A missing total or cents value falls back to an empty string.
                if (state.numberOfBasketItems > 0) {
                    Price(
                        price = state.total ?: "",
                        cents = state.totalCents ?: "",
                        priceStyle = KompasTheme.typography.h4SansBlack.copy(fontWeight = FontWeight.W700),
                        centsStyle = KompasTheme.typography.smallParagraphSansBlack.copy(fontWeight = FontWeight.W700),
                        color = if (isEnabled) KompasTheme.colors.colorBlack else KompasTheme.colors.colorGray
                    )
                }
            }
        }
    }
}

@Composable
private fun BasketSecondaryMainCta(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean,
    text: Text,
) {
    SecondaryButton(
        onClick = onClick,
        modifier = modifier,
        isEnabled = isEnabled,
        delay = basketCtaDelay
    ) {
        val context = LocalContext.current
        Text(
            text = text.getValue(context.resources).toString(),
            style = KompasTheme.typography.h6Sans.copy(fontWeight = FontWeight.W700),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth()
        )
    }
}


@Composable
private fun PreviewBasketLoadingCta() {
    KompasTheme {
        BasketMainCta(
            isEnabled = true,
            text = Text.of("Loading"),
            basketState = BasketState().copy(isSyncing = true),
            isPrimaryButton = true,
            onClick = {}
        )
    }
}

@Composable
private fun PreviewBasketCta() {
    KompasTheme {
        BasketMainCta(
            isEnabled = true,
            text = Text.of("Naar afrekenen"),
            basketState = BasketState(numberOfOrders = 0, numberOfBasketItems = 0, isSyncing = false),
            isPrimaryButton = true,
            onClick = {}
        )
    }
}

@Composable
private fun PreviewBasketCtaWithBasketItems() {
    KompasTheme {
        BasketMainCta(
            isEnabled = true,
            text = Text.of("Naar afrekenen"),
            basketState = BasketState(numberOfBasketItems = 1, total = "8", totalCents = "12"),
            isPrimaryButton = true,
            onClick = {}
        )
    }
}

@Composable
private fun PreviewBasketSecondaryCta() {
    KompasTheme {
        BasketMainCta(
            isEnabled = true,
            text = Text.of("Naar afrekenen"),
            basketState = BasketState(numberOfOrders = 0, numberOfBasketItems = 0, isSyncing = false),
            isPrimaryButton = false,
            onClick = {}
        )
    }
}
