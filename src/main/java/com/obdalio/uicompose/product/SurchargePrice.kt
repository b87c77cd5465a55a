/*
 * Shows a surcharge as one row: a localized prefix string with the given price inserted, followed
 * by a small black info icon. The price goes into the string resource unchanged, so the caller
 * must pass it already formatted with its currency. The preview shows it inside the theme with a
 * sample amount.
 */
package com.obdalio.uicompose.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SurchargePrice(
    price: String,
    modifier: Modifier = Modifier
) {
    // Top alignment, together with the icon's small top padding, lines the icon up with the first
    // line of text instead of the row's vertical center.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs), verticalAlignment = Alignment.Top) {
        Text(
            text = stringResource(com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix, price),
            style = KompasTheme.typography.smallParagraphSans
        )
        Icon(
            painter = painterResource(com.obdalio.libraries.resources.R.drawable.ic_info), contentDescription = null,
            modifier = Modifier
                .padding(top = KompasTheme.padding.xxs)
                .size(dimensionResource(com.obdalio.libraries.resources.R.dimen.sup_icon_size)),
            tint = KompasTheme.colors.colorBlack
        )
    }
}

@Preview(name = "SurchargePricePreview", device = "spec:width=375dp,height=667dp,dpi=160")
@Composable
private fun SuperchargePricePreview(){
    // The composable reads padding, typography and colors from KompasTheme, so the preview has to
    // wrap it in the theme.
    KompasTheme {
        SurchargePrice(price = "€ 1,19")
    }
}
