/*
 * Feeds a list of ordered products into rows for an order detail screen, with a title row fixed at
 * position 0 ahead of the products. getCount adds one for that row and getItemViewType gives it
 * its own type. getView then either inflates the title layout or binds an OrderProduct to a
 * product row, reading the item at position minus one. The completed flag passed to the
 * constructor decides whether best-price discounts are shown.
 */
package com.eldevex.jumboclient.modules.ui.adapter.ecommerce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.obdalio.basketlegacy.ui.views.amountview.QuantityUnitsHelper;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.order.dto.OrderProduct;

public class ProductsOrderAdapter extends ListAdapter<OrderProduct> {
    /******************************************
     * Constants
     ******************************************/
    private static final int TITLE_POSITION = 0;

    /******************************************
     * Members
     ******************************************/
    private final Context context;
    /**
     * Fixed for the adapter's life; when false, the discount part stays hidden even for products
     * that carry a best-price discount.
     */
    private final boolean isOrderCompleted;

    /******************************************
     * Constructor
     ******************************************/
    public ProductsOrderAdapter(final Context context, boolean isOrderCompleted) {
        this.context = context;
        this.isOrderCompleted = isOrderCompleted;
    }

    /******************************************
     * Override
     ******************************************/

    @Override
    public int getCount() {
        // One extra row for the title
        return super.getCount() + 1;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // With three products getCount returns 4; position 0 gets the title layout, inflated fresh
        // each time without a holder, and positions 1 to 3 map to items 0 to 2.
        if (getItemViewType(position) == TITLE_POSITION) {
            return LayoutInflater.from(this.context).inflate(R.layout.order_details_product_row_title, parent, false);
        } else {
            ViewHolder holder;
            View view;
            // The title row is never tagged, so a convertView without a holder is inflated anew
            // rather than cast to ViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                // Inflate the view
                view = LayoutInflater.from(this.context).inflate(R.layout.order_details_product_row, parent, false);

                // Fill holder
                holder = new ViewHolder();
                holder.amount = (TextView) view.findViewById(R.id.order_details_product_amount);
                holder.name = (TextView) view.findViewById(R.id.order_details_product_name);
                holder.originalPrice = (TextView) view.findViewById(R.id.order_details_product_original_price);
                holder.bestPriceDiscount = (TextView) view.findViewById(R.id.order_details_best_price_discount_price);
                holder.bestPriceDiscountWrapper = view.findViewById(R.id.order_details_best_price_discount_wrapper);
                view.setTag(holder);
            } else {
                // Reuse the recycled view
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            // Shift by one because of the title row
            OrderProduct orderProduct = getItem(position - 1);

            holder.amount.setText(QuantityUnitsHelper.getDisplayLabelForQuantity(context.getResources(), orderProduct.getQuantity()));
            holder.name.setText(orderProduct.getProduct().getTitle());
            // The wrapper is hidden in every other case so a recycled row does not keep a discount
            // from a previous product; when shown, the amount is prefixed with "- ".
            if (orderProduct.getBestPriceDiscount() != null && (isOrderCompleted)) {
                holder.bestPriceDiscount.setText(String.format("- %s", orderProduct.getBestPriceDiscount().getFormattedStringWithoutCurrencySymbol()));
                holder.bestPriceDiscountWrapper.setVisibility(View.VISIBLE);
            } else {
                holder.bestPriceDiscountWrapper.setVisibility(View.GONE);
            }
            if (orderProduct.getProduct().getPrices() != null && orderProduct.getProduct().getPrices().getPrice() != null) {
                holder.originalPrice.setText(orderProduct.getProduct().getPrices().getPrice().getFormattedStringWithoutCurrencySymbol());
            } else {
                // Clears the price text so a recycled row never shows the previous product's price
                // when this one has none.
                holder.originalPrice.setText(null);
            }
            return view;
        }
    }

    /**
     * Two types, title and product, so the list recycles title views and product views in separate
     * pools.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == TITLE_POSITION ? TITLE_POSITION : 1;
    }

    /******************************************
     * Private
     ******************************************/

    /**
     * The Class ViewHolder used to hold and recycle views
     */
    private static final class ViewHolder {
        TextView amount;
        TextView name;
        TextView originalPrice;
        TextView bestPriceDiscount;
        View bestPriceDiscountWrapper;
    }
}
