/*
 * Wraps a flow of paged social list products so that collecting it yields paged ListItemViewModel
 * items, with each product mapped by SearchProductsMapCollector using the given view model.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.lists.data.SocialListProduct

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchProductsMapFlow(
    private val flow: Flow<PagingData<SocialListProduct>>,
    private val model: ListDetailViewModel
) : Flow<PagingData<ListItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ListItemViewModel>>) {
        flow.collect(SearchProductsMapCollector(collector, model))
    }
}
