/*
 * Supplies one static header row for the open-orders section. getCount is fixed at 1, and getView
 * inflates order_history_header_open only when no view is passed in. A passed-in view is returned
 * as it is, because there is no data to bind.
 */
package com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.obdalio.services.order.dto.Order;
import com.obdalio.legacy.ui.R;

public class OrderHistoryListOpenHeaderAdapter extends ListAdapter<Order> {

    private final Context mContext;

    public OrderHistoryListOpenHeaderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.order_history_header_open, null);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Always one row, even when the underlying list is empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed value, distinct from the other order-history adapters here.
        return 7;
    }
}
