/*
 * Holds favourite sync entries with the newest first, and hides entries flagged deleted from
 * getFavourites and isFavourite. removeItem drops entries without a uuid outright but only flags
 * the others. clear instead drops everything, flagged entries included, and forgets the list uuid.
 */
package com.obdalio.basketlegacy.synchronisation.data

import android.text.TextUtils
import com.obdalio.base.data.SyncIdProvider

class BaseFavouriteSyncList<T : SyncIdProvider>(
    var uuid: String? = null,
    val items: MutableList<BaseFavouriteSyncItem<T>> = ArrayList(),
    val version: Int = 0
) {

    val data: List<BaseFavouriteSyncItem<T>>
        get() = items

    /**
     * Example: entries [A, B(deleted)] yield [A].
     */
    fun getFavourites(): List<T> = data.filter { !it.isDeleted }.map { item -> item.data }

    fun addItem(item: BaseFavouriteSyncItem<T>) {
        items.add(0, item)  // Top of the list
    }

    // Items never synchronised are removed, synchronised ones are marked deleted
    fun removeItem(item: T) {
        val favouriteItem = findItem(item)
        if (favouriteItem != null) {
            if (TextUtils.isEmpty(favouriteItem.uuid)) {
                items.remove(favouriteItem)
            } else {
                favouriteItem.isDeleted = true
            }
        }
    }

    fun isFavourite(item: T): Boolean {
        return findItem(item) != null
    }

    /**
     * Matches on id, so two payload objects with equal ids count as the same favourite.
     */
    private fun findItem(item: T): BaseFavouriteSyncItem<T>? {
        return items
            .firstOrNull { !it.isDeleted && it.data.id == item.id }
    }

    fun clear() {
        items.clear()
        uuid = null
    }
}
