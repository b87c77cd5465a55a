/*
 * Gives access to the favourites holder carried by a sync result.
 */
package com.eldevex.jumboclient.application.synchronization.data;

import android.os.Parcelable;

public interface BaseFavouriteSyncResult<T extends SyncIdProvider & Parcelable> {
    BaseFavouriteSync<T> getFavourites();
}
