/*
 * Lays children out in rows inside the padding: onMeasure sums row widths and heights, and
 * onLayout places the children with the same wrapping rule so placement matches the measurement.
 * The children can be built by populate from a ListAdapter. The shared dataSetObserver rebuilds
 * them on every data change and clears them on invalidation. Each built child gets a click handler
 * that reads the current listener and adapter when it fires. The layout-params overrides make
 * every child carry MarginLayoutParams, which both layout passes cast to.
 */
package com.eldevex.framework.ui.view.fontTypeface;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays its children out from left to right and wraps to a new line when a child does not fit the
 * width. The children can come from a {@link ListAdapter}: the layout rebuilds them whenever the
 * adapter's data changes and reports clicks through {@link OnItemClickListener}.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Called when a view built from the adapter is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position, long id);
    }

    private ListAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /**
     * A single observer instance is shared by every adapter set here, so clearObserver can
     * unregister exactly what setAdapter registered.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            removeAllViews();
        }
    };

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the children by the adapter's views; null removes them.
     */
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter first, so its later data changes no longer rebuild
        // this layout.
        clearObserver();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Runs even for a null adapter, where populate simply removes all children.
        populate();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stops following the adapter's data changes.
     */
    public void clearObserver() {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Returns the child showing the adapter item at position, or null when there is none.
     */
    public View findChildForPosition(int position) {
        // A child index equals the adapter position only while the children come solely from
        // populate, which adds them in position order.
        return position >= 0 && position < getChildCount() ? getChildAt(position) : null;
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getCount(); position++) {
            // No convertView is passed, so every data change inflates fresh views for all items
            // and reuses none.
            final View child = adapter.getView(position, null, this);
            final int itemPosition = position;
            child.setOnClickListener(view -> {
                // The listener and adapter are read when the click happens, so a listener set
                // after populate still applies to existing children. If either is null, the click
                // does nothing.
                if (onItemClickListener != null && adapter != null) {
                    onItemClickListener.onItemClick(FlowLayout.this, view, itemPosition, adapter.getItemId(itemPosition));
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing ever wraps, and all children share one row. Otherwise
        // the available row width excludes the horizontal padding.
        final int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec, without subtracting space used
            // by earlier children. The cast below relies on the layout-params overrides.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The lineWidth > 0 guard keeps a child wider than the row on a row of its own instead
            // of leaving an empty row. For example, with maxWidth 100 and children of 40x10, 50x20
            // and 30x15, the third wraps. The result is rows 90 wide by 20 high and 30 wide by 15
            // high, giving usedWidth 90 and usedHeight 35.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                // The child starts a new line.
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        // resolveSize keeps the content size under AT_MOST unless it exceeds the spec, and takes
        // the spec size under EXACTLY.
        final int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        final int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view, so the right limit is the view width minus the
        // right padding.
        final int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            final int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The same wrap rule as in onMeasure: a child that is first in its row never wraps.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            final int left = x + lp.leftMargin;
            final int top = y + lp.topMargin;
            // The child's bounds sit inside its margins, while x advances by the full width
            // including margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params are created for children inflated from XML, so the casts in onMeasure and
        // onLayout hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
