package com.obdalio.network.weaving

import androidx.paging.PositionalDataSource
import com.obdalio.base.weaving.PaginatedDataSource
import com.obdalio.base.weaving.PaginatedListWeaver
import com.obdalio.base.weaving.Weavable
import com.obdalio.base.weaving.WeaverException
import com.obdalio.network.core.CallResult
import kotlinx.coroutines.runBlocking

/**
 * A [PositionalDataSource] that simplifies weaving list items provided by a remote API.
 * Load initial request will request items with offsets that take into account requested [PositionalDataSource.LoadInitialParams.requestedStartPosition] and save this results on memory.
 * Load range will request items using given offsets and weave results with results obtained in initial request using [Weavable]s extracted using [extractWeavables]
 * and knowing absolute total using [extractTotalItems].
 */
abstract class WeavingPositionalDataSource<T : Any, R : Any> : PositionalDataSource<T>() {

    /**
     * Assigned only after a successful initial response. If loadRange reads it before that, the
     * access throws, and safeGetPage forwards the exception to onResponseError.
     */
    private lateinit var weaver: PaginatedListWeaver<T>

    /**
     * Callback to notify an initial load has started.
     */
    open fun onInitialLoadStarted(params: LoadInitialParams) {}

    /**
     * Callback to notify an initial response has been received.
     */
    open fun onInitialResponse(response: R) {}

    /**
     * Callback to notify an initial load has completed.
     */
    open fun onInitialLoadCompleted(params: LoadInitialParams) {}

    /**
     * Callback to notify an error has occurred.
     * This method should be overridden in order to handle potential errors that may occur during a load.
     */
    open fun onResponseError(error: Throwable) {}

    /**
     * Fetch items from raw [R] response.
     */
    abstract fun extractItems(response: R): List<T>

    /**
     * Extract absolute total of items from raw [R] response.
     */
    abstract fun extractTotalItems(response: R): Int

    /**
     * Extract a list of [Weavable]s from raw [R] response which may include external content or header/footer placeholders.
     */
    abstract fun extractWeavables(response: R?): List<Weavable<T>>

    /**
     * Fetch a range of items using offset and limit. This method will return a [CallResult] [R] instance that represents a [CallResult] from your remote API.
     */
    abstract suspend fun fetchRange(offset: Int, limit: Int): CallResult<R>

    /**
     * Loads the requested window plus up to HEURISTIC_WEAVABLE_LIMIT items before it, so weavables
     * placed just ahead of the start can be woven in. On any failure the callback is never
     * invoked, and onInitialLoadCompleted is not called.
     */
    final override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        runBlocking {
            onInitialLoadStarted(params)
            // Load a bit extra in order to request results prior to requested position and thus, use them to know absolute items total.
            var correction = if (params.requestedStartPosition != 0) HEURISTIC_WEAVABLE_LIMIT.coerceAtMost(params.requestedStartPosition) else 0
            var startPosition = params.requestedStartPosition
            // For example, requestedStartPosition 20 and requestedLoadSize 30 give correction 5,
            // so this fetches offset 15 with limit 35. A start of 3 gives correction 3 and offset
            // 0, so the offset never goes negative.
            val firstCorrectedStartPosition = startPosition - correction
            val firstCorrectedLoadSize = params.requestedLoadSize + correction
            val result: CallResult<R> = when (val firstResult = fetchRange(firstCorrectedStartPosition, firstCorrectedLoadSize)) {
                is CallResult.Success -> try {
                    // If the reported total is below the requested start, the window cannot be
                    // served. The first response is then dropped and the load is refetched from 0
                    // with no correction.
                    val value = if (extractTotalItems(firstResult.value) >= params.requestedStartPosition) {
                        firstResult.value
                    } else {
                        // Discard weavables if it would not be possible to extract them afterwards using range [startPosition, requestedLoadSize].
                        // In that case, restart from the first position.
                        startPosition = 0
                        correction = 0
                        when (val fallbackResult = fetchRange(startPosition, params.requestedLoadSize)) {
                            is CallResult.Success -> fallbackResult.value
                            is CallResult.Failure -> throw fallbackResult.exception
                        }
                    }
                    // A fallback failure, or an exception from extractTotalItems, is caught below
                    // and becomes a Failure, so it reaches onResponseError once.
                    CallResult.Success(value)
                } catch (throwable: Throwable) {
                    CallResult.Failure(throwable)
                }
                is CallResult.Failure -> firstResult
            }
            val response = if (result is CallResult.Success) result.value else null
            if (response != null) {
                val totalItems = extractTotalItems(response)
                val weavables = extractWeavables(response)
                weaver = PaginatedListWeaver(object : PaginatedDataSource<T> {
                    /**
                     * Overall total number of items fetched as whole set.
                     */
                    override val total: Int = totalItems

                    /**
                     * Fetch a bounding window [[offset], [offset] + [count]] of items.
                     */
                    override suspend fun getPage(offset: Int, count: Int): List<T> =
                        when (val pageResult = fetchRange(offset, count)) {
                            is CallResult.Success -> extractItems(pageResult.value)
                            is CallResult.Failure -> throw pageResult.exception
                        }
                }, weavables)
                // Clamps the load to the items left after startPosition. For example, total 40,
                // start 30 and requested 20 give 10.
                val actualLoadSize = params.requestedLoadSize.coerceAtMost(weaver.total - startPosition)
                try {
                    // Weave results from requests [startPosition - limit, startPosition + firstLoadLimit] and [startPosition, requestedLoadSize].
                    val weaved = weave(startPosition, actualLoadSize, extractItems(response), startPosition - correction, weavables)
                    // Called only after weaving succeeds and before the callback receives the
                    // page.
                    onInitialResponse(response)
                    callback.onResult(weaved, startPosition, weaver.total)
                    onInitialLoadCompleted(params)
                } catch (exception: Exception) {
                    // May fail if [startPosition - limit, startPosition + firstLoadLimit] intersects wholly or partially with weavables.
                    try {
                        // Requesting another time (same as with [WeavingPositionalDataSource#loadRange]) is preferred rather than discarding previous loaded data.
                        val weaved = weaver.getPage(startPosition, actualLoadSize)
                        onInitialResponse(response)
                        callback.onResult(weaved, startPosition, weaver.total)
                        onInitialLoadCompleted(params)
                    } catch (unsatisfied: WeaverException.UnsatisfiedRangeException) {
                        // This may happen when absolute positions intersect with previous valid offsets indices.
                        // Thence, a way to solve this issue is to reset dataSource and force a new initial load scenario.
                        invalidate()
                    } catch (exception: Exception) {
                        // Some other exception may have occurred, so forward it.
                        onResponseError(exception)
                    }
                }
            }
            // A failed response skips weaving entirely and is reported only here.
            if (result is CallResult.Failure) {
                onResponseError(result.exception)
            }
        }
    }

    final override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        runBlocking {
            safeGetPage(params.startPosition, params.loadSize) {
                callback.onResult(it)
            }
        }
    }

    /**
     * Inline, so block runs inside the try. An exception thrown by the callback is also caught,
     * and forwarded to onResponseError.
     */
    private suspend inline fun safeGetPage(offset: Int, count: Int, block: (List<T>) -> Unit) {
        try {
            val result = weaver.getPage(offset, count)
            block.invoke(result)
        } catch (unsatisfied: WeaverException.UnsatisfiedRangeException) {
            // This may happen when absolute positions intersect with previous valid offsets indices.
            // Thence, a way to solve this issue is to reset dataSource and force a new initial load scenario.
            invalidate()
        } catch (error: Exception) {
            // Some other exception may have occurred, so forward it.
            onResponseError(error)
        }
    }

    private suspend fun weave(offset: Int, count: Int, items: List<T>, itemOffset: Int, weavables: List<Weavable<T>>): List<T> {
        val dataSource = object : PaginatedDataSource<T> {
            // Only absolute positions from itemOffset up to itemOffset + items.size are backed. A
            // page outside that range makes subList throw, which loadInitial catches before
            // fetching again through the real weaver.
            override val total = items.size + itemOffset
            override suspend fun getPage(offset: Int, count: Int) =
                    items.subList(offset - itemOffset, offset - itemOffset + count)
        }
        return PaginatedListWeaver(dataSource, weavables).getPage(offset, count)
    }

    companion object {
        /**
         * A heuristic approximate number of weavable items (a correction plus requested load size) added to previous page.
         */
        private const val HEURISTIC_WEAVABLE_LIMIT = 5
    }
}
