/*
 * Vertical-style container that stays hidden until content arrives: it starts as a single header
 * text view built from the layout's own XML attributes, and each addDescriptionView call appends a
 * full-width row with a top margin and makes the container visible.
 */
package com.eldevex.jumboclient.application.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public class DetailDescriptionLinearLayout extends LinearLayout {

    /**
     * Top margin for the first description row; stays 0 when no attributes are given.
     */
    private int spacingFirstRow;

    /**
     * Top margin for every description row after the first.
     */
    private int spacingAllRows;

    /**
     * This constructor skips initView, so there is no header, the view stays visible and both
     * spacings are 0.
     */
    public DetailDescriptionLinearLayout(Context context) {
        super(context);
    }

    public DetailDescriptionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs);
    }

    public DetailDescriptionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    public void addDescriptionView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // With the header present, the first added view sees getChildCount() == 1 and gets
        // spacingFirstRow; the second sees 2 and gets spacingAllRows.
        params.setMargins(0, getChildCount() == 1 ? spacingFirstRow : spacingAllRows, 0, 0);

        addView(view, params);

        DetailDescriptionLinearLayout.this.setVisibility(VISIBLE);
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DetailDescriptionLinearLayout);
            spacingFirstRow = (int) ta.getDimension(R.styleable.DetailDescriptionLinearLayout_spacingFirstRow, 0);
            spacingAllRows = (int) ta.getDimension(R.styleable.DetailDescriptionLinearLayout_spacingAllRows, 0);
            ta.recycle();
        }

        // Hidden until addDescriptionView adds real content, so an empty section takes no space.
        setVisibility(GONE);

        // Add header text.
        addView(newHeaderText(attrs));
    }

    private View newHeaderText(AttributeSet attrs) {
        // Passing the same attrs lets the header text read its styling from this layout's XML tag.
        return new TypefaceTextView(getContext(), attrs);
    }

}
