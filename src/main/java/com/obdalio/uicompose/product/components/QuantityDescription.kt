/*
 * Shows a quantity description in gray small sans text, with a preview that supplies a sample unit
 * label.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun QuantityDescription(
    quantityDescription: String
) {
    // There is no modifier parameter, so callers can place this only by wrapping it in their own
    // layout.
    Text(
        text = quantityDescription,
        color = KompasTheme.colors.colorGray,
        style = KompasTheme.typography.smallParagraphSans
    )
}

@Preview
@Composable
private fun QuantityDescriptionPreview() {
    KompasTheme {
        QuantityDescription("Kg (gewogen)")
    }
}
