/*
 * Builds a new SearchProductDataSource from the current searchOption and both callbacks each time
 * the Paging library calls create. Each new source is also posted to dataSource, so observers can
 * reach the latest instance.
 */
package com.obdalio.product.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.network.datasource.DataSourceFactory
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.SearchResult
import com.obdalio.services.product.filters.ProductSearchOption

/**
 * searchOption is mutable; a change only affects sources created after it.
 */
class SearchProductDataFactory(
        var searchOption: ProductSearchOption,
        private val onInitialResult: (ProductSearchOption, SearchResult) -> Unit,
        private val viewModelMapper:  (ProductListItem) -> ListItemViewModel
) :
        DataSourceFactory<Int, ListItemViewModel>() {

    override val dataSource: MutableLiveData<SearchProductDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, ListItemViewModel> {
        val source = SearchProductDataSource(searchOption, onInitialResult, viewModelMapper)
        dataSource.postValue(source)
        return source
    }

}
