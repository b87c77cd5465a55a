/*
 * Sync entry pairing one favourite payload with its type string.
 */
package com.obdalio.basketlegacy.synchronisation.data

import com.obdalio.base.data.SyncIdProvider

class BaseFavouriteSyncItem<T : SyncIdProvider>(
    val data: T,
    val type: String
) : BaseSynchronizeItem()
