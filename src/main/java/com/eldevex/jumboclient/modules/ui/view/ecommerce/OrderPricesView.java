/*
 * Fills a price breakdown for one Order: subtotal, product and order-level discount rows, pick-up
 * point, deposit, crate and bag costs, total, total excluding VAT, high and low VAT and total
 * discount. Rows with no value are hidden with GONE. The layout comes from a styleable attribute
 * and is inflated in onFinishInflate, which fills the view fields. setOrder needs those fields, so
 * it must run after inflation. Discount rows are added at runtime and tagged, so the next setOrder
 * call can take them away before adding new ones.
 */
package com.eldevex.jumboclient.modules.ui.view.ecommerce;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.services.order.dto.Order;
import com.obdalio.services.order.dto.Prices;
import com.obdalio.services.product.data.Price;

import java.util.Date;

import org.koin.java.KoinJavaComponent;

public class OrderPricesView extends LinearLayout {

    private ViewGroup subTotalWithoutDiscountsContainer;
    private TextView subTotalWithoutDiscountsAmountText;
    private ViewGroup productPromotionsContainer;
    private ViewGroup orderLevelDiscountsContainer;

    private View pickUpPointAmountContainer;
    private TextView pickUpPointAmountText;
    private View depositsAmountContainer;
    private TextView depositsAmountText;
    private View cratesAmountContainer;
    private TextView cratesAmountTitleText;
    private TextView cratesAmountText;
    private View plasticBagsAmountContainer;

    private TextView plasticBagsAmountTitleText;
    private TextView plasticBagsAmountText;

    private TextView totalAmountText;

    private LinearLayout totalAmountExcludingVATContainer;
    private TextView totalAmountExcludingVATText;

    private TextView taxHighAmountText;
    private TextView taxLowAmountText;
    private TextView taxLowLabelText;

    private View totalDiscountContainer;
    private TextView totalDiscountAmountText;

    /**
     * Layout inflated in onFinishInflate; set from the priceLayout attribute.
     */
    private int layoutResource;

    /**
     * Cut-off compared with the order date in determineVatLabelId.
     */
    private static final long DATE_JANUARY_FIRST_2019 = 1546300800000L;

    /**
     * Marks rows added by populateDiscounts, so only those rows are removed again.
     */
    private static final Object DISCOUNT_ROW_TAG = new Object();

    public OrderPricesView(Context context) {
        super(context, null);
    }

    public OrderPricesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderPriceBreakdown);
        // With no priceLayout attribute, order_price_breakdown_order_preview is used.
        layoutResource = a.getResourceId(R.styleable.OrderPriceBreakdown_priceLayout, R.layout.order_price_breakdown_order_preview);
        a.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflates into this view; each lookup below must find its id in the chosen layout, or
        // setOrder will fail on that field.
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, this);

        subTotalWithoutDiscountsContainer = view.findViewById(R.id.order_detail_subtotal_without_discounts_container);
        subTotalWithoutDiscountsAmountText = view.findViewById(R.id.order_detail_subtotal_without_discounts_amount);

        productPromotionsContainer = view.findViewById(R.id.order_detail_product_promotions_container);
        orderLevelDiscountsContainer = view.findViewById(R.id.order_detail_product_order_level_discounts_container);

        pickUpPointAmountContainer = view.findViewById(R.id.order_detail_amount_costPickUpPoint_container);
        pickUpPointAmountText = view.findViewById(R.id.order_detail_amount_costPickUpPoint);

        depositsAmountContainer = view.findViewById(R.id.order_detail_amount_deposit_container);
        depositsAmountText = view.findViewById(R.id.order_detail_amount_deposit);

        cratesAmountContainer = view.findViewById(R.id.order_detail_amount_costCrates_container);
        cratesAmountTitleText = view.findViewById(R.id.order_detail_amount_title_costCrates);
        cratesAmountText = view.findViewById(R.id.order_detail_amount_costCrates);

        plasticBagsAmountContainer = view.findViewById(R.id.order_detail_amount_costPlasticBags_container);
        plasticBagsAmountTitleText = view.findViewById(R.id.order_detail_amount_title_costPlasticBags);
        plasticBagsAmountText = view.findViewById(R.id.order_detail_amount_costPlasticBags);

        totalAmountText = view.findViewById(R.id.order_detail_total_amount);

        totalAmountExcludingVATContainer = view.findViewById(R.id.order_detail_amount_excluding_vat_container);
        totalAmountExcludingVATText = view.findViewById(R.id.order_detail_amount_excluding_vat_text);

        taxHighAmountText = view.findViewById(R.id.order_detail_amount_tax_high);
        taxLowAmountText = view.findViewById(R.id.order_detail_amount_tax_low);
        taxLowLabelText = view.findViewById(R.id.order_detail_label_tax_low);

        totalDiscountContainer = view.findViewById(R.id.order_detail_amount_total_discount_container);
        totalDiscountAmountText = view.findViewById(R.id.order_detail_amount_total_discount);
    }

    public void setOrder(Order order) {
        Prices orderPrices = order.getPrices();

        if (orderPrices.getItemTotal() != null) {
            subTotalWithoutDiscountsAmountText.setText(orderPrices.getItemTotal().getFormattedStringWithoutCurrencySymbol());
            subTotalWithoutDiscountsContainer.setVisibility(VISIBLE);
        } else {
            subTotalWithoutDiscountsContainer.setVisibility(GONE);
        }

        // Fill promotions container
        removeDiscountRows(productPromotionsContainer);
        // A null or empty list hides the container.
        if(order.getProductDiscounts() != null && order.getProductDiscounts().size() > 0) {
            for (Order.OrderDiscount orderDiscount : order.getProductDiscounts()) {
                // Rows from an earlier call are removed above, so each call shows one set of
                // rows.
                populateDiscounts(orderDiscount, productPromotionsContainer);
            }
            productPromotionsContainer.setVisibility(VISIBLE);

            // Only runs when product discounts exist. A negative total discount is replaced on the
            // order itself with a Price of its absolute value, so the total-discount row later
            // shows, for example, 2.50 instead of -2.50. A zero or positive value is left as it
            // is.
            if(order.getPrices().getTotalDiscounts() != null && order.getPrices().getTotalDiscounts().getAmount() != 0 && order.getPrices().getTotalDiscounts().getAmount() < 0) {
                order.getPrices().setTotalDiscounts(new Price(order.getPrices().getTotalDiscounts().getCurrencyType().getCurrencyCode(), Math.abs(order.getPrices().getTotalDiscounts().getAmount())));
            }
        }
        else{
            productPromotionsContainer.setVisibility(GONE);
        }

        // Fill order-level-discounts container
        removeDiscountRows(orderLevelDiscountsContainer);
        if(order.getOrderDiscounts() != null && order.getOrderDiscounts().size() > 0) {
            for (Order.OrderDiscount orderDiscount : order.getOrderDiscounts()) {
                populateDiscounts(orderDiscount, orderLevelDiscountsContainer);
            }
            orderLevelDiscountsContainer.setVisibility(VISIBLE);
        }else{
            orderLevelDiscountsContainer.setVisibility(GONE);
        }

        // A zero pick-up cost shows the free label instead of an amount.
        if (orderPrices.getPickupPointCost() != null) {
            if (orderPrices.getPickupPointCost().getAmount() == 0) {
                pickUpPointAmountText.setText(ResUtil.getString(getContext(), R.string.checkout_label_free));
            } else {
                pickUpPointAmountText.setText(orderPrices.getPickupPointCost().getFormattedStringWithoutCurrencySymbol());
            }

            pickUpPointAmountContainer.setVisibility(VISIBLE);
        } else {
            pickUpPointAmountContainer.setVisibility(GONE);
        }

        if (orderPrices.getDeposits() != null) {
            depositsAmountText.setText(orderPrices.getDeposits().getFormattedStringWithoutCurrencySymbol());
            depositsAmountContainer.setVisibility(VISIBLE);
        } else {
            depositsAmountContainer.setVisibility(GONE);
        }

        if (order.getPrices().getCrates() != null) {
            // The number of crates, cast to int, both picks the plural form and fills the format.
            // For example, 1 and 3 give different strings.
            cratesAmountTitleText.setText(getResources().getQuantityString(R.plurals.checkout_label_costCrates_format, (int) order.getNumberOfCrates(), (int) order.getNumberOfCrates()));
            cratesAmountText.setText(order.getPrices().getCrates().getFormattedStringWithoutCurrencySymbol());
            cratesAmountContainer.setVisibility(VISIBLE);
        } else {
            cratesAmountContainer.setVisibility(GONE);
        }

        if (order.getPrices().getPlasticBags() != null) {
            plasticBagsAmountTitleText.setText(getResources().getQuantityString(R.plurals.checkout_label_costPlasticBags_format, (int) order.getNumberOfPlasticBags(), (int) order.getNumberOfPlasticBags()));
            plasticBagsAmountText.setText(order.getPrices().getPlasticBags().getFormattedStringWithoutCurrencySymbol());
            plasticBagsAmountContainer.setVisibility(VISIBLE);
        } else {
            plasticBagsAmountContainer.setVisibility(GONE);
        }

        // Total amount
        totalAmountText.setText(orderPrices.getTotal() == null ? "" : orderPrices.getTotal().getFormattedString());

        // Total amount excluding VAT
        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);

        // Shown only to B2B and B2BSUB users, and only when the total and both VAT parts are
        // present.
        if ((accountDao.getUserType() == UserProfile.UserType.B2B || accountDao.getUserType() == UserProfile.UserType.B2BSUB)
                && orderPrices.getTotal() != null && orderPrices.getTotalVatHigh() != null && orderPrices.getTotalVatLow() != null) {
            // For example, a total of 100 with a high VAT of 5 and a low VAT of 3 gives 92, in the
            // unit getAmount uses.
            totalAmountExcludingVATContainer.setVisibility(VISIBLE);
            // The total excluding VAT is the total minus the high and low VAT parts, in EUR.
            totalAmountExcludingVATText.setText("" + new Price("EUR", orderPrices.getTotal().getAmount()
                    - orderPrices.getTotalVatHigh().getAmount() - orderPrices.getTotalVatLow().getAmount()).getFormattedString());
        } else {
            totalAmountExcludingVATContainer.setVisibility(GONE);
        }

        // High VAT amount
        if(orderPrices.getTotalVatHigh() != null){
            taxHighAmountText.setText(orderPrices.getTotalVatHigh().getFormattedString());
        }

        // Low VAT amount
        if(orderPrices.getTotalVatLow() != null){
            // The label depends on the order's date, chosen in determineVatLabelId.
            taxLowLabelText.setText(getContext().getString(determineVatLabelId(order)));
            taxLowAmountText.setText(orderPrices.getTotalVatLow().getFormattedString());
        }

        // Total discounts
        if(orderPrices.getTotalDiscounts() != null && orderPrices.getTotalDiscounts().getAmount() != 0) {
            totalDiscountContainer.setVisibility(VISIBLE);
            totalDiscountAmountText.setText(orderPrices.getTotalDiscounts().getFormattedString());
        }
        else{
            totalDiscountContainer.setVisibility(GONE);
        }
    }

    /**
     * Picks the low-VAT label from the order's date. The delivery date is used first, then the
     * pick-up date, and the current time when neither exists.
     */
    private int determineVatLabelId(Order order){
        long orderDateTime = new Date().getTime();
        if(order.getDelivery() != null){
            orderDateTime = order.getDelivery().getDate();
        } else if(order.getPickup() != null){
            orderDateTime = order.getPickup().getDate();
        }

        int vatLabelId = R.string.orders_label_vat9;
        // A date of 0 counts as unknown and keeps the vat9 label. Only a non-zero date before the
        // cut-off gives vat6.
        if(orderDateTime != 0 && orderDateTime < DATE_JANUARY_FIRST_2019){
            vatLabelId = R.string.orders_label_vat6;
        }

        return vatLabelId;
    }

    private void populateDiscounts(Order.OrderDiscount discount, ViewGroup container){
        // Inflated with no parent; the row gets its layout params when the container adds it.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.order_completed_detail_discounts_row, null);

        // A discount without a price leaves the price text as the layout sets it. Otherwise the
        // amount is trimmed and shown after a minus sign, for example "- 1,00".
        if (discount.getPrice() != null) {
            ((TextView) rowView.findViewById(R.id.order_detail_discounts_price)).setText("- " + discount.getPrice().getFormattedStringWithoutCurrencySymbol().trim());
        }

        ((TextView) rowView.findViewById(R.id.order_detail_discounts_title)).setText(discount.getTitle());

        // The voucher line is made visible only when a code is present.
        if(discount.getVoucherCode() != null){
            rowView.findViewById(R.id.order_detail_discounts_voucher_code).setVisibility(VISIBLE);
            ((TextView) rowView.findViewById(R.id.order_detail_discounts_voucher_code)).setText(getContext().getString(R.string.orders_label_voucherCode_format, discount.getVoucherCode()));
        }

        // The shared tag lets removeDiscountRows find exactly these rows.
        rowView.setTag(DISCOUNT_ROW_TAG);
        container.addView(rowView);
    }

    private void removeDiscountRows(ViewGroup container){
        // Runs from the last child down, so removing a row never shifts a child not yet checked.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            // Compares by identity, so only rows tagged in populateDiscounts go; children from the
            // layout itself stay.
            if (container.getChildAt(i).getTag() == DISCOUNT_ROW_TAG) {
                container.removeViewAt(i);
            }
        }
    }

}
