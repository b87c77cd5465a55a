/*
 * Shows a fixed label in the same gray small sans style as QuantityDescription.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SponsoredText() {
    // stringResource looks up the promoted text for the current locale during composition, so the
    // composable takes no arguments.
    Text(
        text = stringResource(id = R.string.promoted),
        color = KompasTheme.colors.colorGray,
        style = KompasTheme.typography.smallParagraphSans
    )
}

@Preview
@Composable
private fun SponsoredTextPreview() {
    KompasTheme {
        SponsoredText()
    }
}
