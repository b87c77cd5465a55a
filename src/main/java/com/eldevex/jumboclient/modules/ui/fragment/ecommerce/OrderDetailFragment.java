/*
 * Shows one Order on screen: a ListView of its products, with a header and a footer that hold the
 * order number, date, status, address or pickup point, prices, payment method, disclaimers and a
 * cut-off banner. The order comes from newInstance/setOrder before the view exists, or from the
 * saved-state bundle after recreation. populateData then sets the text and visibility of every
 * widget from that order. Button taps go to an OrderDetailViewModel taken from a shared Koin
 * scope. Cancelling asks for confirmation, runs the request through loader 0 behind a progress
 * dialog, and ends in a success toast or an error dialog that offers a retry.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ui.adapter.ecommerce.ProductsOrderAdapter;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderPricesView;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderStatusTextView;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.core.Text;
import com.obdalio.base.extensions.ContextExtensionsKt;
import com.obdalio.base.extensions.TemporalExtensionsKt;
import com.obdalio.base.utils.DateFormatUtil;
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.order.dto.Order;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.time.format.DateTimeFormatter;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

/**
 * The order detail fragment.
 */
public class OrderDetailFragment extends BaseAnalyticsFragment {

    /**
     * Bundle key used by onSaveInstanceState to store the Parcelable order and by onViewCreated to
     * read it back.
     */
    protected static final String SAVED_ORDER_KEY = "SAVED_ORDER_KEY";

    /**
     * Static formatters shared by every instance and used only by getOrderCutOffTimeText, which
     * splits one cut-off instant into a day-plus-month-name part and a 24-hour time part.
     */
    private static final DateTimeFormatter formatterPaymentDate = DateFormatUtil.getDutchFormatter("d MMMM");
    private static final DateTimeFormatter formatterPaymentHour = DateFormatUtil.getDutchFormatter("HH:mm");

    /**
     * Must be set before onViewCreated runs, because populateData dereferences it with no null
     * check.
     */
    protected Order order;
    protected ProductsOrderAdapter adapter;
    protected OrderStatusTextView orderStateText;

    protected TextView orderNumberText;
    protected TextView orderDate;
    protected View pickupPointViewGroup;
    protected View pickupPoint;
    private View reuseProductsContainer;
    private View reuseProductsButton;
    private View cratesDisclaimerContainer;
    private View nix18DisclaimerContainer;
    private TypefaceButton cancelOrderButton;

    private TextView orderModificationText;

    private OrderPricesView pricesView;

    private TypefaceButton editOrderButton;
    private TypefaceButton addServiceCodeButton;
    private TypefaceButton timeSlotEditButton;
    private TypefaceButton cutOffTimeButton;

    /**
     * Injected lazily, so the navigation object is resolved only when the barcode button is first
     * tapped.
     */
    protected Lazy<LegacyUINavigation> navigationLazy;

    /**
     * Inflated without a parent in onCreateView so they can be handed to addHeaderView and
     * addFooterView; the payment label is looked up directly on the footer.
     */
    protected View listHeader;

    protected View listFooter;

    /**
     * Each showLoadingDialog call creates a new dialog here, and dismissLoadingDialog acts only
     * when the dialog exists and is showing.
     */
    private CafProgressDialog dialog;

    private View topDivider;

    private View paymentDivider;

    private LinearLayout orderDisclaimersContainer;
    private LinearLayout orderPinContainer;
    private LinearLayout orderInvoiceContainer;
    private LinearLayout orderDirectDebitContainer;

    private View cutoffTimeBanner;
    private TextView cutoffTimeTitle;
    private TextView cutofftimeDate;
    private ImageView iconCutOffImageView;

    /**
     * Every instance asks for the same fixed scope id and qualifier, so getOrCreateScope reuses an
     * existing scope instead of creating one per fragment.
     */
    protected Scope orderDetailScope;
    protected OrderDetailViewModel orderDetailViewModel;

    private TypefaceTextView barcodeButton;

    /**
     * The Koin lookups run in the constructor, so the view model is ready before any lifecycle
     * callback; when the platform recreates the fragment, it also goes through this no-argument
     * constructor.
     */
    public OrderDetailFragment() {
        navigationLazy = KoinJavaComponent.inject(LegacyUINavigation.class);
        orderDetailScope = KoinJavaComponent.getKoin().getOrCreateScope("order_details_event_bus_scope_id", QualifierKt.named("order_details_event_bus_scope"), null);
        orderDetailViewModel = orderDetailScope.get(JvmClassMappingKt.getKotlinClass(OrderDetailViewModel.class), null, null);
    }

    /**
     * Create a new instance of the fragment for the order.
     *
     * @param order the order.
     * @return OrderDetailFragment instance
     */
    public static OrderDetailFragment newInstance(Order order) {
        // The order is kept in a field, not in arguments, so a recreated instance has no order
        // until onViewCreated restores it from saved state.
        OrderDetailFragment instance = new OrderDetailFragment();
        instance.setOrder(order);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listHeader = inflater.inflate(R.layout.order_detail_fragment_header, null);
        listFooter = inflater.inflate(R.layout.order_detail_fragment_footer, null);
        return inflater.inflate(R.layout.order_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation the field is null because the constructor never sets it, so the bundle
        // copy has to be restored here, before anything below reads order.
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable(SAVED_ORDER_KEY);
        }

        ListView listView = (ListView) view.findViewById(R.id.order_details_list);
        listView.addHeaderView(listHeader);
        listView.addFooterView(listFooter);

        // Shares whatever text populateData last wrote into the order number view, not a value
        // read from the order.
        listHeader.findViewById(R.id.iv_copy_order_number).setOnClickListener(ordernumber -> {
            CharSequence orderNumber = orderNumberText.getText();
            com.obdalio.feature.orders.utils.UtilsKt.shareOrderNumber(requireContext(), orderNumber.toString());
        });

        adapter = new ProductsOrderAdapter(getActivity(), false);
        listView.setAdapter(adapter);

        orderStateText = (OrderStatusTextView) view.findViewById(R.id.order_status);

        orderNumberText = (TextView) view.findViewById(R.id.order_detail_order_number_text);
        orderDate = (TextView) view.findViewById(R.id.order_number_date);
        pickupPointViewGroup = view.findViewById(R.id.order_detail_pickup_viewgroup);
        pickupPoint = view.findViewById(R.id.pickup_point_view);
        reuseProductsContainer = view.findViewById(R.id.order_reuse_container);
        reuseProductsButton = view.findViewById(R.id.order_reuse_products_button);
        reuseProductsButton.setOnClickListener(v -> orderDetailViewModel.notifyReuseOrderClicked());

        pricesView = (OrderPricesView) view.findViewById(R.id.order_price_info_view);
        topDivider = view.findViewById(R.id.view_divider_top);
        editOrderButton = (TypefaceButton)view.findViewById(R.id.order_details_edit_button);
        addServiceCodeButton = (TypefaceButton)view.findViewById(R.id.order_details_add_service_code_button);
        timeSlotEditButton = (TypefaceButton)view.findViewById(R.id.order_details_time_slot_edit_button);
        cancelOrderButton = (TypefaceButton)view.findViewById(R.id.order_details_cancel_order_button);
        cutOffTimeButton = (TypefaceButton) view.findViewById(R.id.order_details_header_cutoff_time_button);
        cutoffTimeBanner = view.findViewById(R.id.cutoff_time_container);
        cutoffTimeTitle = (TextView) view.findViewById(R.id.cutoff_timeTitle);
        iconCutOffImageView = (ImageView) view.findViewById(R.id.icon_cutoff_time);
        cutofftimeDate = (TextView) view.findViewById(R.id.cutofftime_date);
        orderModificationText = (TextView) view.findViewById(R.id.order_details_header_text);

        barcodeButton = view.findViewById(R.id.barcode_button);

        // Reads order when the button is tapped, so the id comes from the order held at that
        // moment.
        barcodeButton.setOnClickListener(v -> navigationLazy.getValue().navigateToShowBarcode(requireContext(), order.getId()));

        orderDisclaimersContainer = view.findViewById(R.id.order_disclaimers_container);
        orderPinContainer = view.findViewById(R.id.order_pin_container);
        orderInvoiceContainer = view.findViewById(R.id.order_invoice_container);
        orderDirectDebitContainer = view.findViewById(R.id.order_direct_debit_container);
        paymentDivider = view.findViewById(R.id.divider_after_payment_method);
        nix18DisclaimerContainer = view.findViewById(R.id.nix_18_disclaimer_container);
        cratesDisclaimerContainer = view.findViewById(R.id.crates_disclaimer_container);

        // Looks for the read-more phrase inside the full disclaimer. If the localized disclaimer
        // does not contain it, indexOf returns -1, no span is added and the text stays plain. For
        // example, a phrase 9 characters long found at index 40 gets a span over 40 up to (but not
        // including) 49.
        String disclaimer = getString(R.string.orders_label_disclaimerPickupCrates);
        String clickableTextDisclaimer = getString(R.string.orders_label_readmore_cratesdisclaimer);

        SpannableString boldStringSpannable = new SpannableString(disclaimer);
        int start = disclaimer.indexOf(clickableTextDisclaimer);
        if (start != -1) {
            boldStringSpannable.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Underlines only the clickable part; a tap on it is forwarded to the view
                    // model.
                    ds.setUnderlineText(true);
                }
                @Override
                public void onClick(View widget) {
                    orderDetailViewModel.notifyPriceDisclaimerClicked();
                }
            }, start, start + clickableTextDisclaimer.length(), 0);
        }
        TextView cratesDisclaimerTxt = view.findViewById(R.id.crates_disclaimer);
        cratesDisclaimerTxt.setText(boldStringSpannable);
        // Without LinkMovementMethod, touches never reach the ClickableSpan and the read-more part
        // does nothing.
        cratesDisclaimerTxt.setMovementMethod(LinkMovementMethod.getInstance());

        // Has to come after every view field is bound, since populateData writes to all of them.
        populateData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onViewCreated, so the same order is shown again after
        // recreation.
        outState.putParcelable(SAVED_ORDER_KEY, order);
    }

    protected void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Rebuilds the whole screen from order. The adapter is cleared first, so repeated calls don't
     * duplicate product rows. The order of the blocks matters, because later blocks override
     * visibility set by earlier ones: the payment block is hidden again for orders that are not
     * ongoing, and disclaimers are hidden for cancelled orders.
     */
    protected void populateData() {
        adapter.clear();
        adapter.add(order.getOrderProducts());

        orderNumberText.setText(order.getId());

        // A created value of 0 counts as absent, so the date row is hidden rather than showing a
        // date formatted from zero.
        if (order.getCreated() != 0) {
            orderDate.setText(
                    getString(
                            R.string.orders_label_orderPlacementDate_format,
                            DateFormatUtil.getDutchFormatter("d MMMM yyyy").format(TemporalExtensionsKt.toInstant(order.getCreated()))
                    )
            );
        } else {
            orderDate.setVisibility(View.GONE);
        }

        orderStateText.setStatus(order.getStatus());

        // Listeners are attached on every call whatever the status; the visibility set below
        // decides which buttons can actually be tapped.
        editOrderButton.setOnClickListener(v -> orderDetailViewModel.notifyEditOrderClicked());
        addServiceCodeButton.setOnClickListener(v -> orderDetailViewModel.notifyAddServiceCodeClicked());
        timeSlotEditButton.setOnClickListener(v -> orderDetailViewModel.notifyEditTimeSlotClicked());
        cutOffTimeButton.setOnClickListener(v -> orderDetailViewModel.notifyFinishCutOffOrderClicked());

        pricesView.setOrder(order);

        // The section is chosen by type and by whether its detail object exists; a delivery order
        // with a null delivery, like any other case, hides the whole group.
        if (order.getType() == Order.OrderType.DELIVERY
                && order.getDelivery() != null) {
            OrderDetailUtilsKt.populateDeliveryAddress(this, order);
        } else if (order.getType() == Order.OrderType.PICKUP && order.getPickup() != null) {
            OrderDetailUtilsKt.populatePickUpPointView(this, order);
        } else {
            pickupPointViewGroup.setVisibility(View.GONE);
        }

        // Only OPEN orders show the edit, time-slot, service-code and cancel buttons plus the
        // cut-off text; every other status hides those and offers product reuse instead.
        if (order.getStatus() == Order.OrderStatus.OPEN) {
            topDivider.setVisibility(View.VISIBLE);
            reuseProductsContainer.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.VISIBLE);
            // Two analytics events are sent: one when the button is tapped, and a confirmation
            // event only when the user picks yes. No, or dismissing the dialog, sends nothing more
            // and leaves the order alone.
            cancelOrderButton.setOnClickListener(v -> {
                analytics.trackEvent(
                        "ecommerce",
                        order.getId(),
                        "annuleer bestelling"
                );
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.orders_dialog_cancelOrderTitle))
                        .setMessage(getString(R.string.orders_dialog_cancelOrderText))
                        .setPositiveButton(getString(R.string.core_button_yes), (dialogInterface, which) -> {
                            analytics.trackEvent(
                                    "ecommerce",
                                    order.getId(),
                                    "annuleer bestelling bevestiging"
                            );
                            cancelOrder();
                        })
                        .setNegativeButton(getString(R.string.core_button_no), (dialogInterface, which) -> {})
                        .setCancelable(true)
                        .show();
            });
            // Turns the non-null cut-off timestamp into the formatted date-and-hour sentence built
            // by getOrderCutOffTimeText.
            orderModificationText.setText(getOrderCutOffTimeText(order.getNotNullOrderCutOffDate()));
            addServiceCodeButton.setVisibility(View.VISIBLE);

            // The home-delivery label is the default and is replaced only for PICKUP orders.
            String textTimeSlotEditButton = getString(R.string.orders_button_time_slot_edit_hd);
            if (order.getType() == Order.OrderType.PICKUP) {
                textTimeSlotEditButton = getString(R.string.orders_button_time_slot_edit_pup);
            }

            timeSlotEditButton.setText(textTimeSlotEditButton);
            timeSlotEditButton.setVisibility(View.VISIBLE);
            editOrderButton.setVisibility(View.VISIBLE);
        } else {
            topDivider.setVisibility(View.GONE);
            editOrderButton.setVisibility(View.GONE);
            addServiceCodeButton.setVisibility(View.GONE);
            timeSlotEditButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.GONE);
            reuseProductsContainer.setVisibility(View.VISIBLE);
            // Cancelled orders also hide nix18DisclaimerContainer; later on they lose the crates
            // and general disclaimers too.
            if (order.getStatus() == Order.OrderStatus.CANCELLED) {
                nix18DisclaimerContainer.setVisibility(View.GONE);
            }
        }

        // Shown only for pickup orders that are still ongoing; every other combination hides it.
        barcodeButton.setVisibility(
                order.isOngoing() && order.getType() == Order.OrderType.PICKUP
                ? View.VISIBLE
                : View.GONE
        );

        //Label payment method is not shown for USER_SUB_B2B
        boolean isB2BSUB = KoinJavaComponent.<AccountDao>get(AccountDao.class).isB2BSUB();
        // For other accounts, exactly one container is shown for PIN, INVOICE or DIRECTDEBIT. With
        // any other method the three keep their current visibility, while the divider is still
        // shown.
        if (!isB2BSUB) {
            if (order.getPaymentMethod() == PaymentMethod.PIN) {
                orderPinContainer.setVisibility(View.VISIBLE);
                orderInvoiceContainer.setVisibility(View.GONE);
                orderDirectDebitContainer.setVisibility(View.GONE);
            } else if (order.getPaymentMethod() == PaymentMethod.INVOICE) {
                orderPinContainer.setVisibility(View.GONE);
                orderInvoiceContainer.setVisibility(View.VISIBLE);
                orderDirectDebitContainer.setVisibility(View.GONE);
            } else if (order.getPaymentMethod() == PaymentMethod.DIRECTDEBIT) {
                orderPinContainer.setVisibility(View.GONE);
                orderInvoiceContainer.setVisibility(View.GONE);
                orderDirectDebitContainer.setVisibility(View.VISIBLE);
            }
            paymentDivider.setVisibility(View.VISIBLE);
        } else {
            orderPinContainer.setVisibility(View.GONE);
            orderInvoiceContainer.setVisibility(View.GONE);
            orderDirectDebitContainer.setVisibility(View.GONE);
            paymentDivider.setVisibility(View.GONE);
        }

        // For ongoing orders, the footer label is picked by type: DELIVERY gets the HD text and
        // every other type gets the PUP text. The else branch hides the payment block for orders
        // that are not ongoing, whatever the account check above decided.
        if (order.isOngoing()) {
            int orderPaymentText = order.getType() == Order.OrderType.DELIVERY
                    ? R.string.orders_label_payment_HD
                    : R.string.orders_label_payment_PUP;

            TextView paymentTextView = listFooter.findViewById(R.id.order_pin_text);

            paymentTextView.setText(orderPaymentText);
        } else {
            orderPinContainer.setVisibility(View.GONE);
            orderInvoiceContainer.setVisibility(View.GONE);
            orderDirectDebitContainer.setVisibility(View.GONE);
            paymentDivider.setVisibility(View.GONE);
        }

        // Applied after the payment logic, so a cancelled order ends with both disclaimer areas
        // hidden whatever its status branch showed earlier.
        if (order.getStatus() == Order.OrderStatus.CANCELLED) {
            cratesDisclaimerContainer.setVisibility(View.GONE);
            orderDisclaimersContainer.setVisibility(View.GONE);
        }

        // The banner shows only when the order carries early-conclusion data; its opted flag picks
        // which texts are used.
        if (order.getEarlyOrderConclusion() != null) {
            updateCutoffTimeStatus(order.getEarlyOrderConclusion().isOpted());
        } else {
            cutoffTimeBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Always makes the banner visible with the same icon. An opted order gets the early cut-off
     * title and text; otherwise the discount title with the normal cut-off text is shown.
     */
    private void updateCutoffTimeStatus(boolean opted) {

        cutoffTimeBanner.setVisibility(View.VISIBLE);
        iconCutOffImageView.setImageResource(R.drawable.icon_core_cutofftimediscount);

        if (opted) {
            cutoffTimeTitle.setText(getString(R.string.orders_title_cutofftime));
            cutofftimeDate.setText(getString(R.string.orders_text_earlyCutoffTime));
        } else {
            cutoffTimeTitle.setText(getString(R.string.orders_title_cutofftimediscount));
            cutofftimeDate.setText(getString(R.string.orders_text_normalCutoffTime));
        }
    }

    /**
     * Formats the same instant twice, as date and as hour, and passes both as format arguments to
     * the HTML string resource. requireActivity throws if the fragment is not attached, so this
     * may only run while it is.
     */
    private CharSequence getOrderCutOffTimeText(long orderCutOffTime) {
        String formattedDate = formatterPaymentDate.format(TemporalExtensionsKt.toInstant(orderCutOffTime));
        String formattedHour = formatterPaymentHour.format(TemporalExtensionsKt.toInstant(orderCutOffTime));
        return ContextExtensionsKt.getFormattedHtml(requireActivity(), R.string.orders_title_cutoffTimeText, formattedDate, formattedHour);
    }

    /**
     * Shows the progress dialog, then starts the cancel request through loader id 0. initLoader
     * reuses an existing loader with that id, so the success path and both error-dialog actions
     * destroy loader 0, letting a later call start a fresh request.
     */
    private void cancelOrder() {
        showLoadingDialog();

        getLoaderManager().initLoader(0, null, new JumboBaseLoaderResultHandler<Void>() {

            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(OrderDetailFragment.this.getActivity()) {

                    @Override
                    protected void onStartLoading(
                            ThreadingManager.CafTaskResultHandler<Void> handler) {
                        // The DAO is resolved when loading starts; it gets the loader's handler
                        // and reports its result through the success and failure callbacks below.
                        OrderDao orderDao = KoinJavaComponent.get(OrderDao.class);
                        orderDao.cancelOrder(OrderDetailFragment.this.order.getId(), handler);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Void aVoid) {
                // On success, the dialog is closed, a confirmation is shown, the view model is
                // told so its listeners can react, analytics is recorded, and the loader is
                // released.
                dismissLoadingDialog();
                displaySuccessToast();
                orderDetailViewModel.notifyOrderCanceled();

                trackCancelOrder();

                OrderDetailFragment.this.getLoaderManager().destroyLoader(0);
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                dismissLoadingDialog();

                // Starts from the default error text for the exception; only the
                // INVALID_ORDER_CUTOFF code replaces the title and message with the missed-cut-off
                // wording, and every other code keeps the defaults.
                ErrorInfo errorInfo = new ErrorInfo(OrderDetailFragment.this.getActivity(), exception);
                if (exception.getResultError() != null && ErrorCode.fromString(exception.getResultError().getCode()) == ErrorCode.INVALID_ORDER_CUTOFF) {
                    errorInfo.errorMessage = OrderDetailFragment.this.getString(R.string.myJumbo_dialog_error_orderMissedCutOff_4043_cancelOrder_text);
                    errorInfo.errorTitle = OrderDetailFragment.this.getString(R.string.myJumbo_dialog_error_orderMissedCutOff_4043_cancelOrder_title);
                }

                JumboErrorDialogOkRetrySettingsFragment errorDialogOkSettingsFragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(errorInfo, new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                    @Override
                    public void onRetry() {
                        // Destroys the loader before calling cancelOrder again, so initLoader
                        // builds a new loader and sends the request again instead of reusing the
                        // finished one.
                        OrderDetailFragment.this.getLoaderManager().destroyLoader(0);
                        cancelOrder();
                    }

                    @Override
                    public void onOk(DialogInterface dialog, CafException cafException) {
                        dialog.dismiss();
                        OrderDetailFragment.this.getLoaderManager().destroyLoader(0);

                        // The view model hears of the failure only for the cut-off and
                        // cannot-cancel codes; any other error, or one with no result error, just
                        // closes the dialog.
                        if (cafException.getResultError() != null) {
                            ErrorCode errorCode = ErrorCode.fromString(cafException.getResultError().getCode());

                            switch (errorCode) {
                                case INVALID_ORDER_CUTOFF:
                                case CANNOT_CANCEL_ORDER:
                                    orderDetailViewModel.notifyCancelFailed();
                                    break;
                                default:
                                    break;
                            }
                        }

                        dialog.dismiss();
                    }
                });

                // The error dialog is added only while the activity is not finishing.
                // commitAllowingStateLoss lets the add go through even after state has been saved,
                // though the dialog may then be missing once the screen is restored.
                if (!OrderDetailFragment.this.requireActivity().isFinishing()) {
                    OrderDetailFragment.this.requireActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .add(errorDialogOkSettingsFragment, "errordialog")
                            .commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Sends the cancelled order's id to analytics; it is called only after a successful cancel.
     */
    private void trackCancelOrder() {

        if (order!= null && order.getPrices() != null) {
            order.getPrices().getTotal().getAmount();
        }

        analytics.trackCancelOrder(order.getId());
    }

    private void showLoadingDialog() {
        dialog = new CafProgressDialog(getActivity());
        // Being cancelable lets the user close the spinner while the loader keeps running; the
        // result callbacks still fire and dismissLoadingDialog then does nothing.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void displaySuccessToast() {
        // Confirms the cancellation with a short message shown from this fragment.
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(R.string.orders_label_confirmCancelOrderNotification));
    }

}
