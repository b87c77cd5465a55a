/*
 * Shows a promotion period string that the caller has already formatted, in gray extra-small sans
 * text.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PromotionPeriod(
    promotionPeriod: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes straight to the Text, so the parent layout decides spacing and
    // alignment.
    Text(
        text = promotionPeriod,
        modifier = modifier,
        color = KompasTheme.colors.colorGray,
        style = KompasTheme.typography.xSmallParagraphSans
    )
}

@Preview
@Composable
private fun PromotionPeriodPreview() {
    KompasTheme {
        PromotionPeriod(
            promotionPeriod = "26 november t/m 10 december"
        )
    }
}
