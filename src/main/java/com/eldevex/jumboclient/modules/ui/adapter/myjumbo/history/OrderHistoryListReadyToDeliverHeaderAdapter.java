/*
 * Provides the single header view of the ready-to-deliver section. getCount is fixed at 1 and
 * getView ignores the position and the list. View type 10 keeps the header apart from the type-4
 * rows.
 */
package com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.obdalio.services.order.dto.Order;
import com.obdalio.legacy.ui.R;

public class OrderHistoryListReadyToDeliverHeaderAdapter extends ListAdapter<Order> {

    private final Context                              mContext;


    public OrderHistoryListReadyToDeliverHeaderAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        // The header has no data to bind, so any view handed back for reuse is returned unchanged.
        if (convertView == null) {
            row = LayoutInflater.from(mContext).inflate(R.layout.order_history_header_ready_to_deliver, null);
            return row;
        } else {
            return convertView;
        }
    }


    @Override
    public int getCount() {
        return 1;
    }
    

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this header, distinct from the row adapter's type 4.
        return 10;
    }
}
