/*
 * Loads pages of orders from the repository as a Paging source keyed by item offset. Each load
 * works out an offset and count, fetches that range, logs the result remotely and maps it to a
 * page or an error. Previous and next keys are derived from the same offset arithmetic, so
 * prepends end where the following page starts and appends continue after the last item. A caller
 * can set a one-time size for the first keyless load.
 */
package com.obdalio.feature.orders.overview.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.orders.overview.monitoring.OrderOverviewLog
import com.obdalio.network.core.CallResult
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.Order

class OrderOverviewPagingSource(
    private val repository: OrderRepository,
    private val remoteLogger: RemoteLogger
) : PagingSource<Int, Order>() {

    companion object {
        const val LOAD_SIZE_LIMIT = 100
    }

    /**
     * Read by the first load that has a null key, then cleared; a later keyless load falls back to
     * the size Paging requests.
     */
    var loadSizeOnFirstLoad: Int? = null

    /**
     * Keys are item offsets, so the anchor item's index can serve directly as the offset to reload
     * from.
     */
    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        return state.anchorPosition
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
        // Example prepend: key 30 and requested 50 give offset max(30-50, 0) = 0 and a load size
        // of 30, so the page ends exactly at 30.
        val requestedSize = getLoadSize(params.key) ?: params.loadSize
        // A prepend key is the start offset of the page that follows, so the page ends there.
        val offset = if (params is LoadParams.Prepend) (params.key - requestedSize).coerceAtLeast(0) else params.key ?: 0
        val loadSize = if (params is LoadParams.Prepend) params.key - offset else requestedSize

        val ordersResult =
            repository.getAllOrders(offset = offset, count = loadSize).also { result ->
                val monitoring = OrderOverviewLog(offset = offset, loadSize = loadSize)
                // Every repository result is logged before it is mapped, with the offset and load
                // size that were actually requested.
                when (result) {
                    is CallResult.Success -> remoteLogger.logInfo(
                        message = monitoring.successMessage,
                        attributes = monitoring.attributes
                    )
                    is CallResult.Failure -> remoteLogger.logError(
                        errorName = monitoring.errorMessage,
                        throwable = result.exception,
                        attributes = monitoring.attributes
                    )
                }
            }

        return when (ordersResult) {
            is CallResult.Success -> {
                val orders = ordersResult.value.orders.data
                LoadResult.Page(
                    data = orders,
                    prevKey = getPreviousKey(loadSize, offset),
                    nextKey = getNextKey(orders, loadSize, offset)
                )
            }
            is CallResult.Failure -> LoadResult.Error(ordersResult.exception)
        }
    }

    private fun getLoadSize(key: Int?): Int? {
        // The value is used only when it lies in 0..LOAD_SIZE_LIMIT; an out-of-range value is
        // ignored but stays set.
        return if (key == null && loadSizeOnFirstLoad != null && loadSizeOnFirstLoad in 0..LOAD_SIZE_LIMIT) {
            loadSizeOnFirstLoad
                .also { loadSizeOnFirstLoad = null }
        } else {
            null
        }
    }

    private fun getPreviousKey(loadSize: Int, key: Int?): Int? {
        // The previous key is this page's start offset; the prepend load steps back from it,
        // clamped at 0. A page at offset 0 has no previous page.
        return key?.takeIf { it > 0 }
    }

    /**
     * A next page exists only when this page came back full. Example: offset 40, load size 20, 20
     * orders gives 60; 15 orders or none gives null.
     */
    private fun getNextKey(orders: List<Order>, loadSize: Int, key: Int?): Int? {
        return if (orders.isNotEmpty()) {
            if (orders.size >= loadSize) {
                key?.plus(loadSize) ?: loadSize
            } else {
                null
            }
        } else {
            null
        }
    }
}
