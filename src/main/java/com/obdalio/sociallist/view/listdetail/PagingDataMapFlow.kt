/*
 * Adapts a paging flow for the view model and hands each snapshot to PagingDataMapCollector, which
 * converts items and caches quantities.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.uicompose.product.ProductItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps ProductListItem object to ProductItem.
 */
open class PagingDataMapFlow(
    private val upstream: Flow<PagingData<ProductListItem>>,
    private val model: ListDetailScreenViewModel
) : Flow<PagingData<ProductItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ProductItem>>) {
        // Each collection builds its own mapping collector.
        upstream.collect(PagingDataMapCollector(collector, model))
    }
}
