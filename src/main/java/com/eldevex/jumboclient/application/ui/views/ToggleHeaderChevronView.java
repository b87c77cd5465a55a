/*
 * Header that rotates or hides one chevron view, identified by the chevron_view_id attribute and
 * looked up among its descendants on each call; both methods do nothing if no matching view is
 * found.
 */
package com.eldevex.jumboclient.application.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obdalio.legacy.ui.R;

public class ToggleHeaderChevronView extends LinearLayout {

    /**
     * Stays 0 for the context-only constructor, and is -1 when the attribute is missing.
     */
    private int chevronViewId;

    public ToggleHeaderChevronView(Context context) {
        super(context);
    }

    public ToggleHeaderChevronView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleHeaderChevronView);
            chevronViewId = ta.getResourceId(R.styleable.ToggleHeaderChevronView_chevron_view_id, -1);
            ta.recycle();
        }
    }

    public void toggleRotateChevron(boolean isViewVisible) {
        final View chevronView = findViewById(chevronViewId);
        if (chevronView == null) {
            return;
        }

        // Rotations are absolute, so true always ends at 180 degrees and false at 0, and repeating
        // the same value has no visible effect; the 250 ms matches the expand and collapse
        // duration of the section layout.
        if (isViewVisible) {
            chevronView.animate().rotation(180).setDuration(250);
        } else {
            chevronView.animate().rotation(0).setDuration(250);
        }
    }

    public void setChevronVisibility(boolean shouldBeVisible) {
        final View chevronView = findViewById(chevronViewId);
        if (chevronView == null) {
            return;
        }

        if (shouldBeVisible) {
            chevronView.setVisibility(VISIBLE);
        } else {
            // GONE also frees the chevron's space in the header row.
            chevronView.setVisibility(GONE);
        }
    }

}
