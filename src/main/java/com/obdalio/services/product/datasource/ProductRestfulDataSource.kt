/*
 * Wraps the product REST service so callers receive CallResult values holding plain domain objects
 * instead of response wrappers. Each method makes one suspending service call, turns it into a
 * result with awaitBodyResult, then unwraps the nested data field on success and passes failures
 * through unchanged. The exception is the allergen list, which is cached in a LiveData and reused
 * until an expiry time passes. A mutex guards that cache and its expiry.
 */
package com.obdalio.services.product.datasource

import androidx.lifecycle.MutableLiveData

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.product.ProductService
import com.obdalio.services.product.data.Allergen
import com.obdalio.services.product.data.Category
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ProductListResult
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.services.product.models.ProductAutocompleteSuggestionModel

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Refetch allergens each 60 minutes
private const val ALLERGENS_REFETCH_INTERVAL = 3_600_000L

class ProductRestfulDataSource(private val productService: ProductService) : ProductDataSource {

    /**
     * Returns the inner product itself rather than the response wrapper.
     */
    suspend fun getProductDetails(sku: String, storeId: String?, reservationDate: String?, cutoffDate: String?): CallResult<Product> {
        val result = productService.getProductDetails(sku, storeId, reservationDate, cutoffDate).awaitBodyResult()
        return when (result) {
            // Like a null body in awaitBodyResult, a response without a product is a failure.
            is CallResult.Success -> result.value.product.data?.let { CallResult.Success(it) }
                ?: CallResult.Failure(IllegalStateException("Product is null"))
            is CallResult.Failure -> result
        }
    }

    /**
     * The ids string goes to the service unchanged, and a missing products list becomes an empty
     * success, so "no data" and "nothing found" look the same to callers.
     */
    suspend fun getProductsDetails(
        ids: String,
        storeId: String?,
        reservationDate: String?,
        cutoffDate: String?
    ): CallResult<List<Product>> {
        val result = productService.getProductsDetails(ids, storeId, reservationDate, cutoffDate).awaitBodyResult()
        return when (result) {
            is CallResult.Success -> CallResult.Success(result.value.products.data ?: emptyList())
            is CallResult.Failure -> result
        }
    }

    /**
     * The service's search result is returned as-is, with no unwrapping.
     */
    suspend fun getProductAlternatives(
        sku: String,
        category: String?,
        storeId: String?,
        reservationDate: String?,
        cutoffDate: String?
    ): CallResult<ProductSearchResult> {
        return productService.getProductAlternatives(
            sku,
            category,
            storeId, reservationDate, cutoffDate
        ).awaitBodyResult()
    }

    /**
     * SKUs are comma-joined, so ["a","b"] becomes "a,b", and an empty list sends null instead of
     * an empty string; offset and limit default to 0 and 10.
     */
    suspend fun search(searchOption: ProductSearchOption, offset: Int = 0, limit: Int = 10, storeId: String?, reservationDate: String?, cutoffDate: String?) = productService.search(
        searchOption.searchQuery, offset, limit, searchOption.filterId,
        searchOption.sortOrder, searchOption.skuList.joinToString(",").ifEmpty { null }, searchOption.listId, searchOption.orderId, searchOption.fromAisle, storeId, reservationDate, cutoffDate, searchOption.searchType).awaitBodyResult()

    /**
     * Ids are joined with commas, and joinToString writes a null entry as the text "null".
     */
    suspend fun getProducts(productIds: List<String?>): CallResult<ProductListResult> {
        return productService.getProducts(productIds.joinToString(",")).awaitBodyResult()
    }

    /**
     * Like getProducts, the SKUs are sent as a single comma-separated string.
     */
    suspend fun getCrossSellProducts(skuList: List<String?>, storeId: String?, reservationDate: String?, cutoffDate: String?): CallResult<ProductSearchResult> {
        return productService.getCrossSellProductsForSkuList(skuList.joinToString(","), storeId, reservationDate, cutoffDate).awaitBodyResult()
    }

    /**
     * Unwraps the category list; failures pass through unchanged.
     */
    suspend fun retrieveMainCategories(): CallResult<List<Category>> {
        return when (val result = productService.retrieveCategories().awaitBodyResult()) {
            is CallResult.Success -> CallResult.Success(result.value.categories.data)
            is CallResult.Failure -> result
        }
    }

    suspend fun retrieveSubCategories(categoryId: String): CallResult<List<Category>> {
        return when (val result = productService.retrieveSubCategories(categoryId).awaitBodyResult()) {
            is CallResult.Success -> CallResult.Success(result.value.categories.data)
            is CallResult.Failure -> result
        }
    }

    /**
     * Holds the last successful allergen list, which getAllergens also uses as its cache.
     */
    val _allergens = MutableLiveData<List<Allergen>>()

    /**
     * The lock is held across the network call, so concurrent callers wait and then read the
     * freshly cached list instead of fetching again.
     */
    private val allergensMutex = Mutex()
    /**
     * Expiry time in epoch milliseconds; 0 means nothing has been fetched, so the first call
     * always goes to the network.
     */
    private var allergensRefetchTime = 0L
    suspend fun getAllergens(): CallResult<List<Allergen>> = allergensMutex.withLock {
        val allergens = _allergens.value
        // The cache is used only while a list exists and the expiry time has not passed.
        if (allergensRefetchTime >= System.currentTimeMillis() && allergens  != null) {
             return@withLock CallResult.Success(allergens)
        }
        return@withLock when (val result = productService.getAllergens().awaitBodyResult()) {
            is CallResult.Success -> {
                // Assigning value goes through LiveData's setValue, which must run on the main
                // thread.
                _allergens.value = result.value.data
                // A fetch at 1,000 ms keeps the cache valid until 3,601,000 ms; a failure leaves
                // the cache and expiry unchanged, so the next call retries.
                this.allergensRefetchTime = System.currentTimeMillis() + ALLERGENS_REFETCH_INTERVAL
                return@withLock CallResult.Success(result.value.data)
            }
            is CallResult.Failure -> result
        }
    }

    /**
     * Each returned term is used for both constructor arguments of a suggestion, and a missing
     * list gives an empty success.
     */
    override suspend fun getAutocompleteTerms(query: String): CallResult<List<ProductAutocompleteSuggestionModel>> {
        val result = productService.getAutoCompleteTerms().awaitBodyResult()
        return when (result) {
            is CallResult.Success -> CallResult.Success(result.value.autocomplete.data?.map { ProductAutocompleteSuggestionModel(it, it) }.orEmpty())
            is CallResult.Failure -> result
        }
    }
}
