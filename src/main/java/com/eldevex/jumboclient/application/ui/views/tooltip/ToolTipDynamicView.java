/*
 * Lays out one child as a tooltip whose corner or edge sits on an anchor point given in this
 * view's own coordinates. setAnchorPoint stores an orientation and an x/y pair, onMeasure lets the
 * first child size itself within this view's bounds, and onLayout then places that child against
 * the stored point according to the orientation. Children after the first are neither measured nor
 * laid out. A new anchor takes effect only at the next layout pass, because setAnchorPoint does
 * not request one.
 */
package com.eldevex.jumboclient.application.ui.views.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ToolTipDynamicView extends ViewGroup {

    public enum AnchorPointOrientation {
        TOPLEFT, TOPRIGHT, BOTTOMRIGHT, BOTTOMLEFT, TOP, BOTTOM
    }

    private AnchorPointOrientation orientation = AnchorPointOrientation.TOPLEFT;
    private int x, y;

    public ToolTipDynamicView(Context context) {
        super(context);
    }

    public ToolTipDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTipDynamicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ToolTipDynamicView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Stores the anchor without triggering layout, so callers need a later layout pass such as
     * requestLayout to see it. A null orientation leaves the child unplaced in onLayout.
     */
    public void setAnchorPoint(AnchorPointOrientation orientation, int x, int y) {
        this.orientation = orientation;
        this.x = x;
        this.y = y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only child 0 is measured, and AT_MOST specs built from this view's own sizes let it wrap
        // its content without exceeding the space this view was offered.
        View view = getChildAt(0);
        if (view != null) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            int width = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
            int height = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);

            measureChild(view, width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View view = getChildAt(0);

        // Every case uses the child's measured size, so onMeasure must have run first. The named
        // corner of the child lands on the anchor: TOPLEFT puts the child's top-left at (x, y),
        // and BOTTOMRIGHT puts its bottom-right there.
        if (orientation != null && view != null) {
            switch (orientation) {
                // TOP and BOTTOM centre the child horizontally on x/2 rather than x. With x = 400
                // and a child 100 wide it spans 150 to 250. Integer division makes an odd width
                // 101 span the same 150 to 250.
                case TOP:
                    view.layout(this.x/2 - view.getMeasuredWidth()/2, this.y, this.x/2 + view.getMeasuredWidth()/2, this.y + view.getMeasuredHeight());
                    break;

                case TOPLEFT:
                    view.layout(this.x, this.y, this.x + view.getMeasuredWidth(), this.y + view.getMeasuredHeight());
                    break;

                case TOPRIGHT:
                    view.layout(this.x - view.getMeasuredWidth(), this.y, this.x, this.y + view.getMeasuredHeight());
                    break;

                case BOTTOMRIGHT:
                    view.layout(this.x - view.getMeasuredWidth(), this.y - view.getMeasuredHeight(), this.x, this.y);
                    break;

                case BOTTOMLEFT:
                    view.layout(this.x, this.y - view.getMeasuredHeight(), this.x + view.getMeasuredWidth(), this.y);
                    break;

                case BOTTOM:
                    view.layout(this.x/2 - view.getMeasuredWidth()/2, this.y - view.getMeasuredHeight(), this.x/2 + view.getMeasuredWidth()/2, this.y);
                    break;
            }
        }
    }
}
