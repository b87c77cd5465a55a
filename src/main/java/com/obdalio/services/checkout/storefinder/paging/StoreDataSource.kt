/*
 * Feeds a paged list of stores for one fixed search option, fetching each page from the checkout
 * repository by offset and count. The initial load posts LOADING, then either LOADED or a network
 * error, to the shared state; later range loads post only errors. If the requested start position
 * lies past the result total, the first page is fetched again from offset zero. Every fetch is
 * logged remotely, and only a successful initial load reaches the onInitialResult listener.
 */
package com.obdalio.services.checkout.storefinder.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.NetworkException
import com.obdalio.network.datasource.StatefulDataSource
import com.obdalio.services.store.Store
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.checkout.storefinder.StoreListPageInfoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A separate instance is bound to one searchOption, so changing the search means building a new
 * data source.
 */
class StoreDataSource(
    private val remoteLogger: RemoteLogger,
    val searchOption: SearchOption,
    private val onInitialResult: (SearchOption, StoreListPageInfoResult) -> Unit
) : PositionalDataSource<Store>(), KoinComponent, CoroutineScope by MainScope(), StatefulDataSource {

    /**
     * Observers read loading progress here; postValue is used so the value can be set from
     * whatever thread runs the load.
     */
    override val state = MutableLiveData<NetworkState>()

    private val repository: CheckoutRepository by inject()

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<Store>
    ) {
        // An empty search skips the network and reports zero items at position 0, leaving state
        // unchanged.
        if (searchOption.isEmpty()) {
            val empty = emptyList<Store>()
            callback.onResult(empty, 0, 0)
            return
        }

        state.postValue(NetworkState.LOADING)
        // runBlocking runs the suspend search to completion so the callback is invoked before this
        // method returns.
        runBlocking {
            var position = params.requestedStartPosition
            var result = search(params.requestedStartPosition, params.pageSize)
            if (result is CallResult.Success) {
                result = try {
                    val value = result.value
                    // Example: a requested start of 40 with total 25 triggers a refetch at offset
                    // 0 and moves position to 0; a start of 0 is kept even when total is 0.
                    if (params.requestedStartPosition < value.stores.total
                        || params.requestedStartPosition == 0
                    ) {
                        CallResult.Success(value)
                    } else {
                        // Requested starting position (page 2-3...) does not exists.
                        position = 0
                        when (val retry = search(0, params.pageSize)) {
                            is CallResult.Success -> CallResult.Success(retry.value)
                            is CallResult.Failure -> throw retry.exception
                        }
                    }
                } catch (e: Throwable) {
                    // A failed retry is thrown inside the try and converted here, so both failure
                    // paths reach the same error handling below.
                    CallResult.Failure(e)
                }
            }
            if (result is CallResult.Success) {
                result.value.let {
                    // The position passed here must match the offset actually fetched, which is
                    // why it is updated on retry.
                    callback.onResult(it.stores.data, position, it.stores.total)
                    onInitialResult(searchOption, it)
                }
                state.postValue(NetworkState.LOADED)
            }
            // Failures that are not NetworkException post nothing, so state stays at LOADING.
            if (result is CallResult.Failure) {
                if (result.exception is NetworkException) {
                    state.postValue(NetworkState.error(result.exception))
                }
            }
        }
    }

    private suspend fun search(
        offset: Int,
        limit: Int
    ): CallResult<StoreListPageInfoResult> {
        // Count and offset are sent as strings; the search option supplies filters and
        // coordinates.
        val result = repository.findStores(
            count = limit.toString(),
            offset = offset.toString(),
            filters = searchOption.filtersQueryString,
            longitude = searchOption.longitude,
            latitude = searchOption.latitude
        )

        // Both the first attempt and any retry are logged, so one initial load can log twice.
        val logs: CallResultMonitoring = StoreLogs(searchOption)
        when (result) {
            is CallResult.Success -> {
                remoteLogger.logInfo(
                    message = logs.successMessage,
                    attributes = logs.attributes
                )
            }
            is CallResult.Failure -> {
                remoteLogger.logError(
                    errorName = logs.errorMessage,
                    throwable = result.exception,
                    attributes = logs.attributes
                )
            }
        }
        return result
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<Store>
    ) {
        runBlocking {
            // On failure the callback is never called, so that range receives no data.
            val result = search(params.startPosition, params.loadSize)
            if (result is CallResult.Success) {
                result.value.let {
                    callback.onResult(it.stores.data)
                }
            }
            if (result is CallResult.Failure) {
                if (result.exception is NetworkException) {
                    state.postValue(NetworkState.error(result.exception))
                }
            }
        }
    }
}
