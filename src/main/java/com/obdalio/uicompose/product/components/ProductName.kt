/*
 * Renders a product name as a single Text in the theme's h5Sans style, with a preview wrapped in
 * KompasTheme so the theme values resolve.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ProductName(
    productName: String
) {
    Text(
        text = productName,
        style = KompasTheme.typography.h5Sans
    )
}

@Preview
@Composable
private fun ProductNamePreview() {
    KompasTheme {
        ProductName("Product name")
    }
}
