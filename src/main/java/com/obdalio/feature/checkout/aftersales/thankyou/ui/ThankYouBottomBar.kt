/*
 * Draws a white bottom bar in which a full-width divider sits above a full-width, padded secondary
 * button, and the button's click calls the caller's continue callback. A preview shows the bar
 * inside the theme with an empty callback.
 */
package com.obdalio.feature.checkout.aftersales.thankyou.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ThankYouBottomBar(
    modifier: Modifier = Modifier,
    onContinueClicked: () -> Unit
) {
    // The caller's modifier goes only on this column, so any sizing the caller passes applies to
    // the whole bar and never to the button.
    Column(
        modifier = modifier.background(KompasTheme.colors.colorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider comes first in the column, so it draws as a line across the top edge of the
        // bar.
        KompasDivider(modifier = Modifier.fillMaxWidth())
        // Padding comes after fillMaxWidth, so the button is inset from the bar's edges on every
        // side instead of reaching them.
        SecondaryButton(
            onClick = { onContinueClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(KompasTheme.padding.m),
            text = stringResource(R.string.continue_thank_you_screen)
        )
    }
}

@Preview
@Composable
fun PreviewThankYouBottomBar() {
    // The bar reads colors and padding from KompasTheme, so the preview wraps it in the theme.
    KompasTheme {
        ThankYouBottomBar(onContinueClicked = {

        })
    }
}
