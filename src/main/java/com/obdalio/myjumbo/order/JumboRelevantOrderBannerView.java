/*
 * A LinearLayout that switches between a busy state and a clickable content state by passing the
 * change on to a child content-state view. The child's id comes from the contentStateId layout
 * attribute when the view is constructed. The child itself is looked up only after inflation
 * finishes, so the two state setters work only once onFinishInflate has run and found that child.
 */
package com.obdalio.myjumbo.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.R;

public class JumboRelevantOrderBannerView extends LinearLayout implements JumboRelevantOrderInterface {

    private JumboContentStateView contentStateView = null;
    private int contentStateId;

    public JumboRelevantOrderBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public JumboRelevantOrderBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public JumboRelevantOrderBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JumboRelevantOrderBannerView(Context context) {
        this(context, null);
    }

    /**
     * Both inflating constructors run this. The Context-only constructor passes null attributes,
     * so it always throws here. A missing contentStateId attribute gives -1, which findViewById
     * later turns into null, and both state setters then throw.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs == null) {
            throw new IllegalStateException("you must define contentStateId attribute in the layout root.");
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.JumboRelevantOrderBannerView);
        contentStateId = a.getResourceId(R.styleable.JumboRelevantOrderBannerView_contentStateId, -1);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup happens here and not in initView because children exist only once inflation
        // has finished.
        contentStateView = findViewById(contentStateId);
    }

    @Override
    public void setBusyState() {
        if (contentStateView == null) {
            throw new IllegalStateException("you must define contentStateId attribute in the layout root.");
        }
        // Taps are blocked for as long as the busy indicator shows.
        setClickable(false);
        contentStateView.setBusyState();
    }

    @Override
    public void setClickableState() {
        if (contentStateView == null) {
            throw new IllegalStateException("you must define contentStateId attribute in the layout root.");
        }
        setClickable(true);
        contentStateView.setContentState();
    }

}
