/*
 * Wraps favourites in sync items under a list uuid and version. Items are matched by id and added
 * at the front. On removal, an item without a UUID is dropped, and one with a UUID is only flagged
 * as deleted.
 */
package com.eldevex.jumboclient.application.synchronization.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFavouriteSyncList<T extends SyncIdProvider> {
	@JumboSyncField
	protected String uuid;
	@JumboSyncField
	private int version;
	@JumboSyncField
	protected List<BaseFavouriteSyncItem<T>> items = new ArrayList<>();

	public List<BaseFavouriteSyncItem<T>> getData() {
		return items;
	}

	public void addItem(final BaseFavouriteSyncItem<T> item) {
		items.add(0, item);
	}

	/**
	 * Only a live entry is found. After a soft delete, removing the same id again does nothing,
	 * because findItem skips flagged entries.
	 */
	public void removeItem(final T item) {
		BaseFavouriteSyncItem<T> listItem = findItem(item);
		if (listItem != null)
			if (TextUtils.isEmpty(listItem.getUUID()))
				items.remove(listItem);
			else
				listItem.setDeleted(true);
	}

    /**
     * @return the List of non deleted Favourites without the Status, only the plain favourites
     */
	public List<T> getFavourites() {
		ArrayList<T> favourites = new ArrayList<>();
		for (final BaseFavouriteSyncItem<T> item : getData())
			if (!item.isDeleted())
				favourites.add(item.getData());

		return favourites;
	}

	public boolean isFavourite(final T item) {
		return (findItem(item)) != null;
	}

	/**
	 * Ids are compared by content. If ids repeat, the first live match in list order wins.
	 */
	protected BaseFavouriteSyncItem<T> findItem(final T item) {
		for (final BaseFavouriteSyncItem<T> listItem : getData()) {
			if (item.getId().contentEquals(listItem.getData().getId()) && !listItem.isDeleted())
				return listItem;
		}

		return null;
	}

    /**
     * clear all items from the list
     */
    public void clear() {
        // Drops every entry, flagged or not, and forgets the list uuid. The version is left
        // unchanged.
        items.clear();
        uuid = null;
    }
}
