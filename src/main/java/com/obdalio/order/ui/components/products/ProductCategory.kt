/*
 * Renders a header row that labels a group of products by category, with a light gray background
 * across the full width, plus a design-time preview.
 */
package com.obdalio.order.ui.components.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ProductCategoryItem(
    modifier: Modifier = Modifier,
    category: String
) {

    // The background comes before padding in the chain, so the gray also fills the padded area.
    Row(
        modifier = modifier
            .background(color = KompasTheme.colors.colorGrayLighten90)
            .padding(
                horizontal = KompasTheme.padding.m,
                vertical = KompasTheme.padding.s
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty category falls back to the localized "other" header. A non-empty string, even
        // one of only spaces, is shown as given.
        Text(
            text = category.ifEmpty { stringResource(id = R.string.product_list_category_header_other) },
            style = KompasTheme.typography.h6Sans,
        )
    }
}


/**
 * Shows the header with a sample category inside KompasTheme, on a white background with system
 * UI.
 */
@Preview(showSystemUi = true, backgroundColor = 0xffffff, showBackground = true)
@Composable
private fun PreviewOrderCategory() {
    KompasTheme {
        ProductCategoryItem(category = "ISIS")
    }
}
