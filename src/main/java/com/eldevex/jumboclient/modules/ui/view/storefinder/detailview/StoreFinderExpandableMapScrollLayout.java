/*
 * Turns taps and vertical drags into opening, closing and maximizing of an expandable detail view,
 * which slides over the rest of the layout beneath a header. A drag moves farther than 10 pixels
 * is intercepted from the children and fed to a GestureDetector. A tap toggles between closed and
 * open. On Honeycomb and later, scroll steps either move the expandable view's Y or are forwarded
 * to its ScrollView, and on release the view snaps to closed or maximized. viewState holds the
 * logical state, the expandable view's DisplayState drives its layout, and the shared animator oa
 * slides its Y. Listener callbacks report each decision and each animation end. The child views
 * are looked up in onAttachedToWindow, so the state methods and touch handling need the layout
 * attached first.
 */
package com.eldevex.jumboclient.modules.ui.view.storefinder.detailview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.eldevex.jumboclient.R;

/**
 * ViewGroup for handling opening, closing, and dragging of StoreFinderExpandableMapLayout
 */
@SuppressLint("NewApi")
public class StoreFinderExpandableMapScrollLayout extends ViewGroup {

    /**
     * Length in milliseconds of every slide animation started here.
     */
    private static final int ANIMATION_DURATION = 150;

    /**
     * The three views below are looked up by id in onAttachedToWindow and stay null until then.
     */
    private StoreFinderExpandableMapLayout expandableView;
    private ScrollView contentView;
    private View headerView;


    /**
     * Logical state kept by this layout. During drags and animations it can differ from the
     * expandable view's DisplayState.
     */
    public static enum MapDetailViewState {
        CLOSED,
        OPEN,
        MAXIMIZED
    }

    private MapDetailViewState viewState = MapDetailViewState.CLOSED;
    /**
     * Set once setupScrollContentView has prepared a drag. From then on, scroll steps move the
     * view or the content. It is cleared on release.
     */
    private boolean isScrolling = false;

    /**
     * Non-"Animate" callbacks fire when a state change is decided, and the "Animate" ones when the
     * matching Y animation ends. onDrag fires after each drag step.
     */
    public static interface OnExpandListener {
        void onMaximize();

        void onMaximizeAnimate();

        void onExpand();

        void onExpandAnimate();

        void onDrag();

        void onCollapse();

        void onCollapseAnimate();
    }

    private OnExpandListener onExpandListener;

    /**
     * Sentinel for "no previous raw Y in this gesture". onScroll compares lastRawY against it to
     * spot the first step.
     */
    private final float INVALID_RAWY = 100000000000f;
    private float lastRawY = 100000000000f;

    /**
     * The tap-only listener is used before Honeycomb, since dragging relies on setY and property
     * animators.
     */
    private GestureDetector gestureDetector = null;
    /**
     * Most recent animator, kept so it can be cancelled before a programmatic change and so taps
     * are ignored while it runs.
     */
    private ObjectAnimator oa = null;
    /**
     * Set to 1 when the last drag step moved the finger up (raw Y fell) and to -1 when it moved
     * down; reset to 0 on release. snapToBorder reads it.
     */
    private int direction = 0;

    public StoreFinderExpandableMapScrollLayout(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            gestureDetector = new GestureDetector(context, new OpenCloseAndDragGestureListener());
        } else {
            gestureDetector = new GestureDetector(context, new OpenCloseGestureListener());
        }
    }

    public StoreFinderExpandableMapScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            gestureDetector = new GestureDetector(context, new OpenCloseAndDragGestureListener());
        } else {
            gestureDetector = new GestureDetector(context, new OpenCloseGestureListener());
        }

    }

    public StoreFinderExpandableMapScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            gestureDetector = new GestureDetector(context, new OpenCloseAndDragGestureListener());
        } else {
            gestureDetector = new GestureDetector(context, new OpenCloseGestureListener());
        }
    }

    /**
     * Position of the last ACTION_DOWN, used as the origin of the 10-pixel slop test.
     */
    private int lastY = -1;
    private int lastX = -1;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN falls through into the MOVE test, but the offset is zero then, so the down still
        // reaches the children. Down at y=100 then a move to y=112 gives 12 > 10, so the gesture
        // is taken over and later events come to onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = Math.round(ev.getY());
                lastX = Math.round(ev.getX());
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(lastY - Math.round(ev.getY())) > 10 || Math.abs(lastX - Math.round(ev.getX())) > 10) {
                    return true;
                }

        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventResponse = false;

        // Release is handled before the detector sees the event, so the drag state is final when
        // the snap is chosen.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isScrolling) {
                isScrolling = false;
                // Snaps only when the content is at its top. If the content had been scrolled, the
                // view stays where the drag left it.
                if (contentView.getScrollY() == 0) {
                    snapToBorder(direction);
                }
            }

            // With the sentinel restored, the next gesture's first scroll step only records its
            // position.
            lastRawY = INVALID_RAWY;
            direction = 0;
        }



        // onDown in the listener returns true, so this keeps the whole gesture coming to this
        // layout.
        eventResponse = gestureDetector.onTouchEvent(event);

        return eventResponse;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        expandableView = (StoreFinderExpandableMapLayout) this.findViewById(R.id.expandable_wrapper_view);
        contentView = (ScrollView) this.findViewById(R.id.enpandable_info_view);
        // Stops the content being pulled past its edges, so dragging at the top moves the panel
        // instead.
        contentView.setOverScrollMode(OVER_SCROLL_NEVER);
        headerView = this.findViewById(R.id.main_info_view);
    }

    /**
     * Applies both states at once, with no animation and no listener calls.
     */
    public void setViewState(MapDetailViewState state) {
        viewState = state;
        switch (state) {
            case CLOSED:
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.CLOSED);
                break;
            case OPEN:
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.OPEN);
                break;
            case MAXIMIZED:
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);
                break;
        }
    }

    /**
     * Negative means the finger last moved down, so the view closes. Otherwise it maximizes.
     */
    private void snapToBorder(int direction) {
        if (direction < 0) {
            snapToClosed(expandableView);
        } else {
            snapToMax(expandableView);
        }
    }

    private void snapToMax(StoreFinderExpandableMapLayout expandableView) {
        // The current Y is the offset from the top. During a drag the display state is already
        // MAXIMIZED, so the animation runs from this Y to 0 and the distance is not used.
        int distance = (int) expandableView.getY();

        // onMaximize fires only on a real change of state.
        if (viewState != MapDetailViewState.MAXIMIZED) {
            viewState = MapDetailViewState.MAXIMIZED;
            if (onExpandListener != null) {
                onExpandListener.onMaximize();
            }
        }

        animateMaximizeCompatibility(expandableView, distance);
    }

    private void snapToClosed(StoreFinderExpandableMapLayout expandableView) {
        // Y at which only the header still shows. With a height of 800 and a header of 120, this
        // is 680; a view at Y=200 then slides 480 down to 680.
        int fullDistance = getHeight() - headerView.getHeight();
        int distance = (int) (fullDistance - expandableView.getY());

        if (viewState != MapDetailViewState.CLOSED) {
            viewState = MapDetailViewState.CLOSED;
            if (onExpandListener != null) {
                onExpandListener.onCollapse();
            }
        }

        animateHideCompatibility(expandableView, distance);
    }

    /**
     * Android's cancel also delivers onAnimationEnd, so the end handler of the previous slide
     * still runs.
     */
    private void cancelAnimator() {
        if (oa != null) {
            oa.cancel();
        }
    }

    /**
     * On Honeycomb and later, slides down over the full closed distance from the current Y, and
     * only onCollapseAnimate is sent. Earlier versions switch at once and call onCollapse.
     */
    public void hideExpandableView() {
        if (viewState != MapDetailViewState.CLOSED) {
            cancelAnimator();
            viewState = MapDetailViewState.CLOSED;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                animateHideCompatibility(expandableView, this.getHeight() - headerView.getHeight());
            } else {
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.CLOSED);
                expandableView.requestLayout();
                if (onExpandListener != null) {
                    onExpandListener.onCollapse();
                }
            }
        }
    }

    public void showExpandableView() {
        if (viewState != MapDetailViewState.OPEN) {
            viewState = MapDetailViewState.OPEN;
            cancelAnimator();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // One-shot listener: once the new display state has been laid out, the change in
                // this layout's height is the distance to slide in from. An old height of 120 and
                // a new one of 500 give 380, so the view rises from Y+380 to Y.
                this.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right,
                                               int bottom, int oldLeft, int oldTop, int oldRight,
                                               int oldBottom) {
                        // Removed first so it handles exactly one layout pass.
                        removeOnLayoutChangeListener(this);
                        int oldH = oldBottom - oldTop;
                        int newH = bottom - top;
                        animateShowCompatibility(expandableView, newH - oldH);
                    }
                });
                // Set after the listener is registered, so the layout pass this triggers is the
                // one it sees.
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.OPEN);
                expandableView.requestLayout();
            } else {
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.OPEN);
                expandableView.requestLayout();
                if (onExpandListener != null) {
                    onExpandListener.onExpand();
                }
            }
        }
    }

    /**
     * Same layout-then-animate pattern as showExpandableView. The listener gets onMaximizeAnimate
     * at the end but no onMaximize.
     */
    public void maximizeExpandableView() {
        if (viewState != MapDetailViewState.MAXIMIZED) {
            viewState = MapDetailViewState.MAXIMIZED;
            cancelAnimator();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right,
                                               int bottom, int oldLeft, int oldTop, int oldRight,
                                               int oldBottom) {
                        removeOnLayoutChangeListener(this);
                        int oldH = oldBottom - oldTop;
                        int newH = bottom - top;
                        animateMaximizeCompatibility(expandableView, newH - oldH);
                    }
                });
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);
                expandableView.requestLayout();
            } else {
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);
                expandableView.requestLayout();
            }
        }

    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }


    @SuppressLint("NewApi")
    private void animateMaximizeCompatibility(final StoreFinderExpandableMapLayout expandableView, int distance) {

        // If already MAXIMIZED (after a drag), slides from the current Y to 0. Otherwise it
        // switches the layout now and slides up into place from distance below.
        if (expandableView.getDisplayState() == StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED) {
            oa = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY(), 0);
        } else {
            expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);
            oa = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY() + distance, expandableView.getY());
        }

        oa.setDuration(ANIMATION_DURATION);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onExpandListener != null) {
                    onExpandListener.onMaximizeAnimate();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    @SuppressLint("NewApi")
    private void animateShowCompatibility(final StoreFinderExpandableMapLayout expandableView, int distance) {

        // Keeps the state OPEN, which the caller already set before layout.
        expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.OPEN);
        oa = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY() + distance, expandableView.getY());
        oa.setDuration(ANIMATION_DURATION);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onExpandListener != null) {
                    onExpandListener.onExpandAnimate();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    @SuppressLint("NewApi")
    private void animateHideCompatibility(final StoreFinderExpandableMapLayout expandableView, int distance) {

        // Slides down by distance. The state turns CLOSED only when the slide ends, so the view
        // keeps its full size while moving.
        oa = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY(), expandableView.getY() + distance);
        oa.setDuration(ANIMATION_DURATION);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The offset was only a visual translation. Once the view is back at Y 0, the
                // CLOSED layout sets where it appears.
                expandableView.setY(0);
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.CLOSED);
                expandableView.requestLayout();
                if (onExpandListener != null) {
                    onExpandListener.onCollapseAnimate();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        oa.start();
    }

    /**
     * Handles taps only. It is the base for the dragging listener.
     */
    private class OpenCloseGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            // Returning true from onDown is what makes the detector go on to report taps and
            // scrolls.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Taps are ignored while an animation runs, so a toggle cannot interrupt one in
            // progress.
            if (oa == null || !oa.isRunning()) {
                //open or close expandable view
                if (viewState != MapDetailViewState.CLOSED) {
                    hideExpandableView();
                    // On Honeycomb and later, hide and show do not call onCollapse or onExpand, so
                    // the tap reports them. Before that, those methods call them themselves.
                    if (onExpandListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        onExpandListener.onCollapse();
                    }
                } else {
                    showExpandableView();
                    if (onExpandListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        onExpandListener.onExpand();
                    }
                }
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        /**
         * Flings are not handled. Snapping happens on release in onTouchEvent.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {


            return false;
        }
    }

    /**
     * Adds dragging: the view follows the finger, and the content takes over the drag once it can
     * scroll.
     */
    private class OpenCloseAndDragGestureListener extends OpenCloseGestureListener {

        /**
         * Makes the first forwarded event a synthetic DOWN, so the ScrollView starts tracking. It
         * is reset at each drag setup.
         */
        private boolean firstTimeScrollViewDispatch = true;

        @SuppressLint("NewApi")
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            boolean superCall = true;
            // The first step of a gesture only records its position and returns false.
            if (lastRawY == INVALID_RAWY) {
                lastRawY = e2.getRawY();
                superCall = false;
            } else {
                // Raw screen coordinates are used because the view itself moves. A last Y of 500
                // and a current Y of 470 give 30, so the direction is 1 (up).
                float rawDistanceY = lastRawY - e2.getRawY();
                direction = rawDistanceY > 0 ? 1 : -1;
                if (isScrolling) {

                    scrollContentView(e2, rawDistanceY);
                } else {
                    // The first real step only prepares the drag; movement starts with the next
                    // step.
                    setupScrollContentView();
                }
                lastRawY = e2.getRawY();

                if (onExpandListener != null) {
                    onExpandListener.onDrag();
                }
            }

            return superCall;
        }

        @SuppressLint("NewApi")
        private void setupScrollContentView() {
            firstTimeScrollViewDispatch = true;

            // Already maximized: scrolling can start at once. Otherwise the view switches to the
            // MAXIMIZED layout and is then placed so that the height that showed before stays in
            // view. With a new bottom of 800 and an old height of 120, Y becomes 680.
            if (viewState == MapDetailViewState.MAXIMIZED && expandableView.getDisplayState() == StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED) {
                isScrolling = true;
            } else {
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);
                expandableView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        int oldH = oldBottom - oldTop;
                        expandableView.setY(bottom - oldH);
                        expandableView.removeOnLayoutChangeListener(this);
                        // Set only after the resize, so no step moves the view while it still has
                        // its old size.
                        isScrolling = true;
                    }

                });
                expandableView.requestLayout();
            }
        }

        private void scrollContentView(MotionEvent e, float rawDistanceY) {
            // Move the expandable view itself, otherwise forward the drag to the scroll view
            if (direction == -1 && contentView.getScrollY() == 0 || direction == 1 && expandableView.getY() != 0) {
                float newY = expandableView.getY() - rawDistanceY;
                // Clamped between fully up (0) and header-only. With a bottom of 800 and a header
                // of 120, newY stays within 0 to 680.
                if (newY < 0) {
                    newY = 0;
                } else if (newY + headerView.getHeight() >= getBottom()) {
                    newY = getBottom() - headerView.getHeight();
                }

                expandableView.setY(newY);
            } else if (firstTimeScrollViewDispatch) {
                // The ScrollView needs a DOWN before it tracks moves. This one is built at the
                // current point, keeping the gesture's down time.
                MotionEvent ev = MotionEvent.obtain(e.getDownTime(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, e.getX(), e.getY(), e.getMetaState());
                contentView.dispatchTouchEvent(ev);
                ev.recycle();
                firstTimeScrollViewDispatch = false;
            } else {

                // A copy is sent, so recycling it leaves the detector's event untouched.
                MotionEvent moveEv = MotionEvent.obtain(e);
                contentView.dispatchTouchEvent(moveEv);
                moveEv.recycle();
            }


        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured before the count check, and only the first one sets this layout's
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() != 1) {
            throw new IllegalStateException("Only on child allowed for StoreFinderExpandableMapScrollLayout");
        }

        View child = getChildAt(0);

        //now see if we're small enough to fit and resize if need be
        setMeasuredDimension(resolveSize(child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(child.getMeasuredHeight(), heightMeasureSpec));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // Each child is placed at the top, after the left padding, at its measured size. Its Y
            // translation is applied on top of this.
            child.layout(getPaddingLeft(), 0, child.getMeasuredWidth() + getPaddingLeft(), child.getMeasuredHeight());
        }
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // The superclass state is wrapped in a Bundle together with viewState.
        // onRestoreInstanceState unwraps the same keys.
        bundle.putParcelable("savedInstanceState", super.onSaveInstanceState());
        bundle.putSerializable("viewState", viewState);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // Only the field is restored; the expandable view's display state is not set here.
            viewState = (MapDetailViewState) bundle.getSerializable("viewState");
            state = bundle.getParcelable("savedInstanceState");
        }
        // The superclass gets back the state it saved, not the wrapper Bundle.
        super.onRestoreInstanceState(state);
    }
}
