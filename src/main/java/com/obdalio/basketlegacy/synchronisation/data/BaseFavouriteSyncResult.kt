/*
 * Contract for results that expose a favourites sync wrapper.
 */
package com.obdalio.basketlegacy.synchronisation.data

import android.os.Parcelable
import com.obdalio.base.data.SyncIdProvider

interface BaseFavouriteSyncResult<T> where T : SyncIdProvider, T : Parcelable {
    val favourites: BaseFavouriteSync<T>
}
