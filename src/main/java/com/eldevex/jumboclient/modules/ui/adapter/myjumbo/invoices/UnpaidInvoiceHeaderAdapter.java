package com.eldevex.jumboclient.modules.ui.adapter.myjumbo.invoices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldevex.jumboclient.application.ui.views.contentstate.InvoicesMergePageListAdapter;
import com.obdalio.legacy.ui.R;

/**
 * Single static header above the unpaid invoices. It binds no invoice data.
 */
public class UnpaidInvoiceHeaderAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        // Always exactly one row.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Nothing is bound, so any reused view is returned as is.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.unpaid_invoice_header, parent, false);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // A header is not clickable.
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return InvoicesMergePageListAdapter.InvoiceAdaptersType.VIEW_TYPE_UNPAID_HEADER.ordinal();
    }
}
