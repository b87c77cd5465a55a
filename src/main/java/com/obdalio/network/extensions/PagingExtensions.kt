package com.obdalio.network.extensions

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Null or negative keys become 0.
 */
fun PagingSource.LoadParams<Int>.validKey() = key?.coerceAtLeast(0) ?: 0

/**
 * The offset and size to load from [key]. A prepend key marks the end of the page to load, so that
 * page never overlaps the one after it: key 10 with load size 20 loads 0 until 10.
 */
fun PagingSource.LoadParams<Int>.loadRange(key: Int = validKey()): Pair<Int, Int> {
    if (this !is PagingSource.LoadParams.Prepend) return key to loadSize
    val start = (key - loadSize).coerceAtLeast(0)
    return start to key - start
}

/**
 * The start offset of the page nearest the anchor, for pages keyed by item offset: nextKey 30 on a
 * page of 10 items gives 20, otherwise prevKey, which is the page start. Null with no anchor or page.
 */
fun <T : Any> PagingState<Int, T>.pageStartRefreshKey(): Int? = anchorPosition
    ?.let { closestPageToPosition(it) }
    ?.let { page -> page.nextKey?.minus(page.data.size) ?: page.prevKey }

fun PagingSource.LoadParams<Int>.prevKey(): Int? {
    val key = validKey().takeIf { it > 0 }
    // Key 20, loadSize 10 gives 10; key 5 gives 0.
    return key?.minus(loadSize)?.coerceAtLeast(0)
}

fun PagingSource.LoadParams<Int>.nextKey(total: Int): Int? {
    return validKey()
        .plus(loadSize)
        .takeIf { it < total }
}
