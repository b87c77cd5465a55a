/*
 * Stacks a main info view with an expandable info view directly below it, and picks its own height
 * from its DisplayState: the main view alone when CLOSED, two thirds of the available height when
 * OPEN, and all of it when MAXIMIZED. Both children are looked up by id, so both must be present.
 */
package com.eldevex.jumboclient.modules.ui.view.storefinder.detailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;

public class StoreFinderExpandableMapLayout extends ViewGroup {

    /**
     * setDisplayState only stores the value; the next measure pass applies it.
     */
    private DisplayState displayState = DisplayState.CLOSED;

    public StoreFinderExpandableMapLayout(Context context) {
        super(context);
    }

    public StoreFinderExpandableMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DisplayState getDisplayState() {
        return displayState;
    }

    public void setDisplayState(DisplayState displayState) {
        this.displayState = displayState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxsize = 0;

        View mainInfoView = findViewById(R.id.main_info_view);
        // Measured at its natural height, so the MAXIMIZED branch can subtract it.
        measureChild(mainInfoView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        View expandableView = findViewById(R.id.enpandable_info_view);

        if (displayState == DisplayState.OPEN) {
            // Taken from the spec size whatever its mode: 900 gives 600.
            int heightSize = MeasureSpec.getSize(heightMeasureSpec) * 2 / 3;
            maxsize = heightSize;
            measureChild(expandableView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        } else if (displayState == DisplayState.MAXIMIZED) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            maxsize = heightSize;
            // With a 900 spec and a 200-pixel main view, the expandable view gets AT_MOST 700.
            measureChild(expandableView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - mainInfoView.getMeasuredHeight(), MeasureSpec.AT_MOST));
        } else {
            maxsize = mainInfoView.getMeasuredHeight();
        }

        setMeasuredDimension(resolveSize(mainInfoView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(maxsize, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        View expandableView = findViewById(R.id.enpandable_info_view);
        View mainInfoView = findViewById(R.id.main_info_view);

        // Top padding is not applied; the expandable view starts where the main view ends.
        int top = 0;
        int left = getPaddingLeft();
        mainInfoView.layout(left, top, left + mainInfoView.getMeasuredWidth(), top + mainInfoView.getMeasuredHeight());
        top += mainInfoView.getMeasuredHeight();
        expandableView.layout(left, top, left + expandableView.getMeasuredWidth(), top + expandableView.getMeasuredHeight());

    }

    public static enum DisplayState {
        CLOSED,
        OPEN,
        MAXIMIZED
    }

}
