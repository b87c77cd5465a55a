package com.eldevex.jumboclient.application.ui.views.contentstate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obdalio.legacy_uicomponent.R;

/**
 * A custom {@link FrameLayout} that allows for error, busy, and empty states to be set.
 * This uses custom XML attributes to determine content states.
 */
public class ContentStateView extends FrameLayout {

    private final View error;
    private final View busy;
    private final View empty;

    private View content;

    public ContentStateView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A zero resource id for a state means that state has no view, and setState ignores it.
     */
    public ContentStateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.ContentStateView, defStyleAttr, 0);

        final int errView = typedArray.getResourceId(R.styleable.ContentStateView_error_view, 0);
        final int busyView = typedArray.getResourceId(R.styleable.ContentStateView_busy_view, 0);
        final int emptyView = typedArray.getResourceId(R.styleable.ContentStateView_empty_view, 0);

        typedArray.recycle();

        // Inflated without attaching, so no state view is a child until setViewToState adds it.
        error = errView != 0 ? LayoutInflater.from(getContext()).inflate(errView, this, false) : null;
        busy = busyView != 0 ? LayoutInflater.from(getContext()).inflate(busyView, this, false) : null;
        empty = emptyView != 0 ? LayoutInflater.from(getContext()).inflate(emptyView, this, false) : null;
    }

    /**
     * Constructor for passing in the resources directly instead of using XML attributes.
     *
     * @param context       The context.
     * @param attrs         AttributeSet attributes.
     * @param error         The error layout resource, or 0 for none.
     * @param busy          The busy layout resource, or 0 for none.
     * @param emptyView     The empty state layout resource, or 0 for none.
     */
    public ContentStateView(final Context context, final AttributeSet attrs, final int error, final int busy, final int emptyView) {
        // No styled attributes are read here; the three resource ids come directly from the
        // arguments.
        super(context, attrs);

        this.error = error != 0 ? LayoutInflater.from(getContext()).inflate(error, this, false) : null;
        this.busy = busy != 0 ? LayoutInflater.from(getContext()).inflate(busy, this, false) : null;
        this.empty = emptyView != 0 ? LayoutInflater.from(getContext()).inflate(emptyView, this, false) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Exactly one child from XML is required. It becomes the content view that CONTENT
        // restores.
        if (getChildCount() != 1) {
            throw new IllegalStateException("ContentStateView must have at least one and only one child. Currently has " + getChildCount());
        }

        // The content field is set only here, from the single XML child.
        if (content == null) {
            content = getChildAt(0);
        }
    }

    /**
     * Set the content state shown to the user.
     *
     * @param currentState  The current content state.
     */
    public void setState(final ContentState currentState) {
        // A state whose view is null leaves whatever is currently shown in place. CONTENT always
        // swaps the content view back in.
        switch (currentState) {
            case ERROR:
                if (error != null) {
                    setViewToState(error);
                }
                break;
            case BUSY:
                if (busy != null) {
                    setViewToState(busy);
                }
                break;
            case EMPTY:
                if (empty != null) {
                    setViewToState(empty);
                }
                break;
            case CONTENT:
                setViewToState(content);
                break;
        }
    }

    public View getErrorView() {
        return error;
    }

    public View getEmptyView() { return empty; }

    /**
     * Removing every child first keeps only one state view attached at a time. The content child
     * survives removal because it is held in a field.
     */
    private void setViewToState(final View view) {
        removeAllViews();
        addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The different states the content could be in.
     */
    public enum ContentState {
        ERROR, CONTENT, BUSY, EMPTY
    }
}
