/*
 * Converts each emitted page of social list products into list item view models with the model's
 * mapViewModel, then sends the page downstream.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData
import androidx.paging.map

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.lists.data.SocialListProduct

import kotlinx.coroutines.flow.FlowCollector

class SearchProductsMapCollector<T> (
    private val collector: FlowCollector<PagingData<ListItemViewModel>>,
    private val model: ListDetailViewModel
) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // These casts are unchecked, so a value that is not PagingData of SocialListProduct
            // throws ClassCastException.
            value as PagingData<*>
            collector.emit(value.map { product ->
                product as SocialListProduct
                model.mapViewModel(product.product)
            })
        }
    }
