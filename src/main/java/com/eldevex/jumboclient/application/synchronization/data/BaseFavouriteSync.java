/*
 * Holds one favourites list, empty at first, in a field marked for sync that the setter replaces
 * as a whole.
 */
package com.eldevex.jumboclient.application.synchronization.data;

import android.os.Parcelable;

public class BaseFavouriteSync<T extends SyncIdProvider & Parcelable> {
	@JumboSyncField
	private BaseFavouriteSyncList<T> data = new BaseFavouriteSyncList<>();

	public BaseFavouriteSyncList<T> getFavouriteData() {
		return data;
	}

	public void setFavouriteData(final BaseFavouriteSyncList<T> data) {
		this.data = data;
	}
}
