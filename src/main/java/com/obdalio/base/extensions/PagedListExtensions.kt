package com.obdalio.base.extensions

import androidx.paging.PagedList

/** because [PagedList] is not guaranteed to be correctly loading values we need to try access values to increase the cursor **/
fun <T : Any> PagedList<T>.iterableSnapshot(): Iterable<T> = object : Iterable<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var cursor = 0
        // The snapshot is taken once per iterator, so items loaded later are not seen.
        private val backingList = snapshot()

        override fun hasNext(): Boolean {
            //check if cursor is not loaded
            checkCursor()
            // checkCursor has already moved past unreadable entries, so true means the cursor
            // points at a readable index.
            return backingList.size > cursor && cursor >= 0
        }

        override fun next(): T {
            return try {
                backingList[cursor++]
            } catch (e: IndexOutOfBoundsException) {
                // Past the end, an index error becomes the exception the Iterator contract
                // expects.
                throw NoSuchElementException()
            }
        }

        private fun checkCursor() {
            while (cursor < backingList.size) {
                try {
                    backingList[cursor]
                    return
                } catch (e: Exception) {
                    // skip entries that cannot be accessed
                    cursor++
                }
            }
        }
    }
}
