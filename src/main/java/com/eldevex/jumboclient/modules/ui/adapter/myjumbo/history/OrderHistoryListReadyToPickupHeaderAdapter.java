/*
 * Provides the single header view of the ready-to-pickup section. getCount is fixed at 1 and the
 * header layout is inflated only when no view is offered for reuse. View type 9 separates it from
 * the type-3 rows.
 */
package com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.obdalio.services.order.dto.Order;
import com.obdalio.legacy.ui.R;

public class OrderHistoryListReadyToPickupHeaderAdapter extends ListAdapter<Order> {

    private final Context                              mContext;


    public OrderHistoryListReadyToPickupHeaderAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header has no data, so a reused view needs no binding.
        return (convertView == null) ? LayoutInflater.from(mContext).inflate(R.layout.order_history_header_ready_to_pickup, null) : convertView;
    }


    @Override
    public int getCount() {
        return 1;
    }
    

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this header, distinct from the rows' type 3.
        return 9;
    }
}
