/*
 * Pages product search results into list item view models for the Paging library, blocking the
 * loading thread while each suspend repository search runs. loadInitial and loadRange both go
 * through search, which sends the fixed searchOption with a position and size to
 * ProductRepository. Each successful page hands its products to the paging callback and the
 * returned filter categories to filterCallback. state carries loading, loaded and network error
 * updates for observers.
 */
package com.obdalio.product.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.core.utils.KoinHelper
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResult.Failure
import com.obdalio.network.core.CallResult.Success
import com.obdalio.network.core.NetworkException
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ProductListResult
import com.obdalio.services.product.filters.FilterCategory
import com.obdalio.services.product.filters.ProductSearchOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import org.koin.core.component.KoinComponent

class ISHSearchProductDataSource(
        val searchOption: ProductSearchOption,
        val filterCallback: (List<FilterCategory>) -> Unit

) : PositionalDataSource<ListItemViewModel>(), KoinComponent, CoroutineScope by MainScope() {

    /**
     * Written with postValue, so it can be updated from whichever thread runs the load.
     */
    val state = MutableLiveData<NetworkState>()

    /**
     * Resolved lazily from Koin's root scope on the first search.
     */
    private val repository by getKoin().scopeRegistry.rootScope.inject<ProductRepository>()


    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ListItemViewModel>) {
        // An empty search skips the repository and reports an empty list at position 0 with total
        // 0.
        if (searchOption.isEmpty()) {
            callback.onResult(emptyList(), 0, 0)
        } else {
            state.postValue(NetworkState.LOADING)
            runBlocking {
                var startPosition = params.requestedStartPosition

                val firstResult = try {

                    // A non-zero start position at or past the total is searched again from 0; for
                    // example, start 40 with total 25 reloads from 0.
                    when (val res = search(startPosition, params.pageSize)) {
                        is CallResult.Success -> {
                            // start position lies beyond the total: search again from position 0
                            if (params.requestedStartPosition < res.value.products.total || params.requestedStartPosition == 0) {
                                Success(res.value)
                            } else {
                                startPosition = 0
                                when (val result = search(startPosition, params.pageSize)) {
                                    is CallResult.Success -> {
                                        Success(result.value)
                                    }
                                    is Failure -> {
                                        // Thrown into the surrounding catch, so it becomes a
                                        // Failure like any other error.
                                        throw result.exception
                                    }
                                }
                            }
                        }
                        is Failure -> {
                            res
                        }
                    }

                } catch (e: Throwable) {
                    Failure(e)
                }


                if (firstResult is CallResult.Success) {
                    val value = firstResult.value
                    val products = value.products.data.map { it.toListItemViewModel() }

                    // startPosition is 0 here if the retry ran, so the list is placed where the
                    // returned data begins.
                    callback.onResult(products, startPosition, value.products.total)

                    filterCallback.invoke(value.filters.data)

                    state.postValue(NetworkState.LOADED)
                }

                // Only network exceptions are surfaced through state; other failures post nothing.
                if (firstResult is Failure && firstResult.exception is NetworkException) {
                    state.postValue(NetworkState.error(firstResult.exception))
                }

            }
        }

    }

    private suspend fun search(startPosition: Int, pageSize: Int): CallResult<ProductListResult> {
        return repository.searchProducts(searchOption, startPosition, pageSize)
    }


    /**
     * Fetches the slice at the given position and size; unlike loadInitial, it posts neither
     * LOADING nor LOADED.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ListItemViewModel>) {
        runBlocking {

            val result = search(params.startPosition, params.loadSize)

            if (result is CallResult.Success) {

                val data = result.value.products.data
                // A page with fewer items than requested is not passed on; instead, OkHttp's cache
                // (if Koin has one) is emptied and invalidate() makes the Paging library create a
                // new data source.
                if (data.size < params.loadSize) {
                    // If there are not enough new results, clear the cache and invalidate.
                    KoinHelper.koin.getOrNull<Cache>()?.evictAll()
                    invalidate()
                } else {
                    // Only the requested number of items is passed on
                    try {
                        // data holds at least loadSize items here, so take trims any extra and the
                        // callback gets exactly loadSize.
                        val products = data.take(params.loadSize).map { it.toListItemViewModel() }
                        val filters = result.value.filters.data
                        callback.onResult(products)
                        filterCallback.invoke(filters)
                    } catch (e: Exception) {
                        // Mapping or callback errors are recorded to Crashlytics and not rethrown.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

            }
            if (result is Failure && result.exception is NetworkException) {
                state.postValue(NetworkState.error(result.exception))
            }

        }
    }
}
