/*
 * Pages the products of one social list into list item view models, converting each item's product
 * with the supplied mapper. Both loads block the paging thread with runBlocking while the
 * suspending repository call runs. loadInitial reports progress through the shared state LiveData,
 * posting LOADING, then LOADED or an error. loadRange only fetches further pages and posts nothing
 * on success. A null listId makes either load return at once without calling its callback.
 */
package com.obdalio.sociallist.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.core.utils.KoinHelper
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.datasource.StatefulDataSource
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.data.ProductListItem
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.ext.getFullName

class SocialListProductDataSource(
    private val listId: String?,
    private val mapper: (ProductListItem) -> ListItemViewModel
) : PositionalDataSource<ListItemViewModel>(), KoinComponent, StatefulDataSource {

    /**
     * Resolved lazily from Koin the first time a load runs.
     */
    private val socialListsRepository: SocialListsRepository by inject()

    /**
     * Observers follow load progress here, and postValue lets the loads update it from any thread.
     */
    override val state = MutableLiveData<NetworkState>()

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ListItemViewModel>) {
        // With no list id the callback is never called and state is never posted.
        listId ?: return

        state.postValue(NetworkState.LOADING)
        runBlocking {
            // This is a var because the fallback below resets it, and the position given to
            // onResult must match the page actually returned.
            var startPosition = params.requestedStartPosition
            val result = when (val firstResult =
                socialListsRepository.getProductListItems(listId, startPosition, params.pageSize)) {
                is CallResult.Success -> try {
                    val firstPage = firstResult.value
                    // For example, a request from 40 on a list whose total is 25 triggers a second
                    // request from 0, and 0 is reported as the start position.
                    val listItems = if (params.requestedStartPosition < firstPage.total) {
                        firstPage
                    } else {
                        // Requested position lies beyond the list, so load from the start instead
                        startPosition = 0
                        when (val retryResult =
                            socialListsRepository.getProductListItems(listId, 0, params.pageSize)) {
                            is CallResult.Success -> retryResult.value
                            is CallResult.Failure -> throw retryResult.exception
                        }
                    }
                    CallResult.Success(listItems)
                } catch (e: Throwable) {
                    CallResult.Failure(e)
                }
                is CallResult.Failure -> firstResult
            }

            if (result is CallResult.Success) {
                result.value.let { listItems ->
                    callback.onResult(
                        listItems.items.map { listItem -> mapper(listItem.product) },
                        startPosition,
                        listItems.total
                    )
                    state.postValue(NetworkState.LOADED)
                }
            }
            if (result is CallResult.Failure) {
                val exception = result.exception
                // Any failure, network or not, ends the LOADING state with an error. The callback
                // stays uncalled.
                state.postValue(NetworkState.error(exception))
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ListItemViewModel>) {
        listId ?: return

        runBlocking {
            val result = socialListsRepository.getProductListItems(listId, params.startPosition, params.loadSize)
            if (result is CallResult.Success) {
                result.value.let {
                    // Here a page shorter than loadSize leads to a reload rather than a partial
                    // result.
                    if (it.items.size < params.loadSize) {
                        // Fewer items than expected: the cached data is stale, so drop it and reload
                        val cache: Cache? = try {
                            // If no Cache can be resolved, the error is logged and eviction is
                            // skipped, but invalidate still runs.
                            KoinHelper.getKoin().get<Cache>()
                        } catch (e: Exception) {
                            KoinHelper.getKoin().logger.error("Can't get instance for " + Cache::class.getFullName())
                            null
                        }
                        cache?.evictAll()
                        // The range callback is left uncalled, and invalidation makes the paging
                        // library request a new data source from the factory.
                        invalidate()
                    } else {
                        try {
                            // The list has at least loadSize items at this point, so take returns
                            // exactly loadSize. Exceptions from the mapper or the callback are
                            // recorded in Crashlytics instead of being thrown.
                            callback.onResult(it.items.take(params.loadSize).map { listItem -> mapper(listItem.product) })
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
            if (result is CallResult.Failure) {
                val exception = result.exception
                // Only network failures reach state. Other failures leave it unchanged.
                if (exception is NetworkException) state.postValue(NetworkState.error(exception))
            }
        }
    }
}
