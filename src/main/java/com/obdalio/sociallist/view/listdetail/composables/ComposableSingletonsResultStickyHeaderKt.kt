/*
 * Holds one stateless ResultStickyHeader with a count of 1 and no-op callbacks, so the same lambda
 * can be reused without recomposition cost.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsResultStickyHeaderKt {
    /**
     * Count of 1 with empty close and add-to-list handlers.
     */
    internal val resultStickyHeader: @Composable () -> Unit = {
        ResultStickyHeader(
            productsCount = 1,
            enterSearchState = { },
            showAddAllToBasketConfirmationDialog = { },
        )
    }
}
