package com.eldevex.jumboclient.application.tabnavigation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.eldevex.jumboclient.R;

/**
 * The row of tab holders of a {@link TabLayout}. It draws a line under the selected tab that
 * follows the pager while it scrolls, and thin dividers between the tabs.
 */
class SlidingTabStrip extends LinearLayout {

    private static final int INDICATOR_THICKNESS_DIPS = 3;
    private static final int DIVIDER_THICKNESS_DIPS = 1;
    private static final float DIVIDER_HEIGHT = 0.5f;

    private final int indicatorThickness;
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();

    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * density);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.tab_indicator_color));
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.tab_divider_color));
        dividerPaint.setStrokeWidth((int) (DIVIDER_THICKNESS_DIPS * density));
    }

    /**
     * @param position       the page the pager shows on the left
     * @param positionOffset how far, from 0 to 1, the pager has moved on to the next page
     */
    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();
        if (childCount > 0) {
            View selectedTab = getChildAt(Math.min(selectedPosition, childCount - 1));
            float left = selectedTab.getLeft();
            float right = selectedTab.getRight();
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                // Between two pages the line moves and stretches toward the next tab.
                View nextTab = getChildAt(selectedPosition + 1);
                left = selectionOffset * nextTab.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * nextTab.getRight() + (1f - selectionOffset) * right;
            }
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }

        int dividerHeight = (int) (DIVIDER_HEIGHT * height);
        int top = (height - dividerHeight) / 2;
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            canvas.drawLine(child.getRight(), top, child.getRight(), top + dividerHeight, dividerPaint);
        }
    }
}
