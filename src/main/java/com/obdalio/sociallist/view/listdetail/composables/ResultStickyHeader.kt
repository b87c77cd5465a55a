/*
 * Builds the header row for a list's results: the product count on the left, followed by a search
 * button once there are products, and an add-all-to-basket button at the end. Both actions are
 * only forwarded as callbacks, so entering search state and opening the confirmation dialog are
 * handled by the caller.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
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
internal fun ResultStickyHeader(
    productsCount: Int,
    enterSearchState: () -> Unit,
    showAddAllToBasketConfirmationDialog: () -> Unit,
) {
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
        // The weighted count and search row takes up the leftover width, pushing the add-all button
        // to the far end of the row; the button is measured first, so its text is never cut.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // Using weight with fill = false lets the count shrink into the space the search
            // button leaves without stretching, so the search button sits right after the text
            // instead of at the far right.
            ProductsCount(count = productsCount, modifier = Modifier.weight(1f, fill = false))
            // With zero or a negative count there is nothing to search, so the search button is
            // left out and the count has the inner row to itself.
            if (productsCount > 0) {
                SearchButton(
                    modifier = Modifier.padding(start = KompasTheme.padding.xs),
                    onClick = enterSearchState
                )
            }
        }

        // The button is always shown but enabled only when productsCount > 0: it is disabled at 0
        // and enabled at the preview's 20. A tap only calls showAddAllToBasketConfirmationDialog.
        TinyPrimaryButton(
            onClick = showAddAllToBasketConfirmationDialog,
            contentColor = KompasTheme.colors.colorWhite,
            backgroundColor = KompasTheme.colors.colorSuccessDarken20,
            text = stringResource(R.string.socialList_button_addAllProductsToBasket),
            isEnabled = productsCount > 0,
            paddingValues = PaddingValues(horizontal = KompasTheme.padding.xs, vertical = KompasTheme.padding.xxs),
        )
    }
}

@Composable
@Preview
private fun ResultStickyHeaderPreview() {
    KompasTheme {
        ResultStickyHeader(
            productsCount = 20,
            enterSearchState = {},
            showAddAllToBasketConfirmationDialog = {},
        )
    }
}
