/*
 * Merges several paged sub-adapters for invoices and also serves as a content-state target. Error
 * and content states become the superclass page-failed and page-success calls, and retry clicks
 * are forwarded to a ContentStateListener. Busy and empty states do nothing here. Each position's
 * view type comes from the sub-adapter that covers it. setTotalResultCount grows the reported
 * total to cover credit rows and section headers, with InvoiceAdaptersType ordinals used as the
 * type keys.
 */
package com.eldevex.jumboclient.application.ui.views.contentstate;

import android.content.Context;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.ui.adapter.MergePageListAdapter;

import java.util.List;

public class InvoicesMergePageListAdapter<T> extends MergePageListAdapter<T> implements JumboContentStateInterface {

    public InvoicesMergePageListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setErrorState(CafException e) {
        onPageFailed(e);
    }

    @Override
    public void setContentState() {
        onPageSuccess();
    }

    @Override
    public void setContentListener(final ContentStateListener contentStateListener) {
        // The clicked view is ignored; every retry reaches the listener's onRetry.
        setRetryListener(view -> contentStateListener.onRetry());
    }

    @Override
    public void addAdapter(final BaseAdapter adapter) {
        super.addAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = getAdapterForPosition(position);
        // Positions that no sub-adapter covers report view type 0.
        if (adapter == null) {
            return 0;
        } else {
            return adapter.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Five enum constants plus one gives 6 types, so values 0 through 5 are valid.
        return InvoiceAdaptersType.values().length + 1;
    }

    /*
     * Override this method to account for credit items and headers.
     */
    @Override
    public void setTotalResultCount(int totalResultCount) {
        // The server total is stored first and then increased; with 20 results, credit adapters of
        // 3 and 2 rows and both header kinds present, the total becomes 20 + 5 + 2 = 27.
        this.totalResultCount = totalResultCount;

        List<BaseAdapter> adapters = getAdaptersForType(InvoiceAdaptersType.VIEW_TYPE_CREDIT.ordinal());
        for (BaseAdapter adapter : adapters) {
            this.totalResultCount += adapter.getCount();
        }

        List<BaseAdapter> openDebetHeaderAdapters = getAdaptersForType(InvoiceAdaptersType.VIEW_TYPE_UNPAID_HEADER.ordinal());
        // Adds one per header kind, however many header adapters of that kind exist.
        if (openDebetHeaderAdapters.size() > 0) {
            this.totalResultCount += 1;
        }

        List<BaseAdapter> paidDebetHeaderAdapters = getAdaptersForType(InvoiceAdaptersType.VIEW_TYPE_PAID_HEADER.ordinal());
        if (paidDebetHeaderAdapters.size() > 0) {
            this.totalResultCount += 1;
        }
    }

    /* Not needed methods for this adapter. */
    @Override
    public void setBusyState() {

    }

    @Override
    public void setEmptyState(String emptyMessage) {
    }

    @Override
    public void setEmptyState(String emptyMessage, int imageId) {
    }

    /**
     * The ordinals are the type keys passed to getAdaptersForType, so reordering the constants
     * changes which adapters are counted.
     */
    public enum InvoiceAdaptersType {
        VIEW_TYPE_PAID_DEBIT,
        VIEW_TYPE_UNPAID_DEBIT,
        VIEW_TYPE_CREDIT,
        VIEW_TYPE_PAID_HEADER,
        VIEW_TYPE_UNPAID_HEADER;
    }
}
