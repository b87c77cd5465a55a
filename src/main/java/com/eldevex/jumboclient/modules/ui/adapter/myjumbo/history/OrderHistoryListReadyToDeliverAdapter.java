/*
 * Shows each Order in the list as a row of the ready-to-deliver order history section. getView
 * inflates the row layout only when it has no tagged view to recycle, and keeps the subviews in a
 * ViewHolder stored as the view's tag. It then binds the total amount, the date, the time slot and
 * the type icon, plus a click handler that sends the order id and status to the fragment listener.
 * Whether the divider is hidden depends on getList(), so the list must match the positions passed
 * in.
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
import com.obdalio.legacy.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderHistoryListReadyToDeliverAdapter extends ListAdapter<Order> {

    /**
     * Shared by every instance. The pattern gives the full weekday name, the day number and the
     * short month name.
     */
    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("EEEE d MMM");


    private final Context                                              mContext;
    /**
     * Receives the order clicks made on each row's select button.
     */
    private final OrderHistoryListFragment.IOrderHistoryListFragment   mListener;


    public OrderHistoryListReadyToDeliverAdapter(Context context, OrderHistoryListFragment.IOrderHistoryListFragment listener) {
        this.mContext = context;
        this.mListener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        ViewHolder holder;
        final Order order = getItem(position);
        // A recycled view with no tag is treated like a missing one and inflated again, so the
        // cast to ViewHolder below only runs on views that this branch tagged.
        if ((convertView == null) || (convertView.getTag() == null)) {
            // The layout is inflated with a null parent, so the layout parameters on its root
            // element are not applied.
            row = LayoutInflater.from(mContext).inflate(R.layout.order_history_row_ready_to_deliver, null);
            holder = new ViewHolder();
            holder.amount = (TextView) row.findViewById(R.id.order_amount);
            holder.date = (TextView) row.findViewById(R.id.order_date);
            holder.type = (OrderTypeImageView) row.findViewById(R.id.order_history_type_icon);
            holder.hour = (TypefaceTextView) row.findViewById(R.id.order_row_hour);
            holder.selectButton = row.findViewById(R.id.order_row_button);
            holder.darkerDivider = row.findViewById(R.id.darker_divider);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }


        holder.amount.setText(order.getPrices().getTotal().getFormattedString());
        // A zero creation time means no date is shown: the date view is hidden and the hour is
        // cleared.
        if (order.getCreated() != 0) {
            holder.date.setVisibility(View.VISIBLE);
            // Only the first character of the formatted delivery or pickup date is uppercased, so
            // "maandag ..." is shown as "Maandag ...".
            long date = order.getType() == Order.OrderType.PICKUP ? order.getPickup().getDate() : order.getDelivery().getDate();
            String dateString = formatterOrderDate.format(new Date(date)).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(date)).substring(1);
            holder.date.setText(dateString);

            // The hour is set only for DELIVERY and PICKUP. For any other type, a recycled row
            // keeps the hour text from the order it showed before.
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
        // The listener is replaced on every bind so that a recycled button reports this position's
        // order and not the earlier one.
        holder.selectButton.setOnClickListener(view -> mListener.onOrderClicked(order.getId(), order.getStatus()));
        // remove last darker divider
        if (position == getList().size() -1) {
            holder.darkerDivider.setVisibility(View.GONE);
        } else {
            // The divider is shown again because a recycled view may have been the last row
            // before.
            holder.darkerDivider.setVisibility(View.VISIBLE);
        }
        return row;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 4, so only views of that type come back as convertView.
        return 4;
    }


    /**
     * Caches the row's subviews so that rebinding does not call findViewById again.
     */
    private class ViewHolder {

        TextView amount;
        OrderTypeImageView type;
        TextView date;
        private TypefaceTextView hour;
        View selectButton;
        View darkerDivider;
    }
}
