/*
 * Feeds Android Paging with pages of stores, using offsets as keys. load first rejects an empty
 * search option and one with empty default coordinates. It then asks the repository for loadSize
 * stores starting at the key, logs the outcome, and turns the returned offset and total into
 * neighbouring keys. The search option is mutable state set through setSearchOption, and both load
 * and search read it. A failed call is rethrown and caught, so every failure comes back as
 * LoadResult.Error.
 */
package com.obdalio.services.checkout.storefinder.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obdalio.base.extensions.orZero
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.StoreListPageInfoResult
import com.obdalio.services.location.models.Coordinates
import com.obdalio.services.store.Store
import com.obdalio.services.store.models.SearchOption

class StoresPagingSource(
    private val remoteLogger: RemoteLogger,
    private val repository: CheckoutRepository
) : PagingSource<Int, Store>() {
    /**
     * These are singleton exceptions, handed back inside LoadResult.Error before any network call
     * is made.
     */
    object NoStoresFoundException : Exception()
    object LocationNotFoundException: Exception()

    private var searchOption: SearchOption? = null

    fun setSearchOption(searchOption: SearchOption) {
        this.searchOption = searchOption
    }

    /**
     * The anchor position is an item index and is used as the offset key for a refresh. It is null
     * when nothing is anchored.
     */
    override fun getRefreshKey(state: PagingState<Int, Store>): Int? {
        return state.anchorPosition
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Store> {
        // A null search option does not match here, because null == true is false.
        if (searchOption?.isEmpty() == true) return LoadResult.Error(NoStoresFoundException)

        // When both coordinates equal the empty defaults, no location is known, so the load fails.
        val (defaultLatitude, defaultLongitude) = Coordinates.EMPTY
        if (
            searchOption?.latitude == defaultLatitude &&
            searchOption?.longitude == defaultLongitude
        ) return LoadResult.Error(LocationNotFoundException)

        return try {
            // A first load has a null key, which orZero turns into offset 0. loadSize becomes the
            // request limit.
            when (val searchResult = search(params.key.orZero(), params.loadSize)) {
                is CallResult.Success -> {
                    val response = searchResult.value
                    // Both keys come from the offset the server returned, not from the requested
                    // key.
                    LoadResult.Page(
                        data = response.stores.data,
                        prevKey = getPreviousKey(
                            currentOffset = response.stores.offset,
                            pageSize = params.loadSize
                        ),
                        nextKey = getNextKey(
                            currentOffset = response.stores.offset,
                            pageSize = params.loadSize,
                            totalStores = response.stores.total
                        )
                    )
                }

                is CallResult.Failure -> throw searchResult.exception
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Count and offset are sent as strings. Filters fall back to an empty string when there is no
     * search option.
     */
    private suspend fun search(
        offset: Int,
        limit: Int,
    ): CallResult<StoreListPageInfoResult> = repository.findStores(
        count = limit.toString(),
        offset = offset.toString(),
        filters = searchOption?.filtersQueryString.orEmpty(),
        longitude = searchOption?.longitude,
        latitude = searchOption?.latitude,
    ).also { callResult ->
        val monitoring: CallResultMonitoring = StoreLogs(searchOption)
        when (callResult) {
            is CallResult.Success -> remoteLogger.logInfo(
                monitoring.successMessage,
                attributes = monitoring.attributes
            )

            is CallResult.Failure -> remoteLogger.logError(
                monitoring.errorMessage,
                callResult.exception,
                monitoring.attributes
            )
        }
    }

    private fun getNextKey(
        currentOffset: Int,
        pageSize: Int,
        totalStores: Int,
    ): Int? {
        val upcomingOffset = currentOffset + pageSize
        // At or past the total, null stops appending. For example, offset 40, size 20 and total 50
        // give 60, which is at least 50, so the result is null.
        if (upcomingOffset >= totalStores) return null
        // The next offset follows the current page directly: offset 20, size 20, total 50
        // gives 40.
        return upcomingOffset
    }

    private fun getPreviousKey(
        currentOffset: Int,
        pageSize: Int,
    ): Int? {
        // The first page has no previous key. Otherwise the key steps back one page, floored at 0:
        // offset 10 with size 20 gives 0.
        if (currentOffset == 0) return null
        return (currentOffset - pageSize).coerceAtLeast(minimumValue = 0)
    }



}
