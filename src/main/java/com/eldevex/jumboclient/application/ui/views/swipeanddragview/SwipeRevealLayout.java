/*
 * Sliding is driven by ViewDragHelper. isOpen records the wanted state and onLayout re-applies it
 * after each layout; open, close and a released drag all change it. A drag is clamped between
 * closed and fully open, and animated moves settle frame by frame through computeScroll.
 */
package com.eldevex.jumboclient.application.ui.views.swipeanddragview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.obdalio.legacy_uicomponent.R;

/**
 * A row whose main view (the last child) can be dragged sideways to reveal the view behind it (the
 * first child), e.g. a delete button. A release past half the secondary view's width, or a fling,
 * opens the row; anything else closes it again.
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * Values of the dragEdge attribute. With LEFT the secondary view sits at the left and the main
     * view slides right to open; with RIGHT, the default, it is the other way round.
     */
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    /**
     * Release speed, in pixels per second, above which a release counts as a fling.
     */
    private static final int DEFAULT_FLING_VELOCITY = 300;

    private View mainView;
    private View secondaryView;
    private int dragEdge = DRAG_EDGE_RIGHT;
    private int flingVelocity = DEFAULT_FLING_VELOCITY;
    /**
     * Horizontal distance from the down point after which the parent is told not to intercept; it
     * is 0 by default, so any sideways move does this.
     */
    private int minDistRequestDisallowParent;
    private boolean isOpen;
    private float dragStartX;
    private final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout);
            dragEdge = a.getInteger(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT);
            flingVelocity = a.getInteger(R.styleable.SwipeRevealLayout_flingVelocity, DEFAULT_FLING_VELOCITY);
            minDistRequestDisallowParent = a.getDimensionPixelSize(R.styleable.SwipeRevealLayout_minDistRequestDisallowParent, 0);
            a.recycle();
        }
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first and last children take part. With one child there is no secondary view,
        // and the row cannot be dragged.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(getChildCount() - 1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The layout is as large as its largest child. For example, children 360 and 80 px
            // wide give 360, which resolveSize then fits to the spec.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (secondaryView != null) {
            int secondaryWidth = secondaryView.getMeasuredWidth();
            // Example: a row width of 360 and a secondary width of 80 with the right edge give
            // left 280. The secondary view is laid out first so that openLeft reads its new width
            // when placing the main view.
            int left = dragEdge == DRAG_EDGE_LEFT ? 0 : width - secondaryWidth;
            secondaryView.layout(left, 0, left + secondaryWidth, secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            // Layout resets child positions, so an open row is put back at its open offset.
            int left = isOpen ? openLeft() : 0;
            mainView.layout(left, 0, left + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
        }
    }

    public boolean isOpened() {
        return isOpen;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        // Stored even without a main view or before the first layout, so the next onLayout applies
        // it.
        isOpen = open;
        if (mainView == null) {
            return;
        }
        int left = open ? openLeft() : 0;
        if (animation) {
            // The helper moves the view step by step; the invalidate makes computeScroll run for
            // each step.
            dragHelper.smoothSlideViewTo(mainView, left, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Moves by the difference from the current left, without a new layout.
            mainView.offsetLeftAndRight(left - mainView.getLeft());
        }
    }

    private int openLeft() {
        int secondaryWidth = secondaryView == null ? 0 : secondaryView.getWidth();
        // Example: a secondary width of 80 gives 80 for the left edge and -80 for the right edge;
        // it is 0 when there is no secondary view.
        return dragEdge == DRAG_EDGE_LEFT ? secondaryWidth : -secondaryWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragStartX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - dragStartX) > minDistRequestDisallowParent && getParent() != null) {
            // A sideways drag keeps a scrolling parent from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The helper decides whether to take the gesture; once it does, events go to onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A row with no secondary view never starts a drag.
            return child == mainView && secondaryView != null;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int open = openLeft();
            // Keeps left between closed and open: for an open offset of -80 the range is [-80, 0],
            // and for 80 it is [0, 80].
            return Math.max(Math.min(left, Math.max(0, open)), Math.min(0, open));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A zero range tells the helper that the view cannot move sideways.
            return secondaryView == null ? 0 : secondaryView.getWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean towardsOpen = dragEdge == DRAG_EDGE_LEFT ? xvel > flingVelocity : xvel < -flingVelocity;
            boolean towardsClose = dragEdge == DRAG_EDGE_LEFT ? xvel < -flingVelocity : xvel > flingVelocity;
            boolean open;
            if (towardsOpen) {
                open = true;
            } else if (towardsClose) {
                open = false;
            } else {
                // Example: an open offset of -80 and a left of -50 give 50 > 40, so the row opens.
                open = Math.abs(releasedChild.getLeft()) > Math.abs(openLeft()) / 2;
            }
            isOpen = open;
            dragHelper.settleCapturedViewAt(open ? openLeft() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
