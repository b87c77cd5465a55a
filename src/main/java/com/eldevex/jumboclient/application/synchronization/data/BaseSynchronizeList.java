package com.eldevex.jumboclient.application.synchronization.data;

import android.text.TextUtils;

import com.obdalio.basketlegacy.synchronisation.data.BaseSynchronizeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Deletion rule: items with a UUID stay in the list flagged as deleted, items without one are
 * removed.
 */
public class BaseSynchronizeList<T extends BaseSynchronizeItem> {
	protected String uuid;
	protected int version;
	protected List<T> items = new ArrayList<>();

    /**
     * @return all not deleted items
     */
	public List<T> getAllItems() {
		List<T> allItems = new ArrayList<>();

		for (final T item : items)
			if (!item.isDeleted())
				allItems.add(item);

		return allItems;
	}

	public void removeItem(final T item) {
		removeSetToDeleted(item);
	}

    /**
     * marks an item, which has an UUID to be deleted, or deletes an item without UUID
     *
     * @param item the item which should get deleted
     * @return true if the item got removed from the list, false if it was only marked as deleted
     */
	private boolean removeSetToDeleted(final T item) {
		boolean removed = true;
		if (TextUtils.isEmpty(item.getUuid()))
			items.remove(item);
		else {
			item.setDeleted(true);
			removed = false;
		}
		return removed;
	}

	public void add(final int insertIndex, final T item) {
		items.add(insertIndex, item);
	}

	/**
	 * replaces the given item with the new item, same as removeItem(oldItem);add(newItem);
	 * but keeps the list order
	 */
	public void replace(final T existingItem, final T newItem) {
		// Index is taken before removal. Without a UUID the new item takes the old slot. With one,
		// the flagged old item ends up right after it. An absent item gives -1 and add throws.
		int index = items.indexOf(existingItem);
		removeSetToDeleted(existingItem);
		items.add(index, newItem);
	}

    /**
     * removes all items from this list, marks all items with UUID to be deleted, and the one without
     * UUID gets deleted directly from the list
     */
	public void clear() {
		Iterator<T> iter = items.iterator();
		while (iter.hasNext()) {
			T item = iter.next();
			if (TextUtils.isEmpty(item.getUuid()))
				iter.remove();
			else
				item.setDeleted(true);
		}
	}

    /**
     * swaps two items in the list
     *
     * @param fromItem the item to swap
     * @param toItem the item fromItem is exchanged with
     */
	public void swap(final T fromItem, final T toItem) {
		// Indices count deleted entries too; an item not in the list gives -1 and Collections.swap
		// throws.
		int index1 = items.indexOf(fromItem);
		int index2 = items.indexOf(toItem);

		Collections.swap(items, index1, index2);
	}

    /**
     * @param newList this list is added to the current items
     */
	public void addAll(final List<T> newList) {
		// Appends as given, with no duplicate check.
		items.addAll(newList);
	}
}
