/*
 * A drag-capable list that paints a category header bitmap over the first row of each run of rows
 * sharing a category id. A CategoryAdapter is wrapped in CategoryWrapAdapter, whose getView
 * renders the header into a bitmap keyed by list position; dispatchDraw then paints those bitmaps
 * over the visible children. An observer on the CategoryAdapter, active while attached, clears the
 * bitmaps on every data change so getView rebuilds them.
 */
package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eldevex.jumboclient.application.ui.component.BrightListDragView;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.CategoryAdapter;

import java.util.ArrayList;

/**
 * this listview draws categories for each section of items which include the same category
 * the items of one category must follow each other
 */
public class CategoryListView extends BrightListDragView {

    private CategoryAdapter categoryAdapter = null;
    /**
     * Header bitmaps keyed by list position, header rows included; filled only in getView and
     * emptied on data change and on attach.
     */
    private final SparseArray<Bitmap> categoryBitmaps = new SparseArray<Bitmap>();
    private final CategoryDataSetObserver categoryObserver = new CategoryDataSetObserver();
    private boolean categoryObserverRegistered = false;

    public CategoryListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs,defStyle);
    }

    public void setAdapter(final ListAdapter adapter) {
        if(adapter instanceof CategoryAdapter) {
            // Only a CategoryAdapter gets the category wrapper and the bitmap-clearing observer;
            // other adapters pass straight through.
            super.setAdapter(new CategoryWrapAdapter(null,null, adapter));
            observeCategoryAdapter((CategoryAdapter) adapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    protected void setAdapter(final BrightListDragView.WrapAdapter adapter) {
        if(adapter.getWrappedAdapter() instanceof CategoryAdapter) {
            observeCategoryAdapter((CategoryAdapter) adapter.getWrappedAdapter());
        }

        super.setAdapter(adapter);
    }

    private void observeCategoryAdapter(final CategoryAdapter adapter) {
        // Unregistering first detaches the observer from the previous adapter before the field is
        // overwritten; otherwise that adapter would keep clearing this list's bitmaps.
        unregisterCategoryObserver();
        categoryAdapter = adapter;
        registerCategoryObserver();
    }

    private void registerCategoryObserver() {
        if (categoryAdapter != null && !categoryObserverRegistered) {
            categoryAdapter.registerDataSetObserver(categoryObserver);
            categoryObserverRegistered = true;
        }
    }

    private void unregisterCategoryObserver() {
        if (categoryAdapter != null && categoryObserverRegistered) {
            categoryAdapter.unregisterDataSetObserver(categoryObserver);
        }
        categoryObserverRegistered = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer was off while detached, so bitmaps from before may no longer match the
        // data.
        categoryBitmaps.clear();
        registerCategoryObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterCategoryObserver();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so each header bitmap lands on top of its row, at x 0 and the
        // row's top edge.
        super.dispatchDraw(canvas);

        View currentView = null;
        int position = -1;

        for (int i = 0; i < getChildCount(); i++) {
            currentView = getChildAt(i);

            position = getPositionForView(currentView);

            Bitmap b = categoryBitmaps.get(position);
            if (b != null) {

                canvas.drawBitmap(b, 0, currentView.getTop(), null);
            }

        }
    }

    /**
     *this create the categories view for each position and saves it as bitmap
     */
    protected class CategoryWrapAdapter extends WrapAdapter {
        public CategoryWrapAdapter(ArrayList<ListView.FixedViewInfo> headerViewInfos, ArrayList<ListView.FixedViewInfo> footerViewInfos, ListAdapter adapter) {
            super(headerViewInfos, footerViewInfos, adapter);
        }

        public View getView(final int position, final View convertView, final ViewGroup parent) {

            final int categoryId = categoryAdapter.getCategoryId(position);
            // For position 0 the previous id is set to -2, so the first row starts a category
            // unless its own id is also -2.
            final int prevCategoryId = position <= 0 ? -2 : categoryAdapter.getCategoryId(position-1);

            View row;
            // Header count is added so keys match getPositionForView in dispatchDraw; with one
            // header, adapter position 3 is stored under key 4. A key already present skips
            // re-rendering.
            if ((categoryId != prevCategoryId) && categoryBitmaps.indexOfKey(getHeaderViewsCount() + position) < 0) {

                View categoryView = categoryAdapter.getCategoryView(categoryId, position);

                categoryView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // The header is not added to the view hierarchy here, so it is measured and laid
                // out by hand; AT_MOST lets it size itself up to the list's measured size.
                categoryView.measure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.AT_MOST));

                categoryView.layout(0, 0, categoryView.getMeasuredWidth(), categoryView.getMeasuredHeight());

                // A header that measures to zero size gets no bitmap.
                if (categoryView.getMeasuredWidth() > 0 && categoryView.getHeight() > 0) {
                    Bitmap b = Bitmap.createBitmap(categoryView.getWidth(), categoryView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    categoryView.draw(c);

                    categoryBitmaps.append(getHeaderViewsCount() + position, b);
                }

                row = super.getView(position, convertView, parent);
            } else {
                row = super.getView(position, convertView, parent);
            }

            return row;
        }
    }

    private class CategoryDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            // Any data change can shift which rows start a category, so every cached bitmap is
            // dropped.
            categoryBitmaps.clear();
        }
    }
}
