/*
 * Exposes a list of known size, read by offset and count slices.
 */
package com.obdalio.base.weaving

interface PaginatedDataSource<T> {
    val total: Int
    suspend fun getPage(offset: Int, count: Int): List<T>
}
