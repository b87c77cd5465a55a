package com.eldevex.jumboclient.application.ui.views.contentstate;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

/**
 * Sends each state change either to the whole page or to the list adapter, depending on whether
 * the adapter already holds items.
 */
public class JumboPagingAdapterContentState implements JumboContentStateInterface {

    private final JumboContentStateInterface pageContentState;
    private final JumboContentStatePageListAdapter<?> adapter;

    /**
     * The constructor takes a passed in {@link JumboContentStateInterface} for the whole page.
     *
     * It also takes the adapter being used in the paged list in order to more easily tell
     * which state should be shown to the user based on the adapter's content.
     *
     * @param pageContentState  State represents the entire view in general.
     * @param adapter           Adapter used for the list view in order to
     *                          determine content based on items.
     */
    public JumboPagingAdapterContentState(final JumboContentStateInterface pageContentState,
                                          final JumboContentStatePageListAdapter<?> adapter) {
        super();

        this.pageContentState = pageContentState;
        this.adapter = adapter;
    }

    /**
     * The empty state is always shown on the page.
     *
     * @param message   The message to the user describing the reason for empty state.
     */
    @Override
    public void setEmptyState(final String message) {
        pageContentState.setEmptyState(message);
    }

    /**
     * The empty state is always shown on the page.
     *
     * @param message         The message to the user describing the reason for empty state.
     * @param drawableResId   The drawable resource ID to set in the empty state image view.
     */
    @Override
    public void setEmptyState(final String message, final int drawableResId) {
        pageContentState.setEmptyState(message, drawableResId);
    }

    /**
     * If there is already some content loaded, let the adapter know that it failed and keep
     * the content visible. Otherwise show the error page.
     *
     * @param err   An error that occurred.
     */
    @Override
    public void setErrorState(final CafException err) {
        // With items already loaded, the failure goes to the adapter and the list is redrawn, so
        // loaded items stay visible instead of being replaced by the error page.
        if (adapter.getCount() != 0) {
            adapter.setErrorState(err);
            adapter.notifyDataSetChanged();
        } else {
            pageContentState.setErrorState(err);
        }
    }

    /**
     * Only show the busy page if there's no content in the adapter yet.
     */
    @Override
    public void setBusyState() {
        // Once items exist, later page loads don't show the page-level busy view, so the list is
        // not hidden.
        if (adapter.getCount() == 0) {
            pageContentState.setBusyState();
        }
    }

    /**
     * If the adapter has content, let the adapter handle the content state,
     * otherwise set it on the page.
     */
    @Override
    public void setContentState() {
        // With zero items the page switches back to its content view. Otherwise the adapter is
        // told that the page load succeeded.
        if (adapter.getCount() != 0) {
            adapter.setContentState();
        } else {
            pageContentState.setContentState();
        }
    }

    /**
     * Set the listener on both the adapter and the page content state.
     *
     * @param contentStateListener  The content state listener.
     */
    @Override
    public void setContentListener(final ContentStateListener contentStateListener) {
        // Both receive the same listener, so retrying from the error page or from the list's
        // failed state triggers the same onRetry.
        adapter.setContentListener(contentStateListener);
        pageContentState.setContentListener(contentStateListener);
    }
}
