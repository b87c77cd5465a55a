/*
 * Shows each Order in the list as a row of the ready-to-pickup order history section. It follows
 * the same ViewHolder and tag recycling as the ready-to-deliver rows. Each row also has a barcode
 * button, which opens the barcode screen for the order through a navigation object resolved from
 * Koin. Select clicks send the order id and status to the fragment listener, and the last row of
 * getList() loses its divider.
 */
package com.eldevex.jumboclient.modules.ui.adapter.myjumbo.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderHistoryListFragment;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderTypeImageView;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.services.order.dto.Order;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OrderHistoryListReadyToPickupAdapter extends ListAdapter<Order> {

    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("EEEE d MMM");

    private final Context                                              mContext;
    private final OrderHistoryListFragment.IOrderHistoryListFragment   mListener;
    /**
     * Koin's inject returns a Lazy, so the navigation instance is resolved on the first getValue
     * call, which is the first barcode click.
     */
    private Lazy<LegacyUINavigation> navigationLazy = KoinJavaComponent.inject(LegacyUINavigation.class);

    public OrderHistoryListReadyToPickupAdapter(Context context, OrderHistoryListFragment.IOrderHistoryListFragment listener) {
        this.mContext = context;
        this.mListener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        ViewHolder holder;
        final Order order = getItem(position);

        // Views without a tag are inflated again, which keeps the ViewHolder cast below limited to
        // views built here.
        if ((convertView == null) || (convertView.getTag() == null)) {
            row = LayoutInflater.from(mContext).inflate(R.layout.order_history_row_ready_to_pickup, null);
            holder = new ViewHolder();
            holder.amount = (TextView) row.findViewById(R.id.order_amount);
            holder.date = (TextView) row.findViewById(R.id.order_date);
            holder.type = (OrderTypeImageView) row.findViewById(R.id.order_history_type_icon);
            holder.hour = (TypefaceTextView) row.findViewById(R.id.order_row_hour);
            holder.selectButton = row.findViewById(R.id.order_row_button);
            holder.barCodeButton = row.findViewById(R.id.order_barcode_button);
            holder.darkerDivider = row.findViewById(R.id.darker_divider);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        holder.amount.setText(order.getPrices().getTotal().getFormattedString());
        if (order.getCreated() != 0) {
            // The date is always read from the pickup info, whatever the order type. Only its
            // first character is uppercased, and the string is formatted twice, once for each
            // half.
            String dateString = formatterOrderDate.format(new Date(order.getPickup().getDate())).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getPickup().getDate())).substring(1);
            holder.date.setText(dateString); // set date
            holder.date.setVisibility(View.VISIBLE);

            // The hour comes from the delivery or pickup time according to the type. Other types
            // leave the recycled hour text in place.
            if (order.getType() == Order.OrderType.DELIVERY) {
                holder.hour.setText(order.getDelivery().getTime());
            } else if (order.getType() == Order.OrderType.PICKUP) {
                holder.hour.setText(order.getPickup().getTime());
            }
        } else {
            holder.date.setVisibility(View.GONE);
            holder.hour.setText("");
        }

        holder.type.setOrderType(order.getType());
        holder.selectButton.setOnClickListener(view -> mListener.onOrderClicked(order.getId(), order.getStatus()));
        // Passes the adapter's context and the order id to the navigation, so the screen that
        // opens belongs to the order bound last to this row.
        holder.barCodeButton.setOnClickListener(view -> navigationLazy.getValue().navigateToShowBarcode(mContext, order.getId()));
        // hide last darker divider
        if (position == getList().size() -1) {
            holder.darkerDivider.setVisibility(View.GONE);
        } else {
            holder.darkerDivider.setVisibility(View.VISIBLE);
        }
        return row;
    }


    @Override
    public int getItemViewType(int position) {
        // Fixed view type 3 for every ready-to-pickup row.
        return 3;
    }


    private class ViewHolder {

        TextView amount;
        OrderTypeImageView type;
        TextView date;
        private TypefaceTextView hour;
        View selectButton;
        View barCodeButton;
        View darkerDivider;
    }
}
