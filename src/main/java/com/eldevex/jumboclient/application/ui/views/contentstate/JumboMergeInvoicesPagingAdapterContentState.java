/*
 * Splits content-state calls between a page-level state and the invoice adapter depending on
 * whether the adapter has rows. Empty states always go to the page. Error and content go to the
 * adapter when rows exist and to the page otherwise. Busy reaches the page only while the list is
 * empty, and the retry listener is registered on both targets.
 */
package com.eldevex.jumboclient.application.ui.views.contentstate;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;

public class JumboMergeInvoicesPagingAdapterContentState implements JumboContentStateInterface {
    private final JumboContentStateInterface pageContentState;
    private final InvoicesMergePageListAdapter adapter;

    public JumboMergeInvoicesPagingAdapterContentState(final JumboContentStateInterface pageContentState, final InvoicesMergePageListAdapter adapter) {
        this.pageContentState = pageContentState;
        this.adapter = adapter;
    }

    @Override
    public void setEmptyState(String message) {
        pageContentState.setEmptyState(message);
    }

    @Override
    public void setEmptyState(final String emptyMessage, final int resId) {
        pageContentState.setEmptyState(emptyMessage, resId);
    }

    @Override
    public void setErrorState(CafException error) {
        // With rows already loaded they stay visible; the failure is reported inside the list, and
        // notifyDataSetChanged makes the list redraw.
        if (adapter.getCount() != 0) {
            adapter.setErrorState(error);
            adapter.notifyDataSetChanged();
        } else {
            pageContentState.setErrorState(error);
        }
    }

    @Override
    public void setBusyState() {
        // Once rows exist, busy calls are dropped.
        if (adapter.getCount() == 0) {
            pageContentState.setBusyState();
        }
    }

    @Override
    public void setContentState() {
        if (adapter.getCount() != 0) {
            adapter.setContentState();
        } else {
            pageContentState.setContentState();
        }
    }

    @Override
    public void setContentListener(ContentStateListener contentStateListener) {
        // Registering on both lets a retry from either the page or the list reach the same
        // listener.
        adapter.setContentListener(contentStateListener);
        pageContentState.setContentListener(contentStateListener);
    }
}
