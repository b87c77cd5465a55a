/*
 * Removes paged items whose product id is marked true in the map; items that are not
 * ProductViewModel are kept.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData
import androidx.paging.filter

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.product.ProductViewModel

private suspend fun PagingData<ListItemViewModel>.filterRemovedProducts(
    removedProductsMap: HashMap<String, Boolean>
): PagingData<ListItemViewModel> {
    return filter { item ->
        val product = (item as? ProductViewModel)?.product ?: return@filter true
        // Ids missing from the map count as not removed, so only ids mapped to true are dropped.
        !(removedProductsMap[product.id] ?: false)
    }
}
