package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsResultStickyHeaderKt {
    /**
     * Count of 1 with empty close and add-to-list handlers.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = {
        ResultStickyHeader(
            productsCount = 1,
            enterSearchState = { },
            showAddAllToBasketConfirmationDialog = { },
        )
    }
}
