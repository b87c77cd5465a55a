/*
 * Moshi-mapped wrapper whose JSON "data" field holds the favourites sync list, empty by default.
 */
package com.obdalio.basketlegacy.synchronisation.data

import android.os.Parcelable
import com.obdalio.base.data.SyncIdProvider
import com.squareup.moshi.Json

class BaseFavouriteSync<T> where T : SyncIdProvider, T : Parcelable {

    @Json(name = "data")
    var favouriteData: BaseFavouriteSyncList<T> = BaseFavouriteSyncList()
}
