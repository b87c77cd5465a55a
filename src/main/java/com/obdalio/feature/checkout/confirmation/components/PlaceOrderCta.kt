/*
 * Renders the bottom call-to-action block of a checkout confirmation screen: a full-width white
 * column with a top divider, then a padded inner column holding a primary button and, optionally,
 * centered cut-off text. The button's label, enabled and loading states and click handler all come
 * from the caller, so the composable keeps no state of its own. Two previews render it with and
 * without the cut-off text.
 */
package com.obdalio.feature.checkout.confirmation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Stateless: toggling isEnabled or isLoading in the caller is the only way to change the button,
 * and every tap is forwarded unchanged to onPlaceOrder.
 */
@Composable
fun PlaceOrderCta(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    cutOffDateTime: AnnotatedString?,
    onPlaceOrder: () -> Unit,
    @StringRes saveChangesResource: Int? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(KompasTheme.colors.colorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        KompasDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(KompasTheme.padding.m),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            horizontalAlignment = Alignment.Start
        ) {
            // A null saveChangesResource falls back to the default checkout label; a given
            // resource id changes only the text, not the button's behavior.
            PrimaryButton(
                onClick = onPlaceOrder,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    saveChangesResource ?: L10nR.string.checkout_button_new_order_pup
                ),
                isEnabled = isEnabled,
                isLoading = isLoading,
            )
            // When cutOffDateTime is null no Text is emitted, so the spacedBy gap under the button
            // disappears too instead of leaving blank space.
            cutOffDateTime?.let {
                Text(
                    text = cutOffDateTime,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = KompasTheme.typography.smallParagraphSans,
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewPlaceOrderCta() {
    KompasTheme {
        PlaceOrderCta(
            isEnabled = true,
            onPlaceOrder = {},
            cutOffDateTime = buildAnnotatedString { append("Place your order before 17:00 to ensure same-day delivery") },
            isLoading = false,
        )
    }
}

/**
 * Exercises the null branch, where only the divider and the button are drawn.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewPlaceOrderCtaWithouCutOffTime() {
    KompasTheme {
        PlaceOrderCta(
            isEnabled = true,
            onPlaceOrder = {},
            isLoading = false,
            cutOffDateTime = null,
        )
    }
}
