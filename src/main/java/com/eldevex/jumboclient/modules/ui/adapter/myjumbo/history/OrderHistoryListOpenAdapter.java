/*
 * Renders open orders as rows showing the formatted total, the planned date and time slot, an
 * optional cut-off line and the order-type icon. getView inflates order_history_row_open when no
 * tagged view is passed in and caches the child views in a ViewHolder tag. A non-zero creation
 * timestamp gates the date and hour, which come from the pickup or delivery details chosen by
 * order type, with a null-checked fallback to empty text. The cut-off line appears only when the
 * order reports a non-zero cut-off time. The row button reports the order's id and status to the
 * fragment listener, the divider is hidden on the last position, and getItemViewType returns one
 * fixed value.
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

public class OrderHistoryListOpenAdapter extends ListAdapter<Order> {

    private final Context mContext;
    private final OrderHistoryListFragment.IOrderHistoryListFragment mListener;
    /**
     * Row date pattern: full weekday name, day and abbreviated month, with no year.
     */
    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("EEEE d MMM");
    /**
     * Cut-off pattern: short weekday, day, abbreviated month and 24-hour time, for example a time
     * shown as 18:00 rather than 6 PM.
     */
    private static final SimpleDateFormat formatterCutOffDateTime = DateFormatUtil.getDutchFormatter("EE d MMM HH:mm");

    public OrderHistoryListOpenAdapter(Context context, OrderHistoryListFragment.IOrderHistoryListFragment orderHistoryListFragment) {
        mContext = context;
        mListener = orderHistoryListFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.order_history_row_open, null);

            viewHolder = new ViewHolder();
            viewHolder.amount = convertView.findViewById(R.id.order_amount);
            viewHolder.date = convertView.findViewById(R.id.order_date);
            viewHolder.type = convertView.findViewById(R.id.order_history_type_icon);
            viewHolder.hour = convertView.findViewById(R.id.order_row_hour);
            viewHolder.cutOffDateTime = convertView.findViewById(R.id.order_cut_off_date_time);
            viewHolder.selectButton = convertView.findViewById(R.id.order_row_button);
            viewHolder.darkerDivider = convertView.findViewById(R.id.darker_divider);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Order order = getItem(position);
        viewHolder.amount.setText(order.getPrices().getTotal().getFormattedString());
        // A zero creation timestamp skips both the date and the hour, leaving the hour text as it
        // was.
        if (order.getCreated() != 0L) {
            viewHolder.date.setVisibility(View.VISIBLE);
            if (order.getType() == Order.OrderType.PICKUP) {
                // A missing pickup clears the date text, so a recycled row never shows another
                // order's date.
                if (order.getPickup() != null) {
                    String dateString = formatterOrderDate.format(new Date(order.getPickup().getDate())).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getPickup().getDate())).substring(1);
                    viewHolder.date.setText(dateString);
                } else {
                    viewHolder.date.setText("");
                }
            } else if (order.getType() == Order.OrderType.DELIVERY) {
                if (order.getDelivery() != null) {
                    String dateString = formatterOrderDate.format(new Date(order.getDelivery().getDate())).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getDelivery().getDate())).substring(1);
                    viewHolder.date.setText(dateString);
                } else {
                    viewHolder.date.setText("");
                }
            }

            // The hour text is the stored time string; a missing sub-object clears it instead of
            // leaving the earlier value.
            if (order.getType() == Order.OrderType.DELIVERY) {
                if (order.getDelivery() != null) {
                    viewHolder.hour.setText(order.getDelivery().getTime());
                } else {
                    viewHolder.hour.setText("");
                }
            } else if (order.getType() == Order.OrderType.PICKUP) {
                if (order.getPickup() != null) {
                    viewHolder.hour.setText(order.getPickup().getTime());
                } else {
                    viewHolder.hour.setText("");
                }
            }
        } else {
            // INVISIBLE keeps the date's space in the layout, unlike the GONE used by the other
            // order-history adapters.
            viewHolder.date.setVisibility(View.INVISIBLE);
        }
        if (order.getNotNullOrderCutOffDate() != 0L) {
            String cutOffDateTime;
            // DateFormat.format accepts a Number as epoch milliseconds, so the long cut-off value
            // is formatted without wrapping it in a Date. The result fills the argument of the
            // cut_off_order_change string, which is read through the parent's context.
            cutOffDateTime = parent.getContext().getString(R.string.cut_off_order_change, formatterCutOffDateTime.format(order.getNotNullOrderCutOffDate()));
            viewHolder.cutOffDateTime.setText(cutOffDateTime);
            viewHolder.cutOffDateTime.setVisibility(View.VISIBLE);
        } else {
            // A zero cut-off time removes the line from the layout altogether.
            viewHolder.cutOffDateTime.setVisibility(View.GONE);
        }
        viewHolder.type.setOrderType(order.getType());

        // A new lambda per bind keeps a recycled button tied to the order at this position.
        viewHolder.selectButton.setOnClickListener(v -> mListener.onOrderClicked(order.getId(), order.getStatus()));

        /* Hiding the row's bottom line from the last item */
        if (position == getList().size() - 1) {
            viewHolder.darkerDivider.setVisibility(View.GONE);
        } else {
            // Restores the divider on rows that were last when the view was recycled.
            viewHolder.darkerDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed value for every position, distinct from those of the other order-history adapters
        // here.
        return 2;
    }

    private class ViewHolder {
        TextView amount;
        TextView date;
        OrderTypeImageView type;
        TypefaceTextView hour;
        TypefaceTextView cutOffDateTime;
        View selectButton;
        View darkerDivider;
    }
}
