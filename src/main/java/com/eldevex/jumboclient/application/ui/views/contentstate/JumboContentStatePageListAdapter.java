/*
 * Adapts the paged list adapter to the content state interface, where only two states have an
 * effect: an error is handed to onPageFailed and the content state to onPageSuccess. Empty and
 * busy requests do nothing here, so those states must be shown by something else.
 */
package com.eldevex.jumboclient.application.ui.views.contentstate;

import android.content.Context;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;

/**
 * An {@link AbstractPageListAdapter} class that offers the {@link JumboContentStateInterface}
 * to communicate with content state.
 */
public abstract class JumboContentStatePageListAdapter<T> extends AbstractPageListAdapter<T>
        implements JumboContentStateInterface {

    public JumboContentStatePageListAdapter(final Context context) {
        super(context);
    }

    @Override
    public void setEmptyState(final String message) {
        // Do nothing
    }


    @Override
    public void setEmptyState(final String message, final int drawableResId) {
        // Do nothing
    }

    @Override
    public void setErrorState(final CafException err) {
        onPageFailed(err);
    }

    @Override
    public void setBusyState() {
        // Do nothing
    }

    @Override
    public void setContentState() {
        onPageSuccess();
    }

    @Override
    public void setContentListener(final ContentStateListener contentStateListener) {
        // The clicked view is ignored; any click on the retry view simply calls the listener's
        // onRetry.
        setRetryListener(view -> contentStateListener.onRetry());
    }
}
