package com.obdalio.uicompose.product.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.obdalio.uicompose.theme.KompasTheme

/**
 * How long the product stays fresh, in green under the product name.
 */
@Composable
fun Freshness(
    text: String
) {
    Text(
        text = text,
        color = KompasTheme.colors.colorSuccess,
        style = KompasTheme.typography.smallParagraphSans
    )
}
