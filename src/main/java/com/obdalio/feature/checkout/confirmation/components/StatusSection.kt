/*
 * Shows the order confirmation title as a single localized heading in the theme's h3 style, inside
 * a full-width column padded by the theme's medium spacing.
 */
package com.obdalio.feature.checkout.confirmation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun StatusSection(
    modifier: Modifier = Modifier,
) {
    // The gap between children uses the same medium step, but with the title as the only child no
    // gap appears; it only takes effect once the column holds more items.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.order_confirmation_title),
            style = KompasTheme.typography.h3SansBlack,
        )
    }
}
