package com.eldevex.jumboclient.application.ui.component.swipelistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obdalio.legacy.ui.R;

/**
 * A ListView whose rows slide sideways. Each row holds a front view over a back view; swiping the
 * front view to the left opens the row and shows the back view (for example a delete button),
 * swiping it back or tapping another row closes it. Positions passed to the
 * {@link SwipeListViewListener} are list positions, headers included.
 */
public class SwipeListView extends ListView {

    private static final long ANIMATION_TIME = 200;

    private int swipeFrontView;
    private int swipeBackView;

    /**
     * The part of the front view, in pixels from the left edge, that stays visible on an open row.
     */
    private float offsetLeft = 0;

    private boolean swipeEnabled = true;

    private SwipeListViewListener swipeListViewListener;

    private final SparseBooleanArray opened = new SparseBooleanArray();

    private final int touchSlop;

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downFrontView;
    private float downTranslation;
    private boolean swiping;

    private ListAdapter observedAdapter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            opened.clear();
            onListChanged();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    /**
     * @param swipeBackView  id of the back view of a row
     * @param swipeFrontView id of the front view of a row
     */
    public SwipeListView(Context context, int swipeBackView, int swipeFrontView) {
        super(context);
        this.swipeBackView = swipeBackView;
        this.swipeFrontView = swipeFrontView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipeBackView = R.id.sl_row_back;
        swipeFrontView = R.id.row_container;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListViewListener(SwipeListViewListener swipeListViewListener) {
        this.swipeListViewListener = swipeListViewListener;
    }

    /**
     * Called when the adapter data changed; every row is closed by then.
     */
    protected void onListChanged() {
        if (swipeListViewListener != null) {
            swipeListViewListener.onListChanged();
        }
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        opened.clear();
    }

    /**
     * @return the width of the back view of the first visible row that has one, else 0
     */
    public int getBackViewWidth() {
        for (int i = 0; i < getChildCount(); i++) {
            View back = getChildAt(i).findViewById(swipeBackView);
            if (back != null) {
                return back.getWidth();
            }
        }
        return 0;
    }

    public boolean hasOpenedtems() {
        for (int i = 0; i < opened.size(); i++) {
            if (opened.valueAt(i)) {
                return true;
            }
        }
        return false;
    }

    public void openAnimate(int position) {
        View front = getFrontView(position);
        if (front != null) {
            animateTo(front, position, true);
        } else {
            opened.put(position, true);
        }
    }

    public void closeAnimate(int position) {
        View front = getFrontView(position);
        if (front != null) {
            animateTo(front, position, false);
        } else {
            opened.delete(position);
        }
    }

    public void closeOpenedItems() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.valueAt(i)) {
                closeAnimate(opened.keyAt(i));
            }
        }
    }

    /**
     * Collapses the row at the position and then reports it through onDismiss, so the listener can
     * remove the item from the adapter.
     */
    public void dismiss(final int position) {
        final View row = getChildAt(position - getFirstVisiblePosition());
        opened.delete(position);
        if (row == null) {
            notifyDismiss(position);
            return;
        }
        final ViewGroup.LayoutParams params = row.getLayoutParams();
        final int originalHeight = row.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(ANIMATION_TIME);
        animator.addUpdateListener(animation -> {
            params.height = (Integer) animation.getAnimatedValue();
            row.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The recycled row gets its own height and position back before the list rebinds it.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                row.setLayoutParams(params);
                View front = row.findViewById(swipeFrontView);
                if (front != null) {
                    front.setTranslationX(0);
                }
                notifyDismiss(position);
            }
        });
        animator.start();
    }

    private void notifyDismiss(int position) {
        if (swipeListViewListener != null) {
            swipeListViewListener.onDismiss(new int[]{position});
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Rows are recycled, so each visible front view is put back where its position's state says.
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            View front = child.findViewById(swipeFrontView);
            if (front != null && !(swiping && front == downFrontView)) {
                front.setTranslationX(opened.get(first + i) ? getOpenTranslation(child) : 0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled && handleSwipeTouch(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled && handleSwipeTouch(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * @return true while the gesture is a swipe, so the list itself does not scroll or click
     */
    private boolean handleSwipeTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                downPosition = pointToPosition((int) downX, (int) downY);
                downFrontView = getFrontView(downPosition);
                downTranslation = downFrontView != null ? downFrontView.getTranslationX() : 0;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (downFrontView == null) {
                    return false;
                }
                float deltaX = ev.getX() - downX;
                float deltaY = ev.getY() - downY;
                if (!swiping) {
                    if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                        swiping = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (swipeListViewListener != null) {
                            if (opened.get(downPosition)) {
                                swipeListViewListener.onStartClose(downPosition, deltaX > 0);
                            } else {
                                swipeListViewListener.onStartOpen(downPosition, 0, deltaX > 0);
                            }
                        }
                    } else {
                        return false;
                    }
                }
                View row = getChildAt(downPosition - getFirstVisiblePosition());
                float openTranslation = row != null ? getOpenTranslation(row) : 0;
                float translation = Math.max(openTranslation, Math.min(0, downTranslation + deltaX));
                downFrontView.setTranslationX(translation);
                if (swipeListViewListener != null) {
                    swipeListViewListener.onMove(downPosition, translation);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (swiping) {
                    View row = getChildAt(downPosition - getFirstVisiblePosition());
                    float openTranslation = row != null ? getOpenTranslation(row) : 0;
                    // Past half of the opening distance the row opens, otherwise it closes again.
                    boolean open = openTranslation < 0 && downFrontView.getTranslationX() < openTranslation / 2;
                    animateTo(downFrontView, downPosition, open);
                    swiping = false;
                    downFrontView = null;
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && downFrontView != null
                        && Math.abs(ev.getX() - downX) <= touchSlop && Math.abs(ev.getY() - downY) <= touchSlop) {
                    if (opened.get(downPosition)) {
                        closeAnimate(downPosition);
                    } else if (swipeListViewListener != null) {
                        swipeListViewListener.onClickFrontView(downPosition);
                    }
                }
                downFrontView = null;
                return false;
            }
            default:
                return false;
        }
    }

    private View getFrontView(int position) {
        if (position == INVALID_POSITION) {
            return null;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        return row != null ? row.findViewById(swipeFrontView) : null;
    }

    /**
     * @return the translation of the front view of an open row: left by the row width less the
     * left offset, or by the width of the back view when no offset is set
     */
    private float getOpenTranslation(View row) {
        if (offsetLeft > 0) {
            return -(row.getWidth() - offsetLeft);
        }
        View back = row.findViewById(swipeBackView);
        return back != null ? -back.getWidth() : 0;
    }

    private void animateTo(final View front, final int position, final boolean open) {
        View row = getChildAt(position - getFirstVisiblePosition());
        float target = open && row != null ? getOpenTranslation(row) : 0;
        final boolean wasOpen = opened.get(position);
        if (open) {
            opened.put(position, true);
        } else {
            opened.delete(position);
        }
        front.animate().translationX(target).setDuration(ANIMATION_TIME).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                front.animate().setListener(null);
                if (swipeListViewListener == null || wasOpen == open) {
                    return;
                }
                if (open) {
                    swipeListViewListener.onOpened(position, false);
                } else {
                    swipeListViewListener.onClosed(position, true);
                }
            }
        });
    }
}
