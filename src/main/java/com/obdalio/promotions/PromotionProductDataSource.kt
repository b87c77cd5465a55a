/*
 * Positional paging source for one promotion's products, fetched through the promotions
 * repository, with progress reported in state. The initial load blocks until done and restarts
 * from position 0 when the requested start lies past the total. Later ranges load in main-scope
 * coroutines. Only NetworkException failures post an error state.
 */
package com.obdalio.promotions

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.promotions.data.PromotionProductsListResult
import com.obdalio.services.product.data.ProductListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PromotionProductDataSource(private val promotionId: String) : PositionalDataSource<ProductListItem>(), KoinComponent, CoroutineScope by MainScope() {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val promotionsRepository by inject<PromotionsRepository>()

    /**
     * Set to LOADING at each load start and to LOADED only after a successful initial load. Range
     * loads never post LOADED.
     */
    val state: MutableLiveData<NetworkState> = MutableLiveData()

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ProductListItem>) {
        state.postValue(NetworkState.LOADING)

        // runBlocking keeps loadInitial from returning until the fetch and the callback have
        // finished.
        runBlocking {
            var start = params.requestedStartPosition
            val firstResult = promotionsRepository.fetchPromotionProducts(promotionId, params.pageSize,  params.requestedStartPosition)
            val result: CallResult<PromotionProductsListResult> = when (firstResult) {
                is CallResult.Success -> try {
                    val list = firstResult.value
                    // Example: a total of 40 with a requested start of 60 triggers a second fetch
                    // from 0 and resets start to 0. A start of 0 never retries, even when the
                    // total is 0.
                    val adjustedList = if (params.requestedStartPosition >= list.products.total && params.requestedStartPosition != 0) {
                        // in this case we're out of range
                        start = 0
                        // A failed retry is thrown here and turned into a Failure by the catch
                        // below.
                        when (val retry = promotionsRepository.fetchPromotionProducts(promotionId, params.pageSize,  0)) {
                            is CallResult.Success -> retry.value
                            is CallResult.Failure -> throw retry.exception
                        }
                    } else {
                        list
                    }
                    CallResult.Success(adjustedList)
                } catch (e: Throwable) {
                    CallResult.Failure(e)
                }
                is CallResult.Failure -> firstResult
            }

            if (result is CallResult.Success) {
                val list = result.value
                // start is the position actually fetched, and total lets the pager size the whole
                // list.
                callback.onResult(list.products.data.toMutableList(), start, list.products.total)
                state.postValue(NetworkState.LOADED)
            }

            if (result is CallResult.Failure) {
                when (val e = result.exception) {
                    is NetworkException -> {
                        state.postValue(NetworkState.error(e))
                    }
                }
            }

            result
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ProductListItem>) {
        state.postValue(NetworkState.LOADING)

        // launch returns at once, and the fetch and callback run later on the main dispatcher.
        launch {
            val result = promotionsRepository.fetchPromotionProducts(promotionId, params.loadSize, params.startPosition)

            if (result is CallResult.Success) {
                callback.onResult(result.value.products.data)
            }

            // Failures of any other exception type leave state at LOADING and the callback
            // uncalled.
            if (result is CallResult.Failure) {
                when (val e = result.exception) {
                    is NetworkException -> {
                        state.postValue(NetworkState.error(e))
                    }
                }
            }
        }
    }
}
