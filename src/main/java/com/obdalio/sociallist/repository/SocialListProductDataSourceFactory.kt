/*
 * Supplies data sources for a social list, building a search-backed source while a search option
 * is set and a plain list source otherwise. Calling search or reset changes the option and
 * invalidates the current source, and the paging library then calls create again. Each new source
 * is posted to dataSource so that observers can follow its state.
 */
package com.obdalio.sociallist.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.network.datasource.DataSourceFactory
import com.obdalio.network.datasource.StatefulDataSource
import com.obdalio.product.paging.SearchProductDataSource
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.SearchResult
import com.obdalio.services.product.filters.ProductSearchOption

class SocialListProductDataSourceFactory(
    private val listId: String?,
    private val onInitialResult: (ProductSearchOption, SearchResult) -> Unit,
    private val mapper: (ProductListItem) -> ListItemViewModel
) : DataSourceFactory<Int, ListItemViewModel>() {

    var searchOption: ProductSearchOption? = null

    fun search(option: ProductSearchOption) {
        // The copy carries this factory's list id, which ties the search to the same list.
        searchOption = option.copy(listId = listId)
        // Invalidating triggers create, which then picks up the new option.
        dataSource.value?.invalidate()
    }

    fun reset() {
        searchOption = null
        dataSource.value?.invalidate()
    }

    override val dataSource: MutableLiveData<StatefulDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, ListItemViewModel> {
        return searchOption?.let { option ->
            SearchProductDataSource(option, onInitialResult, mapper).also {
                // postValue is used because create may run off the main thread.
                dataSource.postValue(it)
            }
        } ?: SocialListProductDataSource(listId, mapper).also {
            dataSource.postValue(it)
        }
    }
}
