/*
 * Base for ordered sync lists in which entries that carry a uuid are flagged deleted and kept in
 * the backing list, while entries without one are removed. removeItem, replace and clear all apply
 * this rule, and getAllItems hides the flagged entries. The indices used by add, replace and swap
 * count the flagged entries too.
 */
package com.obdalio.basketlegacy.synchronisation.data

import java.util.Collections
import java.util.Comparator

abstract class BaseSynchronizeList<T : BaseSynchronizeItem> {

    protected abstract var items: MutableList<T>
    abstract var version: Int
    abstract var uuid: String?

    fun getAllItems(): List<T> {
        return items.filter { item -> !item.isDeleted }
    }

    fun removeItem(item: T) {
        removeSetToDeleted(item)
    }

    // returns true if removed, false if marked deleted
    private fun removeSetToDeleted(item: T): Boolean {
        // deleted = uuid not null or empty
        return if (!item.uuid.isNullOrEmpty()) {
            item.isDeleted = true
            false
        } else {
            items.remove(item)
            true
        }
    }

    fun add(insertIndex: Int, item: T) {
        items.add(insertIndex, item)
    }

    /**
     * existingItem must be in the list, or indexOf gives -1 and add throws. Example: for [a, b,
     * c], replacing synced b with d gives [a, d, b(deleted), c], and replacing unsynced b gives
     * [a, d, c].
     */
    fun replace(existingItem: T, newItem: T) {
        val insertIndex = items.indexOf(existingItem)
        removeSetToDeleted(existingItem)
        items.add(insertIndex, newItem)
    }

    /**
     * If item has uuid set deleted = true
     * else just remove
     */
    fun clear() {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.uuid.isNullOrEmpty()) {
                // Removing through the iterator avoids ConcurrentModificationException during the
                // loop.
                iterator.remove()
            } else {
                item.isDeleted = true
            }
        }
    }

    fun swap(fromItem: T, toItem: T) {
        val fromIndex = items.indexOf(fromItem)
        val toIndex = items.indexOf(toItem)
        Collections.swap(items, fromIndex, toIndex)
    }

    fun addAll(newList: List<T>) {
        items.addAll(newList)
    }

    fun sort(comparator: Comparator<T>) {
        Collections.sort(items, comparator)
    }

}
