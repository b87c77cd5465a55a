/*
 * Renders one full-width secondary button labelled with a localized add-service-code string and
 * passes each click straight to the caller's callback; it keeps no state, so the caller decides
 * what a click does.
 */
package com.obdalio.feature.checkout.confirmation.components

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
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ServiceCodeCta(
    modifier: Modifier = Modifier,
    onAddServiceCodeClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts from a fresh Modifier, so the caller's modifier sizes only the outer column;
        // because padding comes before fillMaxWidth, the button is inset by the theme's medium
        // padding on every side.
        SecondaryButton(
            onClick = onAddServiceCodeClicked,
            modifier = Modifier
                .padding(KompasTheme.padding.m)
                .fillMaxWidth(),
            text = stringResource(R.string.add_service_code_button),
        )
    }
}

@Preview
@Composable
private fun PreviewServiceCodeCta() {
    KompasTheme {
        ServiceCodeCta(
            onAddServiceCodeClicked = {},
        )
    }
}
