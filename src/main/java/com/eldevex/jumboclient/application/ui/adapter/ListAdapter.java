package com.eldevex.jumboclient.application.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BaseAdapter} over a list of items; subclasses only build the row views. Every change of
 * the list notifies the attached views.
 */
public abstract class ListAdapter<T> extends BaseAdapter {

    private List<T> list = new ArrayList<>();

    /**
     * @return the backing list; changes made to it show after the next notifyDataSetChanged
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the items by a copy of the given list; null clears them.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the given items; null adds nothing.
     */
    public void add(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
