/*
 * A swipeable list that routes its adapter, touch interception and row lookups through an
 * AmountStateViewHelper and exposes itself to that helper through the AmountList interface.
 * setAdapter hands the superclass the adapter returned by the helper, not the caller's adapter.
 * When the helper claims a touch during interception, a flag makes the next onTouchEvent swallow
 * one event. The lookup methods convert between item positions that exclude header rows and
 * indexes of the currently attached child views.
 */
package com.eldevex.jumboclient.application.ui.views.amountview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.eldevex.jumboclient.application.ui.component.swipelistview.SwipeListView;

public class FavoritesAmountStateListView extends SwipeListView implements AmountStateViewHelper.AmountList {

    /**
     * The helper is built in a field initializer, so it exists before any constructor body runs
     * and receives this list as its AmountList.
     */
    private final AmountStateViewHelper amountStateListViewHelper = new AmountStateViewHelper(this);
    /**
     * Set on every interception call and cleared after one swallowed touch event.
     */
    private boolean ignoreNextTouch = false;

    public FavoritesAmountStateListView(Context context) {
        super(context, 1, 1);
    }

    public FavoritesAmountStateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoritesAmountStateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(amountStateListViewHelper.getAdapter(adapter));
    }

    public void closeAmountView(boolean handleRemoveAmount) {
        amountStateListViewHelper.closeAmountView(handleRemoveAmount);
    }

    /**
     * When the amount helper intercepts the touch, the following touch event is consumed
     * in {@link #onTouchEvent(MotionEvent)} instead of being passed to the list.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The assignment runs on every call, so a false from the helper also clears a stale flag;
        // the superclass is consulted only when the helper declines.
        return (ignoreNextTouch = amountStateListViewHelper.onInterceptTouchEvent(ev)) || super.onInterceptTouchEvent(ev);
    }

    public void setAmountAnimationsEnabled(boolean amountAnimationsEnabled) {
        amountStateListViewHelper.setAmountAnimationsEnabled(amountAnimationsEnabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ignoreNextTouch) {
            // Clearing first means only a single event is swallowed per interception.
            ignoreNextTouch = false;
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public View getAmountChildForPosition(int position) {
        // Maps an item position to a visible child index; for position 3 with 1 header and first
        // visible position 2, this reads child 2.
        return getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
    }

    @Override
    public int getAmountPositionForView(View view) {
        // Subtracting headers makes header rows come out negative, the inverse of
        // getAmountChildForPosition.
        return getPositionForView(view) - getHeaderViewsCount();
    }

    @Override
    public int getAmountChildCount() {
        return getChildCount();
    }

    @Override
    public View getAmountChildForIndex(int index) {
        // Raw child index, so header views are included.
        return getChildAt(index);
    }

    public interface AmountChangeListener {
        void onAmountChange(int position, int newQuantity);
    }

}
