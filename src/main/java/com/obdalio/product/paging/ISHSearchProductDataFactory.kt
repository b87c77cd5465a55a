/*
 * Builds ISHSearchProductDataSource instances for paged search results, each from the current
 * searchOption and sharing the filter callback. Every new source is posted to the dataSource
 * LiveData so observers can reach the latest one.
 */
package com.obdalio.product.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.product.filters.FilterCategory
import com.obdalio.services.product.filters.ProductSearchOption

@Deprecated("Please use SearchProductDataFactory if possible")
class ISHSearchProductDataFactory(var searchOption: ProductSearchOption,
                                  private val filterResult: (List<FilterCategory>?) -> Unit)
    : DataSource.Factory<Int, ListItemViewModel>() {
    val dataSource: MutableLiveData<ISHSearchProductDataSource> = MutableLiveData()

    /**
     * Paging calls create again after invalidation, so changing searchOption before invalidating
     * makes the next source use it.
     */
    override fun create(): DataSource<Int, ListItemViewModel> {
        val pageDestinationDataSource = ISHSearchProductDataSource(this.searchOption, filterResult)
        dataSource.postValue(pageDestinationDataSource)
        return pageDestinationDataSource
    }
}
