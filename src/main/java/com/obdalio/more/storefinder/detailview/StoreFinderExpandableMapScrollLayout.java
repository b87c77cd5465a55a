/*
 * Turns a single child view into a bottom sheet that can be closed, open or maximized, driven by
 * taps, drags and public calls. Once a touch has moved more than 10 px this layout intercepts it
 * and feeds the events to a gesture detector. A tap toggles between closed and open. A drag first
 * maximizes the expandable child, then moves it or forwards the events to its scroll view. On
 * release it snaps to closed or maximized. The viewState field, the animator and the drag fields
 * are shared by all of these paths, and the child views must be found in onAttachedToWindow before
 * any of them run.
 */
package com.obdalio.more.storefinder.detailview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.obdalio.more.R;

/**
 * Layout to allow some actions for a bottom sheet.
 */
public class StoreFinderExpandableMapScrollLayout extends ViewGroup {

    /**
     * Duration in milliseconds shared by the show, hide and maximize animations.
     */
    private static final int ANIMATION_DURATION = 150;
    /**
     * Sentinel far outside any screen coordinate. It means no drag point has been recorded since
     * the last up or cancel.
     */
    private static final float INVALID_RAWY = 1e11f;

    //  Maintain state for view so we can restore specifics after screen rotate
    private MapDetailViewState viewState = MapDetailViewState.CLOSED;

    /**
     * Looked up by id in onAttachedToWindow, and null before that. It is the view that is moved by
     * setY and animated on its "Y" property.
     */
    private StoreFinderExpandableMapLayout expandableView;
    /**
     * Scroll view inside the expandable view. Drag events are forwarded to it once the sheet can
     * no longer move in the drag direction.
     */
    private ScrollView contentView;
    /**
     * Part that stays visible when the sheet is closed. Its height bounds how far down a drag or a
     * close can move the sheet.
     */
    private View headerView;
    /**
     * Becomes true only after setupScrollContentView has made the sheet maximized. From then on,
     * onScroll moves the sheet or scrolls the content, and on up or cancel it triggers a snap.
     */
    private boolean isScrolling = false;

    // last raw Y of the drag, used to compute the dragged distance.
    private float lastRawY = INVALID_RAWY;

    // Listener to notify the UI about the different views.
    private OnExpandListener onExpandListener;

    // to be able to animate both drag and click actions.
    private ObjectAnimator animator = null;

    // -1: touch is moving down; 1: touch is moving up; 0: no drag.
    private int direction = 0;

    /**
     * Receives every event that reaches onTouchEvent. Its listener turns those events into tap
     * toggles and drags.
     */
    private final GestureDetector gestureDetector;

    /**
     * Down position in this view's coordinates, compared against later moves to decide when to
     * intercept.
     */
    private int lastY = -1;
    private int lastX = -1;

    /**
     * Each constructor builds the same drag-capable gesture detector, so taps and drags behave the
     * same however the view is inflated.
     */
    public StoreFinderExpandableMapScrollLayout(final Context context) {
        super(context);
        this.gestureDetector = new GestureDetector(context, new OpenCloseAndDragGestureListener());
    }

    public StoreFinderExpandableMapScrollLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.gestureDetector = new GestureDetector(context, new OpenCloseAndDragGestureListener());
    }

    public StoreFinderExpandableMapScrollLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gestureDetector = new GestureDetector(context, new OpenCloseAndDragGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Only DOWN and MOVE matter here. Every other action falls through and returns false, so
        // those events keep going to the children.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // If moving while pressed return true to make sure the scroll view is disabled.
                if (Math.abs(lastY - Math.round(event.getY())) > 10 || Math.abs(lastX - Math.round(event.getX())) > 10) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Recorded on every DOWN so each gesture measures its slop from its own start.
                lastY = Math.round(event.getY());
                lastX = Math.round(event.getX());
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The release is handled here, because the gesture detector has no up callback for the end
        // of a scroll.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isScrolling) {
                isScrolling = false;
                // the scroll can be done if the content is scrolled to the top.
                if (contentView.getScrollY() == 0) {
                    // Uses the direction from the last onScroll. A negative value closes the
                    // sheet, anything else maximizes it.
                    snapToBorder(direction);
                }
            }
            // Resetting both values makes the next gesture's first onScroll only record a start
            // point.
            lastRawY = INVALID_RAWY;
            direction = 0;
        }
        // Because onDown returns true, the detector returns true for DOWN. That keeps the rest of
        // the gesture coming to this view.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Toggles the expandable view on a single tap.
     */
    private class OpenCloseGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(@NonNull MotionEvent event) {
            // Accepting the down event is needed for the detector to report later taps and
            // scrolls.
            return true;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            // Taps are ignored while a show, hide or maximize animation is running, so a tap can't
            // start a second animation over the first.
            if (animator == null || !animator.isRunning()) {
                // Both OPEN and MAXIMIZED count as not closed, so a tap in either state closes the
                // sheet.
                if (viewState != MapDetailViewState.CLOSED) {
                    hideExpandableView();

                    if (onExpandListener != null) onExpandListener.onCollapse();
                } else {
                    showExpandableView();

                    if (onExpandListener != null) onExpandListener.onExpand();
                }
            }
            // Returning false means that, after the toggle, the tap is reported as not consumed.
            return false;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent event) {
            // no-op
        }

        @Override
        public boolean onScroll(MotionEvent e1, @NonNull MotionEvent event, float distanceX, float distanceY) {
            return super.onScroll(e1, event, distanceX, distanceY);
        }

        @Override
        public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onShowPress(@NonNull MotionEvent event) {
            // no-op
        }

    }

    /**
     * Adds dragging of the expandable view and scrolling of its content.
     */
    private class OpenCloseAndDragGestureListener extends OpenCloseGestureListener {

        /**
         * True until the first synthetic DOWN has been sent to the scroll view during this drag.
         * It is reset each time a drag is set up.
         */
        private boolean firstTimeScrollViewDispatch = true;

        @Override
        public boolean onScroll(MotionEvent e1, @NonNull MotionEvent event, float distanceX, float distanceY) {
            // The first scroll after a reset only stores the start point. Its distance is not
            // applied, and false is returned.
            if (lastRawY == INVALID_RAWY) {
                lastRawY = event.getRawY();
                return false;
            }
            // Positive when the finger moves up. For example, last 500 and now 480 gives diffY 20
            // and direction 1.
            float diffY = lastRawY - event.getRawY();
            direction = diffY > 0 ? 1 : -1;
            if (isScrolling) {
                scrollContentView(event, diffY);
            } else {
                // While the sheet is not yet maximized, scroll events only trigger setup and do
                // not move anything.
                setupScrollContentView();
            }

            // Stored after each event, so the next diffY is the step since this event and not
            // since the down.
            lastRawY = event.getRawY();

            if (onExpandListener != null) onExpandListener.onDrag();

            return true;
        }

        private void setupScrollContentView() {
            firstTimeScrollViewDispatch = true;
            // if it's already maximized, the content can be scrolled directly
            if (viewState == MapDetailViewState.MAXIMIZED
                    && expandableView.getDisplayState() == StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED) {
                isScrolling = true;
            } else {
                // maximize the view and, after the layout, offset it by its previous height
                // so it stays in place while being dragged
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);

                expandableView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Sets the new top to the new bottom minus the old height, so the taller
                        // view starts where the old one was. For example, an old height of 300 and
                        // a new bottom of 1000 gives Y 700.
                        expandableView.setY(bottom - (oldBottom - oldTop));
                        // Runs only once, and isScrolling turns true only after this layout has
                        // happened.
                        expandableView.removeOnLayoutChangeListener(this);
                        isScrolling = true;
                    }
                });
                expandableView.requestLayout();
            }
        }

        private void scrollContentView(final MotionEvent event, final float diffY) {
            // if cannot scroll anymore, move expandable view.
            if (direction == -1 && contentView.getScrollY() == 0 || direction == 1 && expandableView.getY() != 0) {
                // Moves opposite to diffY. For example, Y 400 with diffY 30 gives 370.
                float newY = expandableView.getY() - diffY;
                if (newY < 0) {
                    newY = 0;
                } else if (newY + headerView.getHeight() >= getBottom()) {
                    newY = getBottom() - headerView.getHeight();
                }
                expandableView.setY(newY);
            } else if (firstTimeScrollViewDispatch) {
                // dispatch down action at reaching the top.
                final MotionEvent downMotionEvent = MotionEvent.obtain(event.getDownTime(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, event.getX(), event.getY(), event.getMetaState());
                contentView.dispatchTouchEvent(downMotionEvent);
                downMotionEvent.recycle();
                firstTimeScrollViewDispatch = false;
            } else {
                // Later moves are copied so the scroll view can't alter the event still being
                // handled here. Each copy is recycled after dispatch.
                final MotionEvent moveMotionEvent = MotionEvent.obtain(event);
                contentView.dispatchTouchEvent(moveMotionEvent);
                moveMotionEvent.recycle();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These lookups must run before any touch, setViewState or show and hide call, since those
        // all use the fields found here.
        expandableView = findViewById(R.id.expandable_wrapper_view);
        contentView = findViewById(R.id.enpandable_info_view);
        // Turns off the scroll view's overscroll effect, so a drag down at the top of the content
        // moves the sheet instead.
        contentView.setOverScrollMode(OVER_SCROLL_NEVER);
        headerView = findViewById(R.id.main_info_view);
    }

    /**
     * Applies a state at once, with no animation and no listener callbacks.
     */
    public void setViewState(final MapDetailViewState viewState) {
        this.viewState = viewState;
        switch (viewState) {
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
     * Any direction that is not negative, including 0, snaps to maximized.
     */
    private void snapToBorder(final int direction) {
        if (direction < 0) {
            snapToClosed(expandableView);
        } else {
            snapToMax(expandableView);
        }
    }

    private void snapToMax(final StoreFinderExpandableMapLayout container) {
        // Passed as the diff, but when the display state is already MAXIMIZED, as it is after a
        // drag, the maximize animation uses only the current Y.
        final int currentY = (int) container.getY();
        if (viewState != MapDetailViewState.MAXIMIZED) {
            viewState = MapDetailViewState.MAXIMIZED;
            // onMaximize fires only on a real change of state. The animation runs in either case.
            if (onExpandListener != null) onExpandListener.onMaximize();
        }
        animateMaximizeCompatibility(container, currentY);
    }

    private void snapToClosed(final StoreFinderExpandableMapLayout container) {
        // Distance left until only the header shows. For example, height 1000, header 200 and Y
        // 300 gives 500, so the sheet animates from 300 to 800.
        final int currentY = (int) (getHeight() - headerView.getHeight() - container.getY());
        if (viewState != MapDetailViewState.CLOSED) {
            viewState = MapDetailViewState.CLOSED;
            if (onExpandListener != null) onExpandListener.onCollapse();
        }
        animateHideCompatibility(container, currentY);
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void hideExpandableView() {
        if (viewState != MapDetailViewState.CLOSED) {
            // Cancelling first stops a running animator from fighting the hide. Listeners are not
            // told of the collapse here, and onSingleTapUp does that itself.
            cancelAnimator();
            viewState = MapDetailViewState.CLOSED;
            // Moves the sheet down by the full height minus the header, starting from its current
            // Y.
            animateHideCompatibility(expandableView, getHeight() - headerView.getHeight());
        }
    }

    public void showExpandableView() {
        if (viewState != MapDetailViewState.OPEN) {
            viewState = MapDetailViewState.OPEN;
            cancelAnimator();
            // The listener is on this layout, whose height follows the child's measured height. It
            // removes itself so it runs for this single relayout only.
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    // Starts the sheet lower by the amount this layout grew. For example, growing
                    // from 200 to 500 starts the animation 300 px below the final Y.
                    animateShowCompatibility(expandableView, bottom - top - (oldBottom - oldTop));
                }
            });
            expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.OPEN);
            expandableView.requestLayout();
        }

    }

    public void maximizeExpandableView() {
        if (viewState != MapDetailViewState.MAXIMIZED) {
            viewState = MapDetailViewState.MAXIMIZED;
            cancelAnimator();
            // Works like showExpandableView, but the layout change is measured for the maximized
            // size.
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    animateMaximizeCompatibility(expandableView, bottom - top - (oldBottom - oldTop));
                }
            });
            expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);
            expandableView.requestLayout();
        }
    }


    public void setOnExpandListener(final OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * When the display state is not yet maximized, it slides from Y plus diff up to the current Y.
     * When it is already maximized, it animates from the current Y to 0 and diff is ignored.
     */
    private void animateMaximizeCompatibility(final StoreFinderExpandableMapLayout expandableView, final int diff) {
        if (expandableView.getDisplayState() == StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED) {
            // Already maximized: animate y to the top of the screen.
            animator = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY(), 0f);
        } else {
            expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.MAXIMIZED);
            // For example, a relayout from 500 to 1000 gives diff 500, so Y runs from Y+500 back
            // to Y.
            animator = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY() + diff, expandableView.getY());
        }
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (onExpandListener != null) onExpandListener.onMaximizeAnimate();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                // no-op
            }

        });
        animator.start();
    }

    /**
     * Animate the opening of the expandable view.
     *
     * @param expandableView the view that can be expanded.
     * @param diff           offset the animation starts from.
     */
    private void animateShowCompatibility(final StoreFinderExpandableMapLayout expandableView, final int diff) {
        // Repeats the OPEN display state, so the animation also runs in that state when called
        // directly.
        expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.OPEN);
        animator = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY() + diff, expandableView.getY());
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (onExpandListener != null) onExpandListener.onExpandAnimate();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                // no-op
            }

        });
        animator.start();
    }

    /**
     * Animate the closing of the expandable view.
     *
     * @param expandableView the view that can be expanded.
     * @param diff           distance the view is moved down.
     */
    private void animateHideCompatibility(final StoreFinderExpandableMapLayout expandableView, final int diff) {
        // Animates Y down by diff. For example, Y 300 with diff 500 ends at 800.
        animator = ObjectAnimator.ofFloat(expandableView, "Y", expandableView.getY(), expandableView.getY() + diff);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Resets the offset and collapses the child once off screen. Android's cancel()
                // also calls onAnimationEnd, so a cancelled hide still does this reset.
                expandableView.setY(0);
                expandableView.setDisplayState(StoreFinderExpandableMapLayout.DisplayState.CLOSED);
                expandableView.requestLayout();
                if (onExpandListener != null) onExpandListener.onCollapseAnimate();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                // no-op
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                // no-op
            }

        });
        animator.start();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Children are measured before the count check, and a layout without exactly one child
        // throws.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() != 1) {
            throw new IllegalStateException("Only on child allowed for StoreFinderExpandableMapScrollLayout");
        }
        View child = getChildAt(0);
        // Width adds the horizontal padding to the child's width. Height is the child's height
        // with no padding. Both are resolved against the parent's specs.
        setMeasuredDimension(
                resolveSize(child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(child.getMeasuredHeight(), heightMeasureSpec)
        );
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is placed at the left padding and top 0 at its measured size. The top
            // padding and the given bounds are not used.
            child.layout(getPaddingLeft(), 0, getPaddingLeft() + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // Instance State Related
    // ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state and the enum in one Bundle, which onRestoreInstanceState
        // unwraps.
        Bundle bundle = new Bundle();
        bundle.putParcelable("savedInstanceState", super.onSaveInstanceState());
        bundle.putSerializable("viewState", viewState);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Parcelable state) {
        // Any state that is not a Bundle is passed to the superclass as it is.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // API 33 and up use the typed getSerializable, and older versions cast the result.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                viewState = bundle.getSerializable("viewState", MapDetailViewState.class);
            } else {
                viewState = (MapDetailViewState) bundle.getSerializable("viewState");
            }

            // Unwraps the superclass state saved under the same key. Only viewState is restored
            // here, and the child's display state is left unchanged.
            state = BundleCompat.getParcelable(bundle, "savedInstanceState", Parcelable.class);
        }

        super.onRestoreInstanceState(state);
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // Custom View State Definitions
    // ///////////////////////////////////////////////////////////////////////////////////////

    public enum MapDetailViewState {
        /**
         * After the hide animation ends, the child is set to CLOSED with its Y reset to 0.
         */
        CLOSED,
        /**
         * Set on a tap from CLOSED or by showExpandableView, never by a drag.
         */
        OPEN,
        /**
         * Reached by a drag release in any non-negative direction, or by maximizeExpandableView.
         */
        MAXIMIZED
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // Interfaces
    // ///////////////////////////////////////////////////////////////////////////////////////

    public interface OnExpandListener {

        /**
         * When the detail view wants to be maximized.
         */
        void onMaximize();

        /**
         * When the detail view wants to be collapsed.
         */
        void onCollapse();

        /**
         * When the detail view wants to be expanded.
         */
        void onExpand();

        /**
         * When the detail view has been expanded.
         */
        void onExpandAnimate();

        /**
         * When the detail view has been collapsed.
         */
        void onCollapseAnimate();

        /**
         * When the detail view has been maximized.
         */
        void onMaximizeAnimate();

        /**
         * when the user drags the upper view.
         */
        void onDrag();

    }

}
