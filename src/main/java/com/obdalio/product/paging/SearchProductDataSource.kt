/*
 * Serves paged product search results to a positional paged list and weaves banner ads into the
 * product rows at the positions each response gives. fetchRange loads a range through the
 * repository, or returns a fixed empty result without a network call when the search option is
 * empty. The extract methods then turn a response into item view models, a total count and ad
 * weavables. Load hooks publish loading, loaded and network error states through the state
 * LiveData, and the first response goes to onInitialResult together with the search option.
 */
package com.obdalio.product.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource

import com.obdalio.ads.AdsCache
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.weaving.Weavable
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.map
import com.obdalio.network.datasource.StatefulDataSource
import com.obdalio.network.weaving.WeavingPositionalDataSource
import com.obdalio.remoteconfig.FeatureToggleRepository
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.Filters
import com.obdalio.services.product.data.HorizontalFilters
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListPage
import com.obdalio.services.product.data.SearchResult
import com.obdalio.services.product.data.SortOptions
import com.obdalio.services.product.filters.ProductSearchOption

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SearchProductDataSource(
    val searchOption: ProductSearchOption,
    private val onInitialResult: (ProductSearchOption, SearchResult) -> Unit,
    private val viewModelMapper: (ProductListItem) -> ListItemViewModel,
) : WeavingPositionalDataSource<ListItemViewModel, SearchResult>(), KoinComponent, CoroutineScope by MainScope(), StatefulDataSource {

    /**
     * Written only with postValue, which can be called from any thread, so the load hooks need not
     * run on the main thread.
     */
    override val state = MutableLiveData<NetworkState>()

    companion object{

        // Has a total of 0, so an empty search option ends the list with no items and no ads.
        private val EMPTY_RESULT = SearchResult(
            products = ProductListPage(
                data = emptyList(),
                offset = 0,
                total = 0,
            ),
            filters = Filters(emptyList()),
            horizontalFilters = HorizontalFilters(emptyList()),
            sortOptions = SortOptions(emptyList()),
            header = null,
        )

    }

    private val repository: ProductRepository by inject()
    private val featureToggleRepository: FeatureToggleRepository by inject()
    private val adsCache: AdsCache by inject()

    /**
     * A getter, so the feature toggle is read again each time ads are extracted rather than once
     * at construction.
     */
    private val adsEnabled: Boolean get() =
        featureToggleRepository.areAdsEnabled() && searchOption.shouldHideAds.not()

    override suspend fun fetchRange(offset: Int, limit: Int): CallResult<SearchResult> =
        if (searchOption.isEmpty()) CallResult.Success(EMPTY_RESULT)
        else repository.search(searchOption, offset, limit).map {
            // The repository answers with the same fields under the ProductSearchResult name.
            SearchResult(
                products = it.products,
                filters = it.filters,
                horizontalFilters = it.horizontalFilters,
                sortOptions = it.sortOptions,
                suggestedLists = it.suggestedLists,
                header = it.header,
                advertisements = it.advertisements,
            )
        }

    override fun extractItems(response: SearchResult): List<ListItemViewModel> =
        response.products.data.map(viewModelMapper)

    override fun extractTotalItems(response: SearchResult): Int =
        response.products.total

    /**
     * A null response still yields a list: no ads, and sub groups taken from the search option
     * alone.
     */
    override fun extractWeavables(response: SearchResult?): List<Weavable<ListItemViewModel>> {
        // Empty when ads are disabled or when the response has no advertisements.
        val ads = response?.advertisements?.data.takeIf { adsEnabled } ?: emptyList()
        val activeFilters = response?.filters?.data.orEmpty().filterIsInstance<ActiveFilter>().map { it.title }
        // Nulls are dropped and repeats removed, e.g. sub group "Shoes" with active filters
        // "Shoes" and "Red" gives ["Shoes", "Red"].
        val subGroups = (listOf(searchOption.productSubGroup) + activeFilters).filterNotNull().distinct()

        // Banner view models are built and preloaded on the main thread
        return runBlocking(Dispatchers.Main) {
            // runBlocking makes the calling thread wait until the main thread has cleared the
            // cache and built every banner for this response.
            adsCache.clearCache()
            ads.map {
                // Every banner shares the same groups and search term; only the ad unit id differs
                // per ad.
                val config = BannerItemViewModel.Configuration(
                    adId = it.adUnitIdAndroid,
                    productRootGroup = searchOption.productRootGroup,
                    productSubGroups = subGroups,
                    searchTerm = searchOption.searchQuery,
                )
                // Reading view builds the ad view and starts loading it before the list shows it.
                val view = get<BannerItemViewModel> { parametersOf(config, it.position, null) }.also { banner -> banner.view }
                // The ad's position from the response decides where the banner is placed among the
                // products.
                Weavable(
                    it.position,
                    view
                )
            }
        }
    }

    override fun onInitialLoadStarted(params: PositionalDataSource.LoadInitialParams) {
        state.postValue(NetworkState.LOADING)
    }

    override fun onInitialLoadCompleted(params: PositionalDataSource.LoadInitialParams) {
        state.postValue(NetworkState.LOADED)
    }

    /**
     * Passes the search option along, so the receiver knows which search this first result belongs
     * to.
     */
    override fun onInitialResponse(response: SearchResult) {
        onInitialResult(searchOption, response)
    }

    /**
     * Errors other than NetworkException post nothing, so the state keeps its previous value, such
     * as LOADING during an initial load.
     */
    override fun onResponseError(error: Throwable) {
        if(error is NetworkException) {
            state.postValue(NetworkState.error(error))
        }
    }
}
