/*
 * A ViewPager that keeps every page's detail panel in one shared state and sizes its height to the
 * page now shown. setAdapter gives the adapter an internal listener; when any page reports expand,
 * collapse or maximize, the pager stores the new state in the adapter, pushes it to every attached
 * page, then tells its own OnDetailExpandListener. Drag and animation events go straight to that
 * listener. expandDetailView drives the same expand and collapse path from outside.
 */
package com.eldevex.jumboclient.modules.ui.view.storefinder.detailview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.modules.ui.view.storefinder.detailview.StoreFinderExpandableMapScrollLayout.MapDetailViewState;
import com.eldevex.jumboclient.modules.ui.view.storefinder.detailview.StoreFinderExpandableMapScrollLayout.OnExpandListener;

public class StoreFinderAdjustableViewPager extends ViewPager {

    /**
     * Set only by the setAdapter overload below, and getDetailViewState, setDetailViewState and
     * onMeasure all dereference it, so that overload must run first.
     */
    private StoreFinderAbstractBasePagerAdapter adapter;

    private OnDetailExpandListener onDetailExpandListener;

    public StoreFinderAdjustableViewPager(Context context) {
        super(context);
    }

    public StoreFinderAdjustableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads rather than overrides ViewPager.setAdapter, so only an adapter passed through
     * here gets the listener, and it gets it before super.setAdapter so pages created from it are
     * wired.
     */
    public void setAdapter(StoreFinderAbstractBasePagerAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setExpandListener(expandListener);
        super.setAdapter(adapter);
    }

    public MapDetailViewState getDetailViewState() {
        return this.adapter.getDetailViewState();
    }

    /**
     * Unlike collapseAll, expandAll and maximizeAll, this only changes the adapter's stored state
     * and calls none of the attached pages' show, hide or maximize methods.
     */
    public void setDetailViewState(MapDetailViewState mapDetailViewState) {
        this.adapter.setDetailViewState(mapDetailViewState);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super.onMeasure runs first so getMeasuredWidth below is valid; before any page is
        // primary, the pager keeps the size super chose.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        View view = adapter.getCurrentPrimaryItem();

        if (view != null) {

            // Do the measure
            view.measure(widthMeasureSpec, heightMeasureSpec);
            // The page is measured with the pager's own specs, then its height replaces the
            // pager's height while the width from super is kept.
            int measuredHeight = measureHeight(heightMeasureSpec, view);
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);

        }
    }

    /**
     * EXACTLY returns the spec size, UNSPECIFIED the page height, and AT_MOST the page height
     * capped at the spec size: AT_MOST 800 with a 500-pixel page gives 500, with a 1000-pixel page
     * 800.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Measure the height of the layout object
            if (view != null) {
                result = view.getMeasuredHeight();
            }

            // Limit the height to the maximum size of the parent
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Pages without expandable_view are skipped; the cast expects that id to belong to a
     * StoreFinderExpandableMapScrollLayout.
     */
    private void hideAllChildrenDetails() {
        for (int i = 0; i < getChildCount(); i++) {
            StoreFinderExpandableMapScrollLayout expandableMapRelativeLayout = (StoreFinderExpandableMapScrollLayout) getChildAt(i).findViewById(R.id.expandable_view);
            if (expandableMapRelativeLayout != null) {
                expandableMapRelativeLayout.hideExpandableView();
            }
        }
    }

    private void showAllChildrenDetails() {
        for (int i = 0; i < getChildCount(); i++) {
            StoreFinderExpandableMapScrollLayout expandableMapRelativeLayout = (StoreFinderExpandableMapScrollLayout) getChildAt(i).findViewById(R.id.expandable_view);
            if (expandableMapRelativeLayout != null) {
                expandableMapRelativeLayout.showExpandableView();
            }
        }
    }

    private void maximizeAllChildrenDetails() {
        for (int i = 0; i < getChildCount(); i++) {
            StoreFinderExpandableMapScrollLayout expandableMapRelativeLayout = (StoreFinderExpandableMapScrollLayout) getChildAt(i).findViewById(R.id.expandable_view);
            if (expandableMapRelativeLayout != null) {
                expandableMapRelativeLayout.maximizeExpandableView();
            }
        }
    }

    public void setOnDetailExpandListener(OnDetailExpandListener onDetailExpandListener) {
        this.onDetailExpandListener = onDetailExpandListener;
    }

    public void expandDetailView(boolean expand) {
        if (expand) {
            expandAll(true);
        } else {
            collapseAll(true);
        }
    }


    /**
     * Page state changes go through the same methods as expandDetailView, so one page's change
     * reaches every page and the adapter; other events are forwarded only when a listener is set.
     */
    private final OnExpandListener expandListener = new OnExpandListener() {
        @Override
        public void onExpand() {
            expandAll(false);
        }

        @Override
        public void onCollapse() {
            collapseAll(false);
        }

        @Override
        public void onMaximize() {
            maximizeAll(false);
        }

        @Override
        public void onDrag() {
            if (StoreFinderAdjustableViewPager.this.onDetailExpandListener != null) {
                StoreFinderAdjustableViewPager.this.onDetailExpandListener.onDrag();
            }
        }

        @Override
        public void onMaximizeAnimate() {
            if (StoreFinderAdjustableViewPager.this.onDetailExpandListener != null) {
                StoreFinderAdjustableViewPager.this.onDetailExpandListener.onMaximizeAnimate();
            }
        }

        @Override
        public void onExpandAnimate() {
            if (StoreFinderAdjustableViewPager.this.onDetailExpandListener != null) {
                StoreFinderAdjustableViewPager.this.onDetailExpandListener.onExpandAnimate();
            }
        }

        @Override
        public void onCollapseAnimate() {
            if (StoreFinderAdjustableViewPager.this.onDetailExpandListener != null) {
                StoreFinderAdjustableViewPager.this.onDetailExpandListener.onCollapseAnimate();
            }
        }

    };

    private void collapseAll(boolean animated) {

        // Pages are touched only when the state actually changes; the listener below is told on
        // every call, even a repeated one.
        if (adapter.getDetailViewState() != MapDetailViewState.CLOSED) {
            adapter.setDetailViewState(MapDetailViewState.CLOSED);
            hideAllChildrenDetails();
        }

        if (onDetailExpandListener != null) {
            onDetailExpandListener.onCollapse();
        }
    }

    private void expandAll(boolean animated) {

        // The state is stored before the pages are shown, so pages created later also start open.
        if (adapter.getDetailViewState() != MapDetailViewState.OPEN) {
            adapter.setDetailViewState(MapDetailViewState.OPEN);
            showAllChildrenDetails();
        }

        if (onDetailExpandListener != null) {
            onDetailExpandListener.onExpand();
        }
    }

    private void maximizeAll(boolean animated) {

        if (adapter.getDetailViewState() != MapDetailViewState.MAXIMIZED) {
            adapter.setDetailViewState(MapDetailViewState.MAXIMIZED);
            maximizeAllChildrenDetails();
        }

        if (onDetailExpandListener != null) {
            onDetailExpandListener.onMaximize();
        }
    }

    /**
     * onExpand, onCollapse and onMaximize fire after the pager has applied the state to all pages;
     * the other methods relay page events unchanged.
     */
    public interface OnDetailExpandListener {
        void onExpand();

        void onCollapse();

        void onDrag();

        void onMaximize();

        void onMaximizeAnimate();

        void onExpandAnimate();

        void onCollapseAnimate();
    }

}
