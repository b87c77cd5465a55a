/*
 * Tracks which list row, by adapter position, has an open quantity selector, and closes it when
 * needed. Rows report opening and closing through the OnAmountOpenListener callbacks, and opening
 * a different row first closes the one already open. On a touch down outside the open selector,
 * onInterceptTouchEvent closes it and asks the list to consume the gesture, unless the touch lands
 * on another selector. All row lookups go through the AmountList interface rather than the list
 * view directly.
 */
package com.eldevex.jumboclient.application.ui.views.amountview;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

public class AmountStateViewHelper implements AmountRow.OnAmountOpenListener {
    /**
     * Sentinel meaning no row is open or animating.
     */
    private final int INVALIDPOSITION = -1;

    /** Current open position */
    private int mAmountOpenPosition = INVALIDPOSITION;
    /** Position to perform the animation on */
    private int mAmountAnimatePosition = INVALIDPOSITION;
    private boolean isAmountAnimationsEnabled = true;
    private final AmountList amountList;

    public AmountStateViewHelper(AmountList amountList) {
        this.amountList = amountList;
    }

    public ListAdapter getAdapter(ListAdapter adapter) {
        return new AmountStateWrapAdapter(adapter);
    }

    public void closeAmountView(boolean shouldDismiss) {
        if (mAmountOpenPosition != INVALIDPOSITION) {
            View openView = amountList.getAmountChildForPosition(mAmountOpenPosition);
            // the open row may have been scrolled out of view
            if (openView != null) {
                QuantitySelectorView quantitySelector = openView.findViewById(R.id.qsv_main);
                // Closing goes through the selector's view model, not through the row view itself.
                quantitySelector.getViewModel().close();
            }
            mAmountAnimatePosition = INVALIDPOSITION;
            mAmountOpenPosition = INVALIDPOSITION;
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Gestures with more than one pointer are always intercepted, so rows never receive
        // multi-touch.
        if (ev.getPointerCount() > 1) {
            return true;
        }

        // Only a down event while a row is open is examined; moves and ups pass through untouched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mAmountOpenPosition != INVALIDPOSITION) {

            if (!isOpenAmountViewTouched(ev)) {
                View row = amountList.getAmountChildForPosition(mAmountOpenPosition);
                if (row != null) {
                    QuantitySelectorView quantitySelector = row.findViewById(R.id.qsv_main);
                    quantitySelector.getViewModel().close();
                }
                mAmountOpenPosition = INVALIDPOSITION;
                // Returns true, so the list consumes the gesture, only when the down lands outside
                // every visible selector. For example, with row 2 open, a tap on row 4's selector
                // closes row 2, returns false and lets row 4 handle the tap.
                return !isAnyAmountViewTouched((int) ev.getRawX(), (int) ev.getRawY());
            }
        }

        return false;
    }

    private boolean isOpenAmountViewTouched(MotionEvent ev) {
        View row = amountList.getAmountChildForPosition(mAmountOpenPosition);
        if (row != null) {
            // The raw touch coordinates are tested against the selector's global visible
            // rectangle.
            return isAmountViewTouched((QuantitySelectorView) row.findViewById(R.id.qsv_main), (int) ev.getRawX(), (int) ev.getRawY());
        }
        return false;
    }

    private boolean isAnyAmountViewTouched(int touchX, int touchY) {
        // Iterates visible child indexes, not data positions; rows without a selector are skipped.
        for (int i = 0; i < amountList.getAmountChildCount(); i++) {
            View row = amountList.getAmountChildForIndex(i);
            if (row != null) {
                QuantitySelectorView quantitySelector = row.findViewById(R.id.qsv_main);
                if (quantitySelector != null && isAmountViewTouched(quantitySelector, touchX, touchY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isAmountViewTouched(View editView, int touchX, int touchY) {
        Rect rect = new Rect();
        // Only the visible part of the view is counted, so a clipped selector reacts only within
        // its visible area.
        editView.getGlobalVisibleRect(rect);
        return rect.contains(touchX, touchY);
    }

    @Override
    public void onAmountClose(View v) {
        mAmountOpenPosition = INVALIDPOSITION;
    }

    /** Enable or disable amount animations */
    public void setAmountAnimationsEnabled(boolean isAmountAnimationsEnabled) {
        this.isAmountAnimationsEnabled = isAmountAnimationsEnabled;
    }

    @Override
    public void onAmountOpen(View v) {
        int position = amountList.getAmountPositionForView(v);
        // Reopening the same row keeps it open; opening a different row first closes the previous
        // one.
        if (mAmountOpenPosition != INVALIDPOSITION && mAmountOpenPosition != position) {
            closeAmountView(true);
        }
        mAmountOpenPosition = position;
    }

    /**
     * Passing null header and footer lists makes HeaderViewListAdapter treat them as empty.
     * getView simply delegates to the wrapped adapter.
     */
    private static class AmountStateWrapAdapter extends HeaderViewListAdapter {

        public AmountStateWrapAdapter(ListAdapter adapter) {
            super(null, null, adapter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            return row;
        }
    }

    /**
     * Positions here are adapter data positions without headers; indexes are visible child
     * indexes.
     */
    public interface AmountList {
        int getAmountChildCount();

        int getAmountPositionForView(View v);

        View getAmountChildForIndex(int index);

        View getAmountChildForPosition(int position);
    }

    public interface AmountChangeListener {
        void onAmountChange(int oldCount, int newCount);
    }

}
