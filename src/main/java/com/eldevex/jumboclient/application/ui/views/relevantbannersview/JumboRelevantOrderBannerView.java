/*
 * A LinearLayout that finds a nested JumboContentStateView by a resource id given in its XML
 * attributes and switches it between a busy, non-clickable state and a normal, clickable state.
 * The constructors that take attributes read the id, and onFinishInflate looks the child up. Only
 * after that may setBusyState or setClickableState be called, or they throw. The Context-only
 * constructor reads no attributes, and onFinishInflate runs only for inflated views, so on an
 * instance built that way the state setters throw.
 */
package com.eldevex.jumboclient.application.ui.views.relevantbannersview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;

/**
 * This view is changing the content state of the nested content state view.
 * Accepts two states: BUSY and NORMAL (clickable)
 */
public class JumboRelevantOrderBannerView extends LinearLayout implements JumboRelevantOrderInterface {

    /**
     * Stays null until onFinishInflate finds the child, and both state setters check it before
     * use.
     */
    private JumboContentStateView contentStateView = null;
    private int contentStateId;

    public JumboRelevantOrderBannerView(Context context) {
        super(context);
    }

    public JumboRelevantOrderBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public JumboRelevantOrderBannerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public JumboRelevantOrderBannerView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Without an AttributeSet the child id cannot be read, so the view fails at construction
     * rather than later.
     */
    private void initView(final Context context, final AttributeSet attrs) {
        if (attrs == null) {
            throw new IllegalStateException("you must define contentStateId attribute in the layout root.");
        }
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.JumboRelevantOrderBannerView);
        // Reads the styleable attribute at index 0 and falls back to -1 when it is not set.
        contentStateId = typedArray.getResourceId(0, -1);
        // The TypedArray must be recycled once the value has been read.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so the lookup happens here and not in a
        // constructor. An id with no matching child leaves the field null, and a child of another
        // type throws ClassCastException.
        contentStateView = (JumboContentStateView) findViewById(contentStateId);
    }

    /**
     * Disable and set busy state
     */
    @Override
    public void setBusyState() {
        if (contentStateView == null) {
            throw new IllegalStateException("you must define contentStateId attribute in the layout root.");
        }
        // Clickability is turned off before the busy state is shown, so taps on the banner are
        // ignored while it is busy.
        setClickable(false);
        contentStateView.setBusyState();
    }

    /**
     * Make clickable again and set the normal state
     */
    @Override
    public void setClickableState() {
        if (contentStateView == null) {
            throw new IllegalStateException("you must define contentStateId attribute in the layout root.");
        }
        setClickable(true);
        contentStateView.setContentState();
    }
}
