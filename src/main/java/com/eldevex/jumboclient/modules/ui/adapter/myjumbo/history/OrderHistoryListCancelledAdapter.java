/*
 * Renders cancelled orders as rows showing the order-type icon, a fixed cancelled status label and
 * the creation date, with the amount hidden. getView inflates order_history_row_cancelled when no
 * tagged view is passed in and caches the child views in a ViewHolder tag. It then binds the Order
 * at that position and wires the row button to the fragment listener with that order's id and
 * status. getItemViewType reports one fixed value for every position.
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

public class OrderHistoryListCancelledAdapter extends ListAdapter<Order> {

    private final Context mContext;
    private final OrderHistoryListFragment.IOrderHistoryListFragment mListener;
    /**
     * Static, so one formatter is shared by every instance of this adapter; the pattern gives day,
     * abbreviated month and four-digit year.
     */
    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("d MMM yyyy");

    public OrderHistoryListCancelledAdapter(Context context, OrderHistoryListFragment.IOrderHistoryListFragment orderHistoryListFragment) {
        mContext = context;
        mListener = orderHistoryListFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Recycled views are reused only when they already carry a ViewHolder tag, so an untagged
        // view is replaced by a freshly inflated row.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.order_history_row_cancelled, null);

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
        // Cancelled rows never show an amount, so the view is hidden on every bind.
        viewHolder.amount.setVisibility(View.GONE);
        // A creation timestamp of 0 is treated as no date, and the date view is hidden instead of
        // showing the epoch.
        if (order.getCreated() != 0L) {
            // The date is formatted twice and the pieces are joined so that only the first
            // character is upper-cased; a leading lower-case letter becomes a capital, a leading
            // digit is left as it is, and the rest of the text is unchanged.
            String dateString = formatterOrderDate.format(new Date(order.getCreated())).substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getCreated())).substring(1);
            viewHolder.date.setText(dateString);
            viewHolder.date.setVisibility(View.VISIBLE);
        } else {
            viewHolder.date.setVisibility(View.GONE);
        }
        viewHolder.type.setOrderType(order.getType());
        viewHolder.status.setText(mContext.getString(R.string.orders_label_orderStatusCancelled));

        // The lambda captures the order for this position, so replacing the listener on each bind
        // keeps a recycled button tied to the order it now shows.
        viewHolder.selectButton.setOnClickListener(v -> mListener.onOrderClicked(order.getId(), order.getStatus()));

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, and the value differs from those returned by
        // the other order-history adapters here (1, 2, 6, 7 and 8).
        return 5;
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
