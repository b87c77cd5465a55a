/*
 * Stores one lambda that renders SearchStickyHeader with one product, one filter, and no-op sort
 * and filter callbacks.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsSearchStickyHeaderKt {
    internal val searchStickyHeader: @Composable () -> Unit = {
        SearchStickyHeader(
            productsCount = 1,
            filtersCount = 1,
            openSortOptions = { },
            openFilterOptions = { },
        )
    }
}
