/*
 * Scroll container with a header that sticks to the top: child 0 is an inner scroll view that
 * receives every view added through addView, and child 1, present only while docked, is a view
 * supplied by the adapter interface and drawn over the scroll view at the top. The inner scroll
 * view watches its offset, and once the view with docking_view_id reaches the top edge it adds the
 * adapter's view; when the view scrolls back down, that view is hidden and removed on a later
 * frame. The adapter must be set before docking can happen.
 */
package com.eldevex.jumboclient.application.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.obdalio.legacy.ui.R;

public class DockableHeaderScrollView extends ViewGroup {

    /**
     * Id of the in-content view that triggers docking; -1 turns docking off.
     */
    private int resourceId = -1;
    /**
     * Set on the first scroll with an increasing offset and not cleared anywhere in this class.
     */
    private boolean scrolledUp;
    /**
     * True between hiding the docked view and its posted removal, so repeated scroll events queue
     * only one removal.
     */
    boolean removingView = false;

    public interface DockableViewAdapterInterface {
        View getDockableView();
    }

    private DockableViewAdapterInterface dockableViewAdapterInterface;

    public DockableHeaderScrollView(Context context) {
        super(context);

        initView(null);
    }

    public DockableHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
    }

    public DockableHeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    public boolean isScrolledUp() {
        return scrolledUp;
    }

    public void setDockableViewAdapterInterface(DockableViewAdapterInterface dockableViewAdapterInterface) {
        this.dockableViewAdapterInterface = dockableViewAdapterInterface;
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DockableHeaderScrollView);
            resourceId = ta.getResourceId(R.styleable.DockableHeaderScrollView_docking_view_id, -1);
            ta.recycle();
        }

        // Calls super directly because the overridden addView methods forward into child 0, which
        // does not exist yet.
        super.addView(new ObservableScrollView(getContext()), -1, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    /**
     * Every addView overload forwards into the inner ScrollView, which accepts only one direct
     * child, so layout content should be a single container.
     */
    @Override
    public void addView(View child) {
        ((ScrollView) getChildAt(0)).addView(child);
    }

    @Override
    public void addView(View child, int index) {
        ((ScrollView) getChildAt(0)).addView(child, index);
    }

    @Override
    public void addView(View child, LayoutParams params) {
        ((ScrollView) getChildAt(0)).addView(child, params);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        ((ScrollView) getChildAt(0)).addView(child, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this view's own measured size before its children are measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The scroll view gets exactly this view's width and height.
        getChildAt(0).measure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));

        if (hasDockableView()) {
            // The docked view gets exact width but unspecified height, so it takes its natural
            // height.
            getChildAt(1).measure(
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children are placed at 0,0; because child 1 has the higher index it is drawn over
        // the scroll view.
        if (hasDockableView()) {
            View dockableView = getChildAt(1);
            dockableView.layout(0, 0, dockableView.getMeasuredWidth(), dockableView.getMeasuredHeight());
        }

        View scrollableView = getChildAt(0);
        scrollableView.layout(0, 0, scrollableView.getMeasuredWidth(), scrollableView.getMeasuredHeight());
    }

    /**
     * Does nothing without an adapter or when already docked, which also covers a removal that is
     * still pending.
     */
    private void makeDockableView() {
        if (dockableViewAdapterInterface != null && !hasDockableView()) {
            // Index 1 puts the adapter's view after the scroll view, which is the slot that
            // hasDockableView and onLayout expect.
            super.addView(dockableViewAdapterInterface.getDockableView(), 1, new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            requestLayout();
        }
    }

    public void scrollViewToDock() {
        final ScrollView scrollView = (ScrollView) getChildAt(0);
        // When docked, child 1 sits at 0,0, so its top is 0 and the method returns without
        // scrolling; otherwise the in-content view is looked up by id.
        final View dockView = getChildAt(1) == null ? findViewById(resourceId) : getChildAt(1);
        if (dockView.getTop() == 0) {
            return;
        }

        // Posted with a 10 ms delay, so the scroll starts after the current message has been
        // handled.
        scrollView.postDelayed(new Runnable() {
            public void run() {
                scrollView.smoothScrollTo(0, dockView.getTop());
            }
        }, 10);
    }

    private void removeDockableView() {
        if (hasDockableView() && !removingView) {
            final View child = getChildAt(1);
            // Keeps the original visibility so it can be restored after removal, letting the
            // adapter's view be docked again as it was.
            final int visibility = child.getVisibility();
            removingView = true;
            // Hiding first makes the overlay disappear in this frame, while the removal itself
            // runs on a later post.
            child.setVisibility(GONE);

            post(new Runnable() {
                @Override
                public void run() {
                    removingView = false;
                    removeView(child);
                    child.setVisibility(visibility);
                    requestLayout();
                }
            });
        }
    }

    private boolean hasDockableView() {
        // Docked state is inferred purely from the child count: the scroll view alone is 1, and
        // with the overlay it is 2.
        return getChildCount() == 2;
    }

    /**
     * Inner class so that scroll callbacks can read and update the outer view's flags and docked
     * child.
     */
    private class ObservableScrollView extends ScrollView {

        private View dockingView;

        public ObservableScrollView(Context context) {
            super(context);
        }

        public ObservableScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);

            // Set flag if we have scrolled up at all.
            if (t > oldt) {
                scrolledUp = true;
            }

            if (resourceId != -1) {
                if (dockingView == null) {
                    // Looked up once and cached; the search runs among this scroll view's own
                    // descendants.
                    dockingView = findViewById(resourceId);
                }

                // For example, with the view's top at 300, a scroll offset of 300 docks it and 299
                // undocks it.
                if (dockingView.getTop() <= getScrollY()) {
                    makeDockableView();
                } else {
                    removeDockableView();
                }
            }
        }
    }
}
