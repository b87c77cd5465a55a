/*
 * Draws a profile header that offers switching the user type, with a bold title and explanatory
 * text on the left and a button on the right that hands taps to the caller's callback. The
 * composable keeps no state of its own, and a preview renders it inside the theme with an empty
 * callback.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

import com.obdalio.libraries.l10n.R as L10nR

@Composable
fun UserTypeConversionHeader(
    modifier: Modifier = Modifier,
    onChangeUserTypeClicked: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(KompasTheme.padding.m)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the text column all the width the button leaves, so long text wraps
        // instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(L10nR.string.myProfile_title_B2cB2bConversion),
                style = KompasTheme.typography.h6SansBold
            )
            Text(
                text = stringResource(L10nR.string.myProfile_header_B2cB2bConversion),
                style = KompasTheme.typography.h6Sans
            )
        }
        // Bottom alignment overrides the row's top alignment for this child only.
        SecondaryButton(
            text = stringResource(id = L10nR.string.core_button_noShippingFee),
            onClick = onChangeUserTypeClicked,
            modifier = Modifier.align(Alignment.Bottom),
        )
    }
}

@Composable
@Preview
private fun PreviewUserTypeConversionHeader() {
    // The theme wrapper gives the preview the theme's styling.
    KompasTheme {
        UserTypeConversionHeader(
            onChangeUserTypeClicked = {},
        )
    }
}
