/*
 * Renders completed orders as rows showing the formatted total, the collection date, the
 * order-type icon and a fixed completed status label. getView inflates order_history_row_completed
 * when no tagged view is passed in, caches the child views in a ViewHolder tag and binds the Order
 * at that position. The date comes from the delivery or pickup collection time chosen by order
 * type. The row button reports the order's id and status to the fragment listener, and
 * getItemViewType returns one fixed value.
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

public class OrderHistoryListCompletedAdapter extends ListAdapter<Order> {

    private final Context mContext;
    private final OrderHistoryListFragment.IOrderHistoryListFragment mListener;
    /**
     * Shared by all instances; the pattern gives day, abbreviated month and four-digit year.
     */
    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("d MMM yyyy");

    public OrderHistoryListCompletedAdapter(Context context, OrderHistoryListFragment.IOrderHistoryListFragment orderHistoryListFragment) {
        mContext = context;
        mListener = orderHistoryListFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.order_history_row_completed, null);

            viewHolder = new ViewHolder();
            viewHolder.amount = convertView.findViewById(R.id.order_amount);
            viewHolder.date = convertView.findViewById(R.id.order_date);
            viewHolder.type = convertView.findViewById(R.id.order_history_type_icon);
            viewHolder.status = convertView.findViewById(R.id.order_status_row);
            viewHolder.selectButton = convertView.findViewById(R.id.order_row_button);
            viewHolder.lighterDivider = convertView.findViewById(R.id.light_divider);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Order order = getItem(position);
        // Shows the formatted total from the order's prices, and the amount is made visible
        // explicitly on each bind.
        viewHolder.amount.setText(order.getPrices().getTotal().getFormattedString());
        viewHolder.amount.setVisibility(View.VISIBLE);
        // Starts at 0, which is kept when the type has no matching sub-object. For example, a
        // DELIVERY order whose delivery is null keeps 0, and the date is then hidden below.
        long collectionDateTime = 0;
        // The order type decides which sub-object supplies the collection time, and each branch
        // checks that sub-object for null before reading it.
        if (order.getType() == Order.OrderType.DELIVERY && order.getDelivery() != null) {
            collectionDateTime = order.getDelivery().getCollectionDateTime();
        } else if (order.getType() == Order.OrderType.PICKUP && order.getPickup() != null) {
            collectionDateTime = order.getPickup().getCollectionDateTime();
        }
        if (collectionDateTime != 0L) {
            // Formats the collection time, not the creation time, and upper-cases only the first
            // character of the formatted text.
            String dateString = formatterOrderDate.format(new Date(collectionDateTime)).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(collectionDateTime)).substring(1);
            viewHolder.date.setText(dateString);
            viewHolder.date.setVisibility(View.VISIBLE);
        } else {
            viewHolder.date.setVisibility(View.GONE);
        }
        viewHolder.type.setOrderType(order.getType());
        // The status label comes from a fixed string resource, not from the order's own status.
        viewHolder.status.setText(mContext.getString(R.string.orders_label_orderStatusCompleted));

        // Binding a new lambda on every call keeps a recycled button tied to the order at this
        // position.
        viewHolder.selectButton.setOnClickListener(v -> mListener.onOrderClicked(order.getId(), order.getStatus()));

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed for every position and distinct from the values the other order-history adapters
        // here return.
        return 6;
    }

    private class ViewHolder {
        TextView amount;
        TextView date;
        OrderTypeImageView type;
        TypefaceTextView status;
        View selectButton;
        View lighterDivider;
    }
}
