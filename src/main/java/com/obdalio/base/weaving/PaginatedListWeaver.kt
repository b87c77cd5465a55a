package com.obdalio.base.weaving

import kotlin.coroutines.cancellation.CancellationException

/**
 * [PaginatedListWeaver] can "weave" a set of [Weavable]s into a [PaginatedDataSource].
 * The goal is to deliver what [PaginatedDataSource.getPage] promises to the caller.
 * But we make it sufficiently generic and flexible by magically combining and merging
 * the [PaginatedDataSource] with a set of [Weavable]s provided by the caller.
 */
class PaginatedListWeaver<T>(
    private val source: PaginatedDataSource<T>,
    weavables: List<Weavable<T>>
) {
    /**
     * Reads source.total, so source must already be set, which it is as a constructor property.
     */
    private val weavables = sanitize(weavables)

    /**
     * Counts only weavables that survive sanitize.
     */
    val total: Int = source.total + this.weavables.size
    val indices: IntRange = 0 until total

    /**
     * Get a slice of the list, starting at [offset] and ending at [offset] + [count].
     * View [PaginatedDataSource.getPage] for details.
     */
    suspend fun getPage(offset: Int, count: Int): List<T> {
        require(offset >= 0) { "Offset cannot be a negative number" }
        require(count >= 0) { "Count cannot be a negative number" }

        // Returns before the range check, so count 0 succeeds for any non-negative offset.
        if (count == 0) return listOf<T>()
        val range = offset until offset + count

        // make sure we can actually fulfill the page promise
        if (!within(range, indices)) {
            throw WeaverException.InvalidRangeException("Invalid range requested. $range is not within $indices.")
        }

        // we need to insert the weavables at their "positions"
        // but fyi that the weavable positions are the indices in the complete list
        // and not the indices in our source list
        val offsetCorrection = weavables.count { it.position < offset }
        // Stays in ascending position order from sanitize, so each insertion below lands at its
        // final index.
        val matched = weavables.filter { it.position in range }
        // E.g. source total 10, weavables at 2 and 5, getPage(4, 3): correction 1, source page (3,
        // 2) gives [s3, s4], and inserting at 5 - 4 gives [s3, w5, s4].
        val sourceOffset = offset - offsetCorrection
        val sourceLimit = count - matched.size

        // hold on, if we get all data from the weavables
        if (sourceLimit == 0) return matched.map { it.data }

        // otherwise, retrieve some data from the source
        val sourceList = try {
            source.getPage(sourceOffset, sourceLimit).toMutableList()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            throw WeaverException.BackingSourceException(
                "Exception thrown while querying backing source: ${throwable.message}", throwable
            )
        }
        // More items than asked are tolerated and trimmed at the end.
        if (sourceList.size < count - matched.size) {
            // we got too few results from the backing source
            throw WeaverException.UnsatisfiedRangeException("Unsatisfied range request by backing source for offset $sourceOffset and count $sourceLimit. Received ${sourceList.size} elements instead of $sourceLimit.")
        }

        // now, let's insert the data in the proper position
        matched.forEach { sourceList.add(it.position - offset, it.data) }

        // let's make sure we return not more than we were asked for
        return if (sourceList.size > count) sourceList.slice(0 until count) else sourceList
    }

    /**
     * Drops negative positions, keeps the first weavable per position, then keeps positions
     * reachable without gaps: source total 3 with positions 3 and 6 keeps only 3.
     */
    private fun sanitize(items: Iterable<Weavable<T>>): List<Weavable<T>> {
        val grounded = items.filter { it.position >= 0 }
        val indexedGrounded = grounded.distinctBy { it.position }
        val sorted = indexedGrounded.sortedBy { it.position }

        var acceptableUpperBound = source.total
        for (i in sorted) {
            if (i.position > acceptableUpperBound) break
            acceptableUpperBound++
        }

        return sorted.filter { it.position <= acceptableUpperBound }
    }

    private fun within(range: IntRange, other: IntRange): Boolean =
        range.first >= other.first && range.last <= other.last
}
