/*
 * Chains several BaseAdapters into one list adapter, showing each adapter's rows after those of
 * the adapters added before it. Each position query walks the adapters in order, subtracting each
 * adapter's count until the position falls inside one, and then delegates with that local
 * position. View types are offset by the summed type counts of earlier adapters, so types from
 * different adapters stay distinct. An observer registered on each added adapter forwards its
 * change and invalidation events to this adapter's own observers.
 */
package com.eldevex.jumboclient.modules.ui.fragment.promotions;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {

    /**
     * List order is row order; getListOfAdapters returns this same list, so changes made through
     * it reorder rows directly.
     */
    private final List<BaseAdapter> listOfAdapters = new ArrayList<BaseAdapter>();

    /**
     * Add an Adapter to the group.
     * <p/>
     * Adapter will be shown in the list in the order it is added.
     *
     * @param adapter The adapter to add to the group
     */
    public void addAdapter(BaseAdapter adapter) {
        listOfAdapters.add(adapter);
        adapter.registerDataSetObserver(new PassThroughDataSetObserver());
    }

    /**
     * Inserting at an index shifts the rows of all later adapters down by the new adapter's count.
     */
    public void addAdapter(int position, BaseAdapter adapter) {
        listOfAdapters.add(position, adapter);
        adapter.registerDataSetObserver(new PassThroughDataSetObserver());
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Adapter adapter : listOfAdapters) {
            total += adapter.getCount();
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        // With adapters of 3 and 5 rows, position 4 is past the first, becomes 1 and returns the
        // second adapter's item 1; positions past the total give null.
        for (Adapter adapter : listOfAdapters) {
            int size = adapter.getCount();
            if (position < size) {
                return adapter.getItem(position);
            }
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        for (Adapter adapter : listOfAdapters) {
            int size = adapter.getCount();
            if (position < size) {
                return adapter.getItemId(position);
            }
            position -= size;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Adapter adapter : listOfAdapters) {
            int size = adapter.getCount();
            if (position < size) {
                return adapter.getView(position, convertView, parent);
            }
            position -= size;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With adapter A holding 3 rows and 2 view types followed by B, position 3 is B's row 0
        // and gets type 2 plus B's own type; positions past the end give 0.
        int typeOffset = 0;
        int result = 0;
        for (Adapter adapter : listOfAdapters) {
            int size = adapter.getCount();
            if (position < size) {
                result = typeOffset + adapter.getItemViewType(position);
                break;
            }
            position -= size;
            typeOffset += adapter.getViewTypeCount();
        }
        return result;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each row, which delegates to the owning
        // adapter.
        return false;
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (Adapter piece : listOfAdapters) {
            count += piece.getViewTypeCount();
        }
        // Never below 1, because ListView rejects adapters reporting fewer than one view type.
        return (count == 0) ? 1 : count;
    }

    @Override
    public boolean isEnabled(int position) {
        for (BaseAdapter adapter : listOfAdapters) {
            int size = adapter.getCount();
            if (position < size) {
                return adapter.isEnabled(position);
            }
            position -= size;
        }
        return false;
    }

    /**
     * Turns a row index local to the given adapter into a merged position by adding the counts of
     * the adapters before it, matched by identity; 2 in the second of adapters with 3 and 5 rows
     * gives 5. An adapter not in the list yields the total count.
     */
    public int getAbsolutePositionForAdapterPosition(Adapter adapter, int position) {

        int pos = 0;

        for (ListAdapter sectionAdapter : listOfAdapters) {
            if (adapter == sectionAdapter) {
                pos += position;
                break;
            }
            pos += sectionAdapter.getCount();
        }

        return pos;
    }

    /**
     * Returns the adapter owning the merged position, or null past the end.
     */
    public Adapter getAdapterForPosition(int position) {

        for (ListAdapter adapter : listOfAdapters) {
            int size = adapter.getCount();
            if (position < size) {
                return adapter;
            }
            position -= size;
        }
        return null;
    }

    public void clearData() {

        listOfAdapters.clear();
    }

    public List<BaseAdapter> getListOfAdapters() {

        return listOfAdapters;
    }

    /**
     * Classifies each adapter by the view type of its first row, calling getItemViewType(0) even
     * when an adapter has no rows.
     */
    public List<BaseAdapter> getAdaptersForType(int adapterType) {

        List<BaseAdapter> ar = new ArrayList<BaseAdapter>();
        for (BaseAdapter adapter : listOfAdapters) {
            if (adapter.getItemViewType(0) == adapterType) {
                ar.add(adapter);
            }
        }
        return ar;
    }

    private class PassThroughDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            MergeAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            MergeAdapter.this.notifyDataSetInvalidated();
        }
    }

}
