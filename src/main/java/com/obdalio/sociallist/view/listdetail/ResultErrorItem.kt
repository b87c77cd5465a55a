/*
 * Adds one lazy list item showing an error view. Retrying calls refresh on the paging items, which
 * reloads them from the start.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.obdalio.sociallist.view.listdetail.composables.ErrorView
import com.obdalio.uicompose.product.ProductItem

internal fun ResultErrorItem(products: LazyPagingItems<ProductItem>): LazyListScope.() -> Unit = {
    item {
        ErrorView(
            onRetry = products::refresh
        )
    }
}
