/*
 * Renders ongoing orders as rows showing the formatted total, the planned date and time slot, and
 * the order-type icon. getView inflates order_history_row_ongoing when no tagged view is passed in
 * and caches the child views in a ViewHolder tag. A non-zero creation timestamp gates the date and
 * hour, whose values are taken from the pickup or delivery details chosen by order type. The row
 * button reports the order's id and status to the fragment listener, the divider is hidden on the
 * last list position, and getItemViewType returns one fixed value.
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

public class OrderHistoryListOngoingAdapter extends ListAdapter<Order> {

    private final Context mContext;
    private final OrderHistoryListFragment.IOrderHistoryListFragment mListener;
    /**
     * Shared by all instances; the pattern gives the full weekday name, day and abbreviated month,
     * with no year.
     */
    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("EEEE d MMM");

    public OrderHistoryListOngoingAdapter(Context context, OrderHistoryListFragment.IOrderHistoryListFragment orderHistoryListFragment) {
        mContext = context;
        mListener = orderHistoryListFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.order_history_row_ongoing, null);

            viewHolder = new ViewHolder();
            viewHolder.amount = convertView.findViewById(R.id.order_amount);
            viewHolder.date = convertView.findViewById(R.id.order_date);
            viewHolder.type = convertView.findViewById(R.id.order_history_type_icon);
            viewHolder.hour = convertView.findViewById(R.id.order_row_hour);
            viewHolder.selectButton = convertView.findViewById(R.id.order_row_button);
            viewHolder.lighterDivider = convertView.findViewById(R.id.light_divider);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Order order = getItem(position);
        // The amount text is set on every bind; its visibility is not changed here.
        viewHolder.amount.setText(order.getPrices().getTotal().getFormattedString());
        // The creation timestamp only decides whether the date and hour are shown; the displayed
        // date itself comes from the pickup or delivery date.
        if (order.getCreated() != 0L) {
            viewHolder.date.setVisibility(View.VISIBLE);
            if (order.getType() == Order.OrderType.PICKUP) {
                // Formats the pickup date and upper-cases only its first character, so a weekday
                // name that starts in lower case gets a leading capital.
                String dateString = formatterOrderDate.format(new Date(order.getPickup().getDate())).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getPickup().getDate())).substring(1);
                viewHolder.date.setText(dateString);
            } else if (order.getType() == Order.OrderType.DELIVERY) {
                String dateString = formatterOrderDate.format(new Date(order.getDelivery().getDate())).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getDelivery().getDate())).substring(1);
                viewHolder.date.setText(dateString);
            }
            // The hour text is the time string stored on the delivery or pickup details, shown
            // unformatted.
            if (order.getType() == Order.OrderType.DELIVERY) {
                viewHolder.hour.setText(order.getDelivery().getTime());
            } else if (order.getType() == Order.OrderType.PICKUP) {
                viewHolder.hour.setText(order.getPickup().getTime());
            }
        } else {
            // Without a creation timestamp, the date view is hidden while the hour view stays
            // visible with empty text.
            viewHolder.date.setVisibility(View.GONE);
            viewHolder.hour.setText("");
        }
        viewHolder.type.setOrderType(order.getType());

        // A new lambda on each bind keeps a recycled button tied to the order now shown.
        viewHolder.selectButton.setOnClickListener(v -> mListener.onOrderClicked(order.getId(), order.getStatus()));

        /* Hiding the row's bottom line from the last item */
        if (position == getList().size() - 1) {
            viewHolder.lighterDivider.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE explicitly matters because a recycled view may have been the last
            // row before and still have its divider hidden.
            viewHolder.lighterDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed value for every position, distinct from those of the other order-history adapters
        // here.
        return 1;
    }

    private class ViewHolder {
        TextView amount;
        TextView date;
        OrderTypeImageView type;
        TypefaceTextView hour;
        View selectButton;
        View lighterDivider;
    }
}
