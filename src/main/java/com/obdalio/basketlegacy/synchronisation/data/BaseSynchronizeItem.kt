package com.obdalio.basketlegacy.synchronisation.data

/**
 * Sync state shared by every synchronised item: an item without uuid was never stored on the
 * server and is removed outright, one with a uuid is only flagged as deleted.
 */
abstract class BaseSynchronizeItem {
    var uuid: String? = null
    var version: Int = 0
    var isDeleted: Boolean = false

    /**
     * Called once the server has accepted this item; by default nothing changes.
     */
    open fun afterSyncCallback() {
    }
}
