/*
 * Routes content-state calls for an order-history screen either to a page-level state or to the
 * merged adapter, using the adapter's row count. Empty-state calls always go to the page. Error
 * and content calls go to the adapter once it has rows, and to the page while it is empty. Busy is
 * shown only while nothing is loaded, so later pages load without covering the list. Both targets
 * receive the same retry listener.
 */
package com.eldevex.jumboclient.application.ui.views.contentstate;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

public class JumboMergeOrderHistoryPagingAdapterContentState implements JumboContentStateInterface {

    private final JumboContentStateInterface pageContentState;
    private final OrderHistoryMergePageListAdapter adapter;

    public JumboMergeOrderHistoryPagingAdapterContentState(final JumboContentStateInterface pageContentState, final OrderHistoryMergePageListAdapter adapter) {
        this.pageContentState = pageContentState;
        this.adapter = adapter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEmptyState(String message) {
        pageContentState.setEmptyState(message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEmptyState(final String emptyMessage, final int resId) {
        pageContentState.setEmptyState(emptyMessage, resId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setErrorState(CafException error) {
        // A non-zero count means earlier pages are on screen, so the error is shown within the
        // list and notifyDataSetChanged redraws it instead of replacing the page.
        if (adapter.getCount() != 0) {
            adapter.setErrorState(error);
            adapter.notifyDataSetChanged();
        } else {
            pageContentState.setErrorState(error);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setBusyState() {
        // While rows exist, busy calls are ignored.
        if (adapter.getCount() == 0) {
            pageContentState.setBusyState();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContentState() {
        // Success for a later page is reported to the adapter; with no rows the page switches to
        // its content state.
        if (adapter.getCount() != 0) {
            adapter.setContentState();
        } else {
            pageContentState.setContentState();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContentListener(ContentStateListener contentStateListener) {
        // The same listener goes to both so a retry works whichever target is showing the error.
        adapter.setContentListener(contentStateListener);
        pageContentState.setContentListener(contentStateListener);
    }
}
