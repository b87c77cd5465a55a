/*
 * Loads social lists page by page for the paging library and turns each item into a
 * SocialListViewModel. Both loads run the injected strategy on the given scope, so the strategy
 * alone decides which lists come back. The first load sets the total size and publishes loading,
 * loaded and the list count through LiveData. Later range loads only append items or report
 * errors.
 */
package com.obdalio.sociallist.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.sociallist.view.mylists.SocialListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class SocialListsDataSource(
    private val invocationStrategy: SocialListsDataSourceStrategy,
    private val scope: CoroutineScope
) : PositionalDataSource<SocialListViewModel>(), KoinComponent, CoroutineScope by MainScope() {

    /**
     * Values are posted from coroutines with postValue, so observers receive them on the main
     * thread.
     */
    val state: MutableLiveData<NetworkState> = MutableLiveData()
    val listCount: MutableLiveData<Int> = MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<SocialListViewModel>
    ) {
        state.postValue(NetworkState.LOADING)
        scope.launch {
            val startPosition = params.requestedStartPosition
            // The offset is an item position: with requestedStartPosition 0 and pageSize 20, the
            // request is strategy(0, 20).
            val result = invocationStrategy
                .strategy(params.requestedStartPosition, params.pageSize)
            if (result is CallResult.Success) {
                result.value?.let {
                    // The total fixes the list size that the library pages within; if it reports
                    // 45, range loads stay within positions 0 to 44.
                    callback.onResult(
                        it.items.map { list -> SocialListViewModel(list) },
                        startPosition, it.total
                    )
                    state.postValue(NetworkState.LOADED)
                    // Posted after LOADED so observers can show the total count once the first
                    // page has arrived.
                    listCount.postValue(it.total)
                }
            }
            // Only network failures are reported to the state
            if (result is CallResult.Failure) {
                (result.exception as? NetworkException)?.let { error ->
                    state.postValue(NetworkState.error(error))
                }
            }
        }
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<SocialListViewModel>
    ) {
        scope.launch {
            // Range loads also use item positions, so startPosition 20 with loadSize 20 asks for
            // items 20 to 39.
            val result = invocationStrategy.strategy(params.startPosition, params.loadSize)
            if (result is CallResult.Success) {
                result.value?.let { lists ->
                    callback.onResult(lists.items.map { SocialListViewModel(it) })
                }
            }
            // As in the initial load, only failures that carry a NetworkException update the
            // state.
            if (result is CallResult.Failure) {
                (result.exception as? NetworkException)?.let { networkException ->
                    state.postValue(NetworkState.error(networkException))
                }
            }
        }
    }

}
