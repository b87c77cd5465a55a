/*
 * Converts each paging snapshot of list items into product items for the downstream collector,
 * caching each product's quantity in the view model.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData
import androidx.paging.map

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.uicompose.product.ProductItem

import kotlinx.coroutines.flow.FlowCollector

open class PagingDataMapCollector(
    private val collector: FlowCollector<PagingData<ProductItem>>,
    private val model: ListDetailScreenViewModel
) : FlowCollector<PagingData<ProductListItem>> {
    override suspend fun emit(value: PagingData<ProductListItem>) {
        // The transform runs per item as pages load, not once here.
        val data = value.map {
            model.cacheProductQuantity(it.id)
            it.toProductItem(it.quantityOption.defaultAmount)
        }
        collector.emit(data)
    }
}
