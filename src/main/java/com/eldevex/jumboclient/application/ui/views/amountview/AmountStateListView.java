/*
 * Extends ListView so that AmountStateViewHelper can track which row's quantity selector is open
 * and close it when the user touches elsewhere. Every adapter is wrapped by the helper before
 * being set. The AmountList methods translate between adapter data positions and visible child
 * views, taking header views and scroll offset into account. When the helper intercepts a touch,
 * the next touch event is swallowed here instead of reaching the ListView.
 */
package com.eldevex.jumboclient.application.ui.views.amountview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AmountStateListView extends ListView implements AmountStateViewHelper.AmountList {

    private final AmountStateViewHelper amountStateListViewHelper;
    private boolean ignoreNextTouch = false;

    public AmountStateListView(Context context) {
        super(context);
        amountStateListViewHelper = new AmountStateViewHelper(this);
    }

    public AmountStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        amountStateListViewHelper = new AmountStateViewHelper(this);
    }

    public AmountStateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        amountStateListViewHelper = new AmountStateViewHelper(this);
    }

    /**
     * Sets the adapter that provides the data and the views to represent the
     * data in this widget.
     * 
     * @param adapter The adapter to use to create this view's content.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(amountStateListViewHelper.getAdapter(adapter));
    }

    /**
     * Closes any open edit views
     */
    public void closeAmountView(boolean shouldDismiss) {
        amountStateListViewHelper.closeAmountView(shouldDismiss);
    }

    /**
     * @see android.widget.ListView#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The assignment stores the helper's result on every call, so the flag reflects the latest
        // intercept. When the helper returns true, ListView's own interception is skipped and
        // onTouchEvent swallows the next event.
        return (ignoreNextTouch = amountStateListViewHelper.onInterceptTouchEvent(ev)) || super.onInterceptTouchEvent(ev);
    }

    /** Enable or disable amount animations */
    public void setAmountAnimationsEnabled(boolean isAmountAnimationsEnabled) {
        amountStateListViewHelper.setAmountAnimationsEnabled(isAmountAnimationsEnabled);
    }

    /**
     * @see android.widget.ListView#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only one event is swallowed; the flag is then cleared, so later events reach ListView
        // again.
        if (ignoreNextTouch) {
            ignoreNextTouch = false;
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public View getAmountChildForPosition(int position) {
        // Converts a data position into a child index. For example, position 5 with 1 header and
        // first visible position 3 gives child 3. A row that is scrolled off screen gives an
        // out-of-range index, and getChildAt returns null.
        return getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
    }

    @Override
    public int getAmountChildCount() {
        return getChildCount();
    }

    @Override
    public View getAmountChildForIndex(int index) {
        return getChildAt(index);
    }

    @Override
    public int getAmountPositionForView(View view) {
        // getPositionForView counts header rows, so they are subtracted to get the adapter data
        // position used by the helper.
        return getPositionForView(view) - getHeaderViewsCount();
    }

    public interface AmountChangeListener {
        void onAmountChange(int oldCount, int newCount);
    }
}
