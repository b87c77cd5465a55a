/*
 * Acts as a suspending function that takes a paging snapshot and removal flags keyed by SKU, and
 * returns a filtered snapshot.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData
import androidx.paging.filter

import com.obdalio.base.extensions.orFalse
import com.obdalio.uicompose.product.ProductItem

import java.util.HashMap

/**
 * Drops products whose removal is in progress.
 */
open class SearchPagerFilter : suspend (
    PagingData<ProductItem>,
    HashMap<String, Boolean>
) -> PagingData<ProductItem> {
    override suspend fun invoke(
        data: PagingData<ProductItem>,
        inRemoveProgress: HashMap<String, Boolean>
    ): PagingData<ProductItem> = data.filter {
        // The check runs per item as pages load, reading the map at that time.
        !inRemoveProgress[it.sku].orFalse()
    }
}
