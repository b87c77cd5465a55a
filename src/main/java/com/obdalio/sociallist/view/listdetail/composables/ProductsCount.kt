/*
 * Renders a product count as localized plural text in the theme's h6 sans style.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ProductsCount(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // The first count selects the plural form for the locale, and the trailing count is passed as
    // the format argument; the preview's count = 5 feeds both.
    Text(
        pluralStringResource(
            id = R.plurals.socialList_product_amount,
            count = count,
            count,
        ),
        modifier = modifier,
        style = KompasTheme.typography.h6Sans
    )
}

@Composable
@Preview
private fun ProductsCountPreview() {
    KompasTheme {
        ProductsCount(
            count = 5
        )
    }
}
