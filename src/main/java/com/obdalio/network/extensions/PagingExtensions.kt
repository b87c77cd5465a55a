package com.obdalio.network.extensions

import androidx.paging.PagingSource

/**
 * Null or negative keys become 0.
 */
fun PagingSource.LoadParams<Int>.validKey() = key?.coerceAtLeast(0) ?: 0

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
