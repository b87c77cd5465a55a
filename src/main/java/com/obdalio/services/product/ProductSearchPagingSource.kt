/*
 * Loads pages of product search results for the Paging library and turns each product into a list
 * item view model. When both the search option and the feature toggle allow ads, it weaves ad
 * items into the page through createWeavedData. Each load asks the repository for a page at the
 * load key and load size. The first successful response is reported once through onInitialResult,
 * and a failure becomes LoadResult.Error. The counts of items before and after the page come from
 * the key and the server total.
 */
package com.obdalio.services.product

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.weaving.Weavable
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.createWeavedData
import com.obdalio.network.extensions.nextKey
import com.obdalio.network.extensions.prevKey
import com.obdalio.network.extensions.validKey
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.WeavableAd
import com.obdalio.services.product.filters.ProductSearchOption
import org.koin.core.component.KoinComponent

class ProductSearchPagingSource(
    private val searchOption: ProductSearchOption,
    private val onInitialResult: (ProductSearchOption, ProductSearchResult) -> Unit,
    private val viewModelMapper: (ProductListItem) -> ListItemViewModel,
    private val enableAds: Boolean = searchOption.shouldHideAds.not(),
    private val weavableMapper: suspend (ProductSearchResult, WeavableAd) -> Weavable<ListItemViewModel>,
    private val repository: ProductRepository,
    private val featureToggleRepository: FeatureToggleRepository
) : PagingSource<Int, ListItemViewModel>(), KoinComponent {

    /**
     * This is a getter, so the feature toggle is read again on every createData call rather than
     * fixed at construction.
     */
    private val adsEnabled: Boolean
        get() = enableAds && featureToggleRepository.areAdsEnabled
    /**
     * This is cleared only after a success, so a failed first load leaves it true and the next
     * success is still reported.
     */
    private var isFirstLoad = true

    override fun getRefreshKey(state: PagingState<Int, ListItemViewModel>): Int {
        // A refresh always restarts at key 0 and drops the current scroll position.
        return 0
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ListItemViewModel> {
        // An empty option that must not run returns a final empty page without calling the
        // repository, and the null keys end paging.
        if (searchOption.allowEmpty.not() && searchOption.isEmpty()) {
            return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
            )
        }

        val key = params.validKey()
        val result = repository.search(
            searchOption,
            key,
            params.loadSize
        )

        // The callback runs before the failure branch, so it sees only Success values.
        if (isFirstLoad && result is CallResult.Success) {
            isFirstLoad = false
            onInitialResult(searchOption, result.value)
        }

        val productResult = when (result) {
            is CallResult.Success -> {
                result.value
            }
            is CallResult.Failure -> {
                return LoadResult.Error(result.exception)
            }
        }

        val data = createData(productResult, offset = key)
        val prevKey = params.prevKey()

        val total = productResult.products.total
        val nextKey = params.nextKey(total)

        // Paging reads the last two Page arguments as item counts for placeholders, so the key
        // serves as the number of items before this page.
        val prevPagesCount = key
        // Example: with total 50, key 20 and 10 products, 20 items remain after. The lower bound
        // keeps the count at 0 when the server returns more than total.
        val nextPagesCount = (total - key - productResult.products.data.size).coerceAtLeast(0)

        return LoadResult.Page(data, prevKey, nextKey, prevPagesCount, nextPagesCount)
    }

    private suspend fun createData(result: ProductSearchResult, offset: Int): List<ListItemViewModel> {

        val viewModels: List<ListItemViewModel> = result.products.data.map {
            viewModelMapper(it)
        }

        if (adsEnabled.not()) {
            return viewModels
        }

        // A null advertisements block is treated as no ads.
        val adPositions = result.advertisements?.data ?: emptyList()
        val weavables = adPositions.map {
            weavableMapper(result, it)
        }

        // The offset is the load key, passed along with the view models and weavables.
        return createWeavedData(viewModels, weavables, offset)
    }
}
