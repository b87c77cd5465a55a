/*
 * Shared paging defaults: 10-item pages and initial load, prefetching within 2 items of the end,
 * and null placeholders for unloaded positions.
 */
package com.obdalio.uicomponent.core

import androidx.paging.PagedList

private const val PREFETCH_DISTANCE = 2
private const val PAGE_SIZE = 10
private const val INITIAL_PAGE_SIZE = 10

fun PagedList.Config.Builder.defaults() = setPrefetchDistance(PREFETCH_DISTANCE)
    .setPageSize(PAGE_SIZE)
    .setInitialLoadSizeHint(INITIAL_PAGE_SIZE)
    .setEnablePlaceholders(true)


val PAGEDLIST_DEFAULT_CONFIG = PagedList.Config.Builder().defaults().build()
