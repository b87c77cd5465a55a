/*
 * Feeds product search results into Android Paging one page at a time, asking the repository for
 * each page at the offset taken from the load key. The first successful response of each source
 * instance is also passed to onInitialResult. A search that is empty and not allowed to be empty
 * gets an empty final page without calling the repository.
 */
package com.obdalio.services.product

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.nextKey
import com.obdalio.network.extensions.prevKey
import com.obdalio.network.extensions.validKey
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.filters.ProductSearchOption
import org.koin.core.component.KoinComponent

class ProductsPagingSource(
    private val searchOption: ProductSearchOption,
    private val onInitialResult: (ProductSearchOption, ProductSearchResult) -> Unit,
    private val repository: ProductRepository
) : PagingSource<Int, ProductListItem>(), KoinComponent {

    /**
     * A refresh always restarts from key 0, so the list reloads from the first item rather than
     * around the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductListItem>) = 0

    /**
     * Tracked per instance, so onInitialResult fires once for each paging source created.
     */
    private var isFirstLoad = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductListItem> {
        return if (searchOption.allowEmpty || !searchOption.isEmpty()) {
            val skip = params.validKey()
            when (val result = repository.search(searchOption, skip, params.loadSize)) {
                is CallResult.Failure -> LoadResult.Error(result.exception)
                is CallResult.Success -> {
                    if (isFirstLoad) {
                        isFirstLoad = false
                        onInitialResult(searchOption, result.value)
                    }

                    LoadResult.Page(
                        data = result.value.products.data,
                        prevKey = params.prevKey(),
                        nextKey = params.nextKey(result.value.products.total),
                        skip,
                        (result.value.products.total - skip - result.value.products.data.size).coerceAtLeast(0)
                    )
                }
            }
        } else {
            // Both keys are null, so paging stops after this single empty page.
            LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
            )
        }
    }
}
