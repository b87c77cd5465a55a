/*
 * Draws a full-width white bar that shows a product count at the start and two small buttons
 * pushed to the end, one for sort and one for filter. The bar holds no state: both callbacks are
 * passed straight to the buttons, and the counts only change what is drawn.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.TinyPrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SearchStickyHeader(productsCount: Int, filtersCount: Int, openSortOptions: () -> Unit, openFilterOptions: () -> Unit ) {
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(KompasTheme.colors.colorWhite)
                    .padding(
                            horizontal = KompasTheme.padding.m,
                            vertical = KompasTheme.padding.s
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        ProductsCount(productsCount)
        // Taking all leftover width pushes both buttons to the end edge, however wide the count
        // text is.
        Spacer(Modifier.weight(1f))
        // Only this button sets showBorder, which outlines it against the white bar it shares a
        // background color with.
        TinyPrimaryButton(
                onClick = openSortOptions,
                contentColor = KompasTheme.colors.colorBlack,
                backgroundColor = KompasTheme.colors.colorWhite,
                showBorder = true,
                text = stringResource(R.string.sort_button)
        )
        // The label shows the count only when it is above zero: for example, 3 uses the counted
        // string with 3, while 0 or a negative value gives the plain filter label.
        TinyPrimaryButton(
                modifier = Modifier.padding(start = KompasTheme.padding.s),
                onClick = openFilterOptions,
                contentColor = KompasTheme.colors.colorBlack,
                backgroundColor = KompasTheme.colors.colorPrimary,
                text = if (filtersCount > 0) stringResource(R.string.core_button_filter_amount, filtersCount)
                        else {
                            stringResource(R.string.filter_button)
                        }
        )
    }
}

@Preview(showBackground = true, name = "ProductListItem")
@Composable
fun SearchStickyHeaderPreview() {
    KompasTheme {
        // Zero products and two filters, so the preview shows the counted filter label.
        SearchStickyHeader(0, 2, {}, {} )
    }
}
