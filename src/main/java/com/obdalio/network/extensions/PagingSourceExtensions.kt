/*
 * Inserts weavable items into one page of source data, where each weavable's position counts from
 * the start of the whole list and the page starts at offset.
 */
package com.obdalio.network.extensions

import com.obdalio.base.weaving.Weavable

internal fun <T : Any> createWeavedData(
    sourceData: List<T>,
    weavables: List<Weavable<T>>,
    offset: Int
): List<T> {
    if (weavables.isEmpty()) return sourceData
    val weavedData = sourceData.toMutableList()
    // Insert from the highest position down so earlier insertions don't shift later ones
    weavables.sortedByDescending { it.position }
        .forEach { weavable ->
            val correctPosition = weavable.position - offset
            // Positions outside the page are dropped. With offset 20 and 10 items, position 30
            // maps to index 10 and is skipped, while position 25 is inserted at index 5.
            if (correctPosition in 0 until weavedData.size) {
                weavedData.add(
                    correctPosition,
                    weavable.data
                )
            }
        }
    return weavedData
}
