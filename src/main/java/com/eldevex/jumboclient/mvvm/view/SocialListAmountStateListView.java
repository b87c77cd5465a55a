/*
 * Extends a swipe list so that an AmountStateViewHelper can wrap its adapter, claim touch gestures
 * and find item views by data position. When the helper intercepts a touch, the flag it sets makes
 * the next onTouchEvent consume that event without it reaching the swipe list. The position
 * conversions account for header views, so the helper works in adapter-data positions rather than
 * raw list positions.
 */
package com.eldevex.jumboclient.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.eldevex.jumboclient.application.ui.component.swipelistview.SwipeListView;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateViewHelper;

public class SocialListAmountStateListView extends SwipeListView implements AmountStateViewHelper.AmountList {
    private final AmountStateViewHelper amountStateListViewHelper;
    private boolean ignoreNextTouch = false;

    public SocialListAmountStateListView(final Context context) {
        super(context, 1, 1);
        amountStateListViewHelper = new AmountStateViewHelper(this);
    }

    public SocialListAmountStateListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        amountStateListViewHelper = new AmountStateViewHelper(this);
    }

    public SocialListAmountStateListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        amountStateListViewHelper = new AmountStateViewHelper(this);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // The list holds the adapter that the helper returns, not the one the caller passed in.
        super.setAdapter(amountStateListViewHelper.getAdapter(adapter));
    }


    public void closeAmountView(final boolean shouldCancel) {
        amountStateListViewHelper.closeAmountView(shouldCancel);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The flag is overwritten on every intercept call, so it reflects only the latest decision
        // by the helper.
        ignoreNextTouch = amountStateListViewHelper.onInterceptTouchEvent(ev);
        return ignoreNextTouch || super.onInterceptTouchEvent(ev);
    }

    public void setAmountAnimationsEnabled(final boolean enabled) {
        amountStateListViewHelper.setAmountAnimationsEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // When the flag is set, the assignment resets it and its negation yields true, so the
        // event is consumed once and the next one reaches super.
        return ignoreNextTouch ? !(ignoreNextTouch = false) : super.onTouchEvent(ev);
    }

    @Override
    public View getAmountChildForPosition(final int position) {
        // Maps a data position to a visible child index: position 5 with one header and first
        // visible position 3 gives child 3.
        return getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
    }

    @Override
    public int getAmountPositionForView(View child) {
        return getPositionForView(child) - getHeaderViewsCount();
    }

    @Override
    public int getAmountChildCount() {
        return getChildCount();
    }

    @Override
    public View getAmountChildForIndex(final int index) {
        return getChildAt(index);
    }

    public interface AmountChangeListener {
        /**
         * Called when the amount for an item is changed
         *
         * @param position of the item that changed
         * @param newAmount new amount for the item
         */
        void onAmountChange(int position, int newAmount);
    }
}
