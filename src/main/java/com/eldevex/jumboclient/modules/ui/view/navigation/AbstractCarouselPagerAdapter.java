package com.eldevex.jumboclient.modules.ui.view.navigation;

import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter over a list of items that remembers the page view of each position, so callers can
 * reach the view shown for a position.
 */
public abstract class AbstractCarouselPagerAdapter<T> extends PagerAdapter {

    private final List<T> items = new ArrayList<>();
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * Replaces the items by the given ones; null clears them.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        views.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * @return the item at the position, or null when the position is outside the items
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Remembers the view instantiated for the position.
     */
    protected void setViewPosition(int position, View view) {
        views.put(position, view);
    }

    /**
     * @return the view last instantiated for the position, or null
     */
    public View getView(int position) {
        return views.get(position);
    }
}
