/*
 * Shows a finished order. A list of ordered products sits between a header and a footer: the
 * header holds the order number, placement date, status and picked-up or delivered time, and the
 * footer holds prices, returned deposits, amount left to pay, payment-method block and B2B tax
 * disclaimer. onCreateView inflates the header and footer into parent fields, onViewCreated adds
 * them to the list and binds all views, and populateData then fills them from order. For completed
 * orders that allow a refund, a button builds content page blocks and navigates to a refund
 * content page.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.adapter.ecommerce.ProductsOrderAdapter;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderPricesView;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.extensions.TemporalExtensionsKt;
import com.obdalio.base.utils.DateFormatUtil;
import com.obdalio.legacy.ui.R;
import com.obdalio.network.FeatureToggleRepository;
import com.obdalio.service.contentpage.api.dto.ContentPageLink;
import com.obdalio.service.contentpage.api.dto.ContentPageText;
import com.obdalio.service.contentpage.api.dto.ContentPageTitle;
import com.obdalio.service.contentpage.api.dto.LinkStyle;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.order.dto.Order;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment to show information about a completed order.
 */
public class OrderCompletedDetailFragment extends OrderDetailFragment {

    /**
     * 30 * 24 * 60 * 60 = 2,592,000 stays an int, and multiplying by 1000L widens it to long,
     * giving 2,592,000,000, which is larger than Integer.MAX_VALUE.
     */
    private static final long ORDER_REFUND_VISIBILITY_MS = 30 * 24 * 60 * 60 * 1000L; // 30 days

    /**
     * Static and shared by all instances; DateTimeFormatter is immutable, so sharing it is fine.
     * Both formatters are applied to the same picked-up instant.
     */
    private static final DateTimeFormatter formatterPickedUpDate = DateFormatUtil.getDutchFormatter("d MMMM yyyy");
    private static final DateTimeFormatter formatterPickedUpTime = DateFormatUtil.getDutchFormatter("HH:mm");
    private OrderPricesView orderPricesView;
    private View requestRefundButton;
    private TextView depositsReturnedAmountText;
    private LinearLayout depositsReturnedContainer;
    private View totalPaymentCompleted;
    private TextView totalPaymentCompletedText;
    private LinearLayout orderPinContainer;
    private LinearLayout orderInvoiceContainer;
    private LinearLayout orderDirectDebitContainer;
    private View orderOnetimeDirectDebitContainer;
    private TextView orderPickedUpDate;
    private View taxesDisclaimerContainer;
    private TypefaceTextView taxesDisclaimer;
    private View paymentMethodDivider;

    private final Lazy<FeatureToggleRepository> featureToggleRepositoryLazy = KoinJavaComponent.inject(FeatureToggleRepository.class);

    /**
     * The order is set directly on the instance, not passed as arguments. After recreation
     * onViewCreated reads it back from saved state.
     */
    public static OrderCompletedDetailFragment newInstance(final Order order) {
        OrderCompletedDetailFragment orderDetailFragment = new OrderCompletedDetailFragment();
        orderDetailFragment.setOrder(order);
        return orderDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent because they are attached through addHeaderView and
        // addFooterView, not into the container.
        listHeader = inflater.inflate(R.layout.order_completed_detail_fragment_header, null, false);
        listFooter = inflater.inflate(R.layout.order_completed_detail_fragment_footer, null, false);
        return inflater.inflate(R.layout.order_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The saved order must be restored before populateData reads order at the end of this
        // method.
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable("SAVED_ORDER_KEY");
        }
        ListView orderDetailsList = view.findViewById(R.id.order_details_list);
        // The header and footer are added before setAdapter, which ListView requires on older
        // Android versions.
        orderDetailsList.addHeaderView(listHeader);
        orderDetailsList.addFooterView(listFooter);

        // The lambda reads orderNumberText when tapped, so it shares whatever order id
        // populateData has written there.
        listHeader.findViewById(R.id.iv_copy_order_number).setOnClickListener(v -> com.obdalio.feature.orders.utils.UtilsKt.shareOrderNumber(requireContext(), orderNumberText.getText().toString()));

        adapter = new ProductsOrderAdapter(getActivity(), true);
        orderDetailsList.setAdapter(adapter);

        // These fields are declared in OrderDetailFragment; OrderDetailUtilsKt helpers fill
        // pickupPointViewGroup and pickupPoint later.
        orderNumberText = view.findViewById(R.id.order_detail_order_number_text);
        orderDate = view.findViewById(R.id.order_number_date);
        orderStateText = view.findViewById(R.id.order_status);
        orderPickedUpDate = view.findViewById(R.id.order_picked_up_date);
        pickupPointViewGroup = view.findViewById(R.id.order_detail_pickup_viewgroup);
        pickupPoint = view.findViewById(R.id.pickup_point_view);

        final View reuseOrderButton = view.findViewById(R.id.order_reuse_products_button);
        reuseOrderButton.setOnClickListener(v -> orderDetailViewModel.notifyReuseOrderClicked());

        requestRefundButton = view.findViewById(R.id.order_request_refund_button);

        orderPricesView = view.findViewById(R.id.order_price_info_view);
        depositsReturnedAmountText = view.findViewById(R.id.order_detail_deposit_returned);
        totalPaymentCompleted = view.findViewById(R.id.order_detail_total_paiment_completed_container);
        totalPaymentCompletedText = view.findViewById(R.id.order_detail_total_paiment_completed);
        orderPinContainer = view.findViewById(R.id.order_pin_container);
        orderInvoiceContainer = view.findViewById(R.id.order_invoice_container);
        orderDirectDebitContainer = view.findViewById(R.id.order_direct_debit_container);
        orderOnetimeDirectDebitContainer = view.findViewById(R.id.order_onetime_direct_debit_container);
        depositsReturnedContainer = view.findViewById(R.id.order_detail_deposit_returned_container);
        taxesDisclaimerContainer = view.findViewById(R.id.taxes_disclaimer_container);
        taxesDisclaimer = view.findViewById(R.id.taxes_disclaimer);
        paymentMethodDivider = view.findViewById(R.id.divider_after_payment_method);

        // Runs last, so every field it touches is already bound.
        populateData();
    }

    @Override
    protected void populateData() {
        // Clearing first means a repeated call replaces the product rows instead of appending
        // duplicates.
        adapter.clear();
        adapter.add(order.getOrderProducts());
        orderNumberText.setText(order.getId());
        // A created value of 0 counts as missing, and the date line is hidden. Otherwise only the
        // first character of the formatted string is uppercased, using the device locale.
        if (order.getCreated() != 0) {
            String orderDateString = getString(R.string.orders_label_orderPlacementDate_format, DateFormatUtil.getDutchFormatter("d MMMM yyyy").format(TemporalExtensionsKt.toInstant(order.getCreated())));
            orderDateString = orderDateString.substring(0, 1).toUpperCase(Locale.getDefault()) + orderDateString.substring(1);
            orderDate.setText(orderDateString);
        } else {
            orderDate.setVisibility(View.GONE);
        }
        // The button is only made visible and wired here; in any other case it keeps the
        // visibility from the layout.
        if (order.getStatus() == Order.OrderStatus.COMPLETED && order.getAllowsRefund()) {
            requestRefundButton.setVisibility(View.VISIBLE);
            requestRefundButton.setOnClickListener(view -> requestRefund());
        }
        orderStateText.setStatus(order.getStatus());
        orderStateText.setText(order.getStatus().getValueResourceId());
        // Both branches format getPickedUp as the time, with different labels. Any other order
        // type leaves the text as inflated.
        if (order.getType() == Order.OrderType.PICKUP) {
            String orderPickedUp = getString(R.string.orders_label_pickedUpDateTime_format, formatterPickedUpDate.format(TemporalExtensionsKt.toInstant(order.getPickedUp())), formatterPickedUpTime.format(TemporalExtensionsKt.toInstant(order.getPickedUp())));
            orderPickedUp = orderPickedUp.substring(0, 1).toUpperCase(Locale.getDefault()) + orderPickedUp.substring(1);
            orderPickedUpDate.setText(orderPickedUp);
        } else if (order.getType() == Order.OrderType.DELIVERY) {
            String orderDelivered = getString(R.string.orders_label_deliveryDateTime_format, formatterPickedUpDate.format(TemporalExtensionsKt.toInstant(order.getPickedUp())), formatterPickedUpTime.format(TemporalExtensionsKt.toInstant(order.getPickedUp())));
            orderDelivered = orderDelivered.substring(0, 1).toUpperCase(Locale.getDefault()) + orderDelivered.substring(1);
            orderPickedUpDate.setText(orderDelivered);
        }

        // Each branch needs both the matching type and its data. For example, a DELIVERY order
        // with a null delivery falls through and hides the group.
        if (order.getType() == Order.OrderType.DELIVERY && order.getDelivery() != null) {
            OrderDetailUtilsKt.populateDeliveryAddress(this, order);
        } else if (order.getType() == Order.OrderType.PICKUP && order.getPickup() != null) {
            OrderDetailUtilsKt.populatePickUpPointView(this, order);
        } else {
            pickupPointViewGroup.setVisibility(View.GONE);
        }

        orderPricesView.setOrder(order);

        // The returned deposits are shown as a deduction with a leading "- " and no currency
        // symbol, but only when both prices and depositsReturned exist.
        if (order.getPrices() != null && order.getPrices().getDepositsReturned() != null) {
            depositsReturnedContainer.setVisibility(View.VISIBLE);
            depositsReturnedAmountText.setText(String.format("- %s", order.getPrices().getDepositsReturned().getFormattedStringWithoutCurrencySymbol()));
        }

        // Unlike the deposits row, this container is set explicitly in both directions.
        if (order.getLeftToPay() != null) {
            totalPaymentCompletedText.setText(order.getLeftToPay().getFormattedString());
            totalPaymentCompleted.setVisibility(View.VISIBLE);
        } else {
            totalPaymentCompleted.setVisibility(View.GONE);
        }

        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);

        // B2BSUB accounts hide all four payment blocks. Otherwise only the block for the order's
        // method is shown, and an unlisted method changes none of them.
        if (!accountDao.isB2BSUB()) {
            if (order.getPaymentMethod() == PaymentMethod.PIN) {
                orderPinContainer.setVisibility(View.VISIBLE);
                orderInvoiceContainer.setVisibility(View.GONE);
                orderDirectDebitContainer.setVisibility(View.GONE);
                orderOnetimeDirectDebitContainer.setVisibility(View.GONE);
            } else if (order.getPaymentMethod() == PaymentMethod.INVOICE) {
                orderPinContainer.setVisibility(View.GONE);
                orderInvoiceContainer.setVisibility(View.VISIBLE);
                orderDirectDebitContainer.setVisibility(View.GONE);
                orderOnetimeDirectDebitContainer.setVisibility(View.GONE);
            } else if (order.getPaymentMethod() == PaymentMethod.DIRECTDEBIT) {
                orderPinContainer.setVisibility(View.GONE);
                orderInvoiceContainer.setVisibility(View.GONE);
                orderDirectDebitContainer.setVisibility(View.VISIBLE);
                orderOnetimeDirectDebitContainer.setVisibility(View.GONE);
            }else if (order.getPaymentMethod() == PaymentMethod.ONETIMEDIRECTDEBIT) {
                orderPinContainer.setVisibility(View.GONE);
                orderInvoiceContainer.setVisibility(View.GONE);
                orderDirectDebitContainer.setVisibility(View.GONE);
                orderOnetimeDirectDebitContainer.setVisibility(View.VISIBLE);
            }
        } else {
            orderPinContainer.setVisibility(View.GONE);
            orderInvoiceContainer.setVisibility(View.GONE);
            orderDirectDebitContainer.setVisibility(View.GONE);
            orderOnetimeDirectDebitContainer.setVisibility(View.GONE);
        }

        // B2B is checked first, so if both flags are true the regular B2B disclaimer wins. With
        // neither flag, the divider and disclaimer keep their layout visibility.
        if (accountDao.isB2B()) {
            paymentMethodDivider.setVisibility(View.VISIBLE);
            taxesDisclaimerContainer.setVisibility(View.VISIBLE);
            taxesDisclaimer.setText(getString(R.string.orders_label_disclaimerTaxesB2BRegular));
        } else if (accountDao.isB2BSUB()) {
            paymentMethodDivider.setVisibility(View.VISIBLE);
            taxesDisclaimerContainer.setVisibility(View.VISIBLE);
            taxesDisclaimer.setText(getString(R.string.orders_label_disclaimerTaxesB2BSub));
        }

        ((TextView) listFooter.findViewById(R.id.order_pin_text)).setText(order.getType() == Order.OrderType.DELIVERY ? R.string.orders_label_completed_payment_HD : R.string.orders_label_completed_payment_PUP);
    }

    private void requestRefund() {
        // Blocks are added in display order: an intro by order type, an h3 title, body text, a
        // primary link to the refund URL, and a trailing empty text block.
        List contentPages = new ArrayList<>();

        // The picked-up timestamp is used as the date for both pickup and delivery orders.
        String pickedUpDate = DateFormatUtil.getDutchFormatter("d MMMM yyyy").format(TemporalExtensionsKt.toInstant(order.getPickedUp()));
        // The refund URL comes from a string resource with the order id filled in.
        String url = getString(R.string.order_refund_url, order.getId());

        // Order types other than PICKUP and DELIVERY get no intro text; the remaining blocks are
        // still added.
        switch (order.getType()) {
            case PICKUP:
                contentPages.add(new ContentPageText(getString(R.string.order_refund_pickup_text, pickedUpDate, order.getId())));
                break;
            case DELIVERY:
                contentPages.add(new ContentPageText(getString(R.string.order_refund_delivery_text, pickedUpDate, order.getId())));
                break;
        }

        contentPages.add(new ContentPageTitle(getString(R.string.order_refund_header_text), "h3", null));
        contentPages.add(new ContentPageText(getString(R.string.order_refund_text)));
        contentPages.add(new ContentPageLink(getString(R.string.order_refund_external_button_text), url, LinkStyle.PRIMARY, true));
        contentPages.add(new ContentPageText(""));

        // The refund request is tracked before navigating, with the button label and the page
        // title.
        this.analytics.trackRefundRequest(getString(R.string.orders_button_request_refund), getString(R.string.order_refund_title));

        // Opens the content page under the fixed id "service/product-refund" with the built blocks
        // and an empty second list.
        navigationLazy.getValue().navigateToContentPage(requireContext(), "service/product-refund", getString(R.string.order_refund_title), contentPages, Collections.emptyList());
    }
}
