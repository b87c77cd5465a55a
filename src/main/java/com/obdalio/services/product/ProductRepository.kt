/*
 * Adds store and order-date context to product lookups, search and paging. Most calls forward to
 * the restful data source with the store id, order date and cutoff date, all read from providers
 * at call time. search is the only call that logs its outcome to the remote logger. The two
 * searchPager overloads build Paging flows whose sources receive this repository. Autocomplete
 * uses the second data source, and allergens are also exposed as a flow adapted from the restful
 * source.
 */
package com.obdalio.services.product

import androidx.lifecycle.asFlow
import androidx.paging.Pager
import androidx.paging.PagingData

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.weaving.Weavable
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.product.data.Allergen
import com.obdalio.services.product.data.Category
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListResult
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.WeavableAd
import com.obdalio.services.product.datasource.ProductDataSource
import com.obdalio.services.product.datasource.ProductRestfulDataSource
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.services.product.models.ProductAutocompleteSuggestionModel
import com.obdalio.services.product.monitoring.ProductSearchLog
import com.obdalio.uicomponent.lister.PAGING_CONFIG

import kotlinx.coroutines.flow.Flow

class ProductRepository(
    private val productRestfulDataSource: ProductRestfulDataSource,
    private val productDataSource: ProductDataSource,
    private val storeIdProvider: StoreIdProvider,
    private val orderDateProvider: OrderDateProvider,
    internal val featureToggleRepository: FeatureToggleRepository,
    private val remoteLogger: RemoteLogger
) {

    /**
     * The providers are read on every call, so a change of store or order date applies to the next
     * request without rebuilding the repository.
     */
    suspend fun getProductDetails(sku: String): CallResult<Product> {
        return productRestfulDataSource.getProductDetails(
            sku,
            storeIdProvider.storeId,
            orderDateProvider.orderDateString,
            orderDateProvider.cutoffDateString
        )
    }

    /**
     * ids is passed through as a single string without changes, so any joining of several ids is
     * left to the caller.
     */
    suspend fun getProductsDetails(ids: String): CallResult<List<Product>> {
        return productRestfulDataSource.getProductsDetails(
            ids,
            storeIdProvider.storeId,
            orderDateProvider.orderDateString,
            orderDateProvider.cutoffDateString
        )
    }

    suspend fun getProductAlternatives(sku: String, category: String): CallResult<ProductSearchResult> {
        return productRestfulDataSource.getProductAlternatives(
            sku,
            category,
            storeIdProvider.storeId,
            orderDateProvider.orderDateString,
            orderDateProvider.cutoffDateString
        )
    }

    /**
     * Delegates using the item's id; a null topLevelCategory becomes an empty string, so the
     * request is always made.
     */
    suspend fun getProductAlternatives(product: ProductListItem): CallResult<ProductSearchResult> {
        return getProductAlternatives(product.id, product.topLevelCategory ?: "")
    }

    /**
     * Goes to productDataSource rather than the restful source and sends no store or date context.
     */
    suspend fun getAutoCompleteTerms(query: String): CallResult<List<ProductAutocompleteSuggestionModel>> {
        return productDataSource.getAutocompleteTerms(query)
    }

    /**
     * enableAds defaults to the opposite of shouldHideAds, so ads are off for options that hide
     * them unless the caller overrides it; weavableMapper comes last, so it can be passed as a
     * trailing lambda.
     */
    fun searchPager(
        searchOption: ProductSearchOption,
        onInitialResult: ((ProductSearchOption, ProductSearchResult) -> Unit),
        viewModelMapper: ((ProductListItem) -> ListItemViewModel),
        enableAds: Boolean = !searchOption.shouldHideAds,
        weavableMapper: ((ProductSearchResult, WeavableAd) -> Weavable<ListItemViewModel>)
    ): Flow<PagingData<ListItemViewModel>> {
        // The factory builds a new paging source each time the Pager asks for one, such as after
        // invalidation, and passing this gives that source access to this repository.
        return Pager(config = PAGING_CONFIG, pagingSourceFactory = {
            ProductSearchPagingSource(
                searchOption,
                onInitialResult,
                viewModelMapper,
                enableAds,
                weavableMapper,
                this,
                featureToggleRepository
            )
        }).flow
    }

    /**
     * Overload without ads or view-model mapping, emitting raw ProductListItem pages.
     */
    fun searchPager(
        searchOption: ProductSearchOption,
        onInitialResult: ((ProductSearchOption, ProductSearchResult) -> Unit)
    ): Flow<PagingData<ProductListItem>> {
        return Pager(
            config = PAGING_CONFIG,
            pagingSourceFactory = { ProductsPagingSource(searchOption, onInitialResult, this) }
        ).flow
    }

    /**
     * With the defaults it requests the first 10 results (offset 0, limit 10); offset and limit
     * are passed through unchecked.
     */
    suspend fun search(
        searchOption: ProductSearchOption,
        offset: Int = 0,
        limit: Int = 10
    ): CallResult<ProductSearchResult> {
        val result = productRestfulDataSource.search(
            searchOption,
            offset,
            limit,
            storeIdProvider.storeId,
            orderDateProvider.orderDateString,
            orderDateProvider.cutoffDateString
        )
        // A new ProductSearchLog is created for each call and supplies the messages and attributes
        // for both outcomes.
        val monitoring: CallResultMonitoring = ProductSearchLog()
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                monitoring.successMessage,
                attributes = monitoring.attributes
            )
            is CallResult.Failure -> remoteLogger.logError(
                monitoring.errorMessage,
                result.exception,
                monitoring.attributes
            )
        }
        // Logging only observes the outcome; the result is returned to the caller unchanged.
        return result
    }

    /**
     * Unlike most calls here, it sends no store id or dates.
     */
    suspend fun getProducts(productIds: List<String>): CallResult<ProductListResult> {
        return productRestfulDataSource.getProducts(productIds)
    }

    suspend fun getCrossSellProducts(skuList: List<String>): CallResult<ProductSearchResult> {
        return productRestfulDataSource.getCrossSellProducts(
            skuList,
            storeIdProvider.storeId,
            orderDateProvider.orderDateString,
            orderDateProvider.cutoffDateString
        )
    }

    /**
     * Category lookups carry no store or date context.
     */
    suspend fun retrieveMainCategories(): CallResult<List<Category>> {
        return productRestfulDataSource.retrieveMainCategories()
    }

    suspend fun retrieveSubCategories(categoryId: String): CallResult<List<Category>> {
        return productRestfulDataSource.retrieveSubCategories(categoryId)
    }

    /**
     * Set once when the repository is constructed, by adapting the source's LiveData with asFlow;
     * getAllergens is a separate call that returns its own result.
     */
    val allergens: Flow<List<Allergen>> = productRestfulDataSource._allergens.asFlow()

    suspend fun getAllergens(): CallResult<List<Allergen>> {
        return productRestfulDataSource.getAllergens()
    }
}
