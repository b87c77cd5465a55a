/*
 * Shows a checkout preview of one order before it is placed. The preview covers product rows,
 * prices, pickup or delivery time and address, payment method label, rejected and applied voucher
 * codes, and totals. The order, slot date and time text arrive as fragment arguments from one of
 * the two factory methods; onViewCreated reads them and wires the listeners, then populateData
 * fills the views once. Adding or removing a voucher restarts a loader that calls the order DAO,
 * and on success the returned order is handed to the host activity through IOrderPreviewFragment
 * rather than redrawn here. The host must implement that interface, because onAttach casts the
 * context to it. The voucherState flag remembers whether the last voucher attempt failed and
 * survives recreation through the saved instance state.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationStateEditText;
import com.eldevex.jumboclient.modules.ui.view.CustomTextAppearanceSpan;
import com.eldevex.jumboclient.modules.ui.view.ecommerce.OrderPricesView;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.core.Text;
import com.obdalio.base.manager.UserSettingsManager;
import com.obdalio.base.utils.DateFormatUtil;
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.ui.views.amountview.QuantityUnitsHelper;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.order.dto.Order;
import com.obdalio.services.order.dto.OrderProduct;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class OrderPreviewFragment extends BaseAnalyticsFragment {

    /**
     * Host callbacks, assigned in onAttach. The disclaimer link and the order button call it
     * directly, while the loader callbacks check it for null first.
     */
    protected IOrderPreviewFragment mListener;

    private static final String EXTRA_ORDER = "extra_order";
    private static final String EXTRA_ORDER_BEFORE_EDITIED = "extra_order_before_edited";
    private static final String EXTRA_USER_FIRST_ORDER = "extra_user_first_order";
    private static final String BUNDLE_VOUCHER_STATE = "bundle_voucher_state";
    /**
     * Separate loader ids keep add and remove requests apart, so restarting one only replaces a
     * pending request of the same kind.
     */
    private static final int LOADER_ADD_VOUCHER_ID = 0;
    private static final int LOADER_REMOVE_VOUCHER_ID = 1;

    public static final String FOOTER_ID = "FOOTER";
    /**
     * Formats the date argument as weekday, day, month name and year. Both the pickup and the
     * delivery branch of populateData use it.
     */
    private static final DateTimeFormatter formatterPickupDate = DateFormatUtil.getDutchFormatter("EEEE d MMMM yyyy");
    public static final String EXTRA_ORDER_DATE = "bundle_order_date";
    public static final String EXTRA_ORDER_TIME = "bundle_order_time";

    /**
     * Set false after an empty submission or a rejected code, and true after a successful add. The
     * focus listener reads it to decide whether to show an error. It starts true, so no error
     * appears before any attempt.
     */
    protected boolean voucherState = true;

    protected Order order;
    /**
     * Null when the first factory is used, since that factory stores no pre-edit order.
     */
    private Order orderBeforeEdited;
    /**
     * False when the second factory is used, because getBoolean falls back to false for a missing
     * key.
     */
    private boolean isUserFirstOrder;


    protected TypefaceButton orderButton;
    private LinearLayout pickupViewWrapper;
    private LinearLayout deliveryViewWrapper;
    private TextView pickUpDate;
    private TextView address;
    private TextView invalidCoupons;
    private TextView deliveryDate;
    private View invalidCouponsContainer;
    private TextView hdAddress;
    private LinearLayout voucherListContainer;
    private View voucherListDivider;
    private TypefaceTextView orderPreviewFooterTotal;
    private LinearLayout orderPreviewFooterContainer;
    private OrderPricesView pricesView;
    private TextView pickupTitle;
    private LinearLayout orderPinContainer;
    private LinearLayout orderInvoiceContainer;
    private LinearLayout orderPreviewRefundContainer;
    private TypefaceTextView orderPreviewRefundTotal;
    private LinearLayout orderDirectDebitContainer;
    private TypefaceButton voucherAddButton;
    /**
     * Replaced on every showLoadingDialog call, so only the most recently shown dialog can be
     * dismissed.
     */
    private CafProgressDialog dialog;
    protected JumboValidationStateEditText voucherInput;
    private View voucherInputWrapper;
    private TypefaceButton voucherOpenButton;

    /**
     * Used for a new order: stores the order, slot date, time text and first-order flag as
     * arguments so they survive fragment recreation.
     */
    public static Fragment newInstance(Order order, Date dateTime, String timeString, boolean isUserFirstOrder) {
        OrderPreviewFragment orderPreviewFragment = new OrderPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ORDER, order);
        bundle.putSerializable(EXTRA_ORDER_DATE, dateTime);
        bundle.putString(EXTRA_ORDER_TIME, timeString);
        bundle.putBoolean(EXTRA_USER_FIRST_ORDER, isUserFirstOrder);
        orderPreviewFragment.setArguments(bundle);
        return orderPreviewFragment;
    }

    /**
     * Used when editing an order: also stores the order as it was before editing, but no
     * first-order flag.
     */
    public static Fragment newInstance(Order order, Order orderBeforeEdited, Date dateTime, String timeString){
        OrderPreviewFragment orderPreviewFragment = new OrderPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ORDER, order);
        bundle.putParcelable(EXTRA_ORDER_BEFORE_EDITIED, orderBeforeEdited);
        bundle.putSerializable(EXTRA_ORDER_DATE, dateTime);
        bundle.putString(EXTRA_ORDER_TIME, timeString);
        orderPreviewFragment.setArguments(bundle);
        return orderPreviewFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The order argument must be present, because populateData and the click handlers
        // dereference it without checks.
        order = requireArguments().getParcelable(EXTRA_ORDER);
        orderBeforeEdited = getArguments().getParcelable(EXTRA_ORDER_BEFORE_EDITIED);
        isUserFirstOrder = getArguments().getBoolean(EXTRA_USER_FIRST_ORDER);

        invalidCouponsContainer = view.findViewById(R.id.invalid_coupons_container);
        invalidCoupons = view.findViewById(R.id.invalid_coupons);

        pricesView = view.findViewById(R.id.order_price_info_view);
        pickUpDate = view.findViewById(R.id.pickup_time);
        deliveryDate = view.findViewById(R.id.delivery_time);
        address = view.findViewById(R.id.pickup_location);
        hdAddress = view.findViewById(R.id.delivery_location);
        pickupTitle = view.findViewById(R.id.pickup_title);

        orderButton = view.findViewById(R.id.order_button);
        pickupViewWrapper = view.findViewById(R.id.pickup_point_view_wrapper);
        deliveryViewWrapper = view.findViewById(R.id.delivery_view_wrapper);
        orderPreviewFooterContainer = view.findViewById(R.id.order_preview_order_total_container);
        orderPreviewFooterTotal = view.findViewById(R.id.order_preview_order_total);
        orderPreviewRefundContainer = view.findViewById(R.id.order_preview_order_refund_container);
        orderPreviewRefundTotal = view.findViewById(R.id.order_preview_order_refund);

        orderPinContainer = view.findViewById(R.id.order_pin_container);
        orderInvoiceContainer = view.findViewById(R.id.order_invoice_container);
        orderDirectDebitContainer = view.findViewById(R.id.order_direct_debit_container);

        voucherListDivider = view.findViewById(R.id.order_voucher_list_divider);
        voucherListContainer = view.findViewById(R.id.order_voucher_list_container);
        voucherInput = view.findViewById(R.id.order_add_voucher_input);

        voucherOpenButton = view.findViewById(R.id.order_open_voucher_code_button);
        voucherAddButton = view.findViewById(R.id.order_add_voucher_code_button);
        voucherInputWrapper = view.findViewById(R.id.voucher_input_wrapper);

        // Opening voucher entry installs the validator, swaps the open button for the input and
        // then raises the keyboard. The field is made visible before it takes focus.
        voucherOpenButton.setOnClickListener(view12 -> {
            analytics.trackEvent("ecommerce", "checkout", "actiecode toevoegen");
            openVoucherLayout();
            hideVoucherButton();
            showKeyboardForVoucher();
        });

        voucherInput.setInputFieldListener(new JumboValidationEditText.InputFieldListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                // The error is re-shown on focus change only after a failed attempt. A non-empty
                // field is marked invalid, and an empty one gets the missing-code message.
                if (!voucherState) {
                    if (!voucherInput.getText().toString().isEmpty()) {
                        voucherInput.setInvalidated();
                    } else {
                        voucherInput.setManualErrorState(getString(R.string.checkout_label_error_noVouchercode));
                    }
                }
            }

            @Override
            public void onCleared() {
            }

            @Override
            public void onTextChanged() {
            }
        });

        // An empty field never reaches the server: it sets voucherState false and shows the
        // missing-code error locally. Non-empty text is sent exactly as typed, with no trimming.
        voucherAddButton.setOnClickListener(view13 -> {
            if (!voucherInput.getText().toString().isEmpty()) {
                addVoucher(voucherInput.getText().toString());
            } else {
                voucherState = false;
                voucherInput.setManualErrorState(getString(R.string.checkout_label_error_noVouchercode));
            }
        });

        // Placing the order is delegated to the host through payPickup, for pickup and delivery
        // orders alike.
        orderButton.setOnClickListener(view14 -> payPickup());

        String disclaimerText = getString(R.string.orders_label_disclaimerPickupCrates);
        String disclaimerLinkText = getString(R.string.orders_label_readmore_cratesdisclaimer);

        SpannableString disclaimerSpannable = new SpannableString(disclaimerText);
        // Looks for the link text inside the disclaimer. If it is not found (-1), the disclaimer
        // stays plain text with nothing clickable.
        final int linkStart = disclaimerText.indexOf(disclaimerLinkText);
        if (linkStart != -1) {
            // The span covers exactly the link text. For example, linkStart 40 with a 10-character
            // link underlines characters 40 to 49, and a tap there calls the host.
            disclaimerSpannable.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint drawState) {
                    drawState.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View view) {
                    mListener.onPriceDisclaimerClicked();
                }
            }, linkStart, linkStart + disclaimerLinkText.length(), 0);
        }

        // set crates disclaimer text
        TextView cratesDisclaimer = view.findViewById(R.id.crates_disclaimer);
        cratesDisclaimer.setText(disclaimerSpannable);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        cratesDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        // Restored before populateData runs, so the focus listener sees the result of the last
        // attempt after recreation.
        if (savedInstanceState != null) {
            voucherState = savedInstanceState.getBoolean(BUNDLE_VOUCHER_STATE);
        }
        populateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null when order is null or its type is neither delivery nor pickup, and is passed
        // to trackScreen as null in that case.
        String deliveryType = null;

        if (order != null) {
            if (order.getType() == Order.OrderType.DELIVERY) {
                deliveryType = "home-delivery";
            } else if (order.getType() == Order.OrderType.PICKUP) {
                deliveryType = "pick-up";
            }
        }
        analytics.trackScreen(
                requireActivity(),
                "checkout",
                "controleer je bestelling",
                deliveryType);
    }

    /**
     * B2B and B2B sub-accounts get their own label whatever the order type. Other accounts get a
     * pickup or home-delivery label, and any other type keeps the label from the layout.
     */
    protected void setOrderButtonText() {
        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
        if (accountDao.isB2B() || accountDao.isB2BSUB()) {
            orderButton.setText(R.string.checkout_button_previewPagePlaceOrder_B2B);
        } else {
            if (order.getType() == Order.OrderType.PICKUP) {
                orderButton.setText(R.string.checkout_button_previewPagePlaceOrder);
            } else if (order.getType() == Order.OrderType.DELIVERY){
                orderButton.setText(R.string.checkout_button_previewPagePlaceOrderHD);
            }
        }
    }

    protected void openVoucherLayout() {
        voucherInputWrapper.setVisibility(View.VISIBLE);
        // The validator is installed only when the field is opened, not when the view is created.
        voucherInput.setStateValidator(new VoucherValidator());
    }

    protected void showKeyboardForVoucher() {
        voucherInput.requestFocus();
        // Focus is requested first; toggleSoftInput with SHOW_IMPLICIT then asks the input method
        // to appear for that field.
        InputMethodManager inputManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }


    protected void hideVoucherButton() {
        voucherOpenButton.setVisibility(View.GONE);
    }

    /**
     * Hands the order to the listener to create a draft order and updates the minimum order value settings.
     */
    private void payPickup() {
        // The host is told first. The two minimum-order-value settings are written afterwards: one
        // turns that message off, the other resets its closed marker.
        mListener.doCreateDraftOrder(order, orderBeforeEdited, isUserFirstOrder);
        UserSettingsManager userSettingsManager = KoinJavaComponent.get(UserSettingsManager.class);
        userSettingsManager.writeBoolean("DISABLE_MOV", true);
        userSettingsManager.writeBoolean("KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER", false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails fast with a message naming the context when the host does not implement the
            // callbacks.
            mListener = (IOrderPreviewFragment) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IOrderPreviewFragment");
        }
    }

    private void populateData() {
        // Product rows, price view and button label depend only on the order, so they are set
        // before the date arguments are read.
        addProducts(order.getOrderProducts());
        pricesView.setOrder(order);
        setOrderButtonText();

        // The date must be present whenever the order is pickup with pickup details or delivery
        // with delivery details, because it is formatted without a null check.
        Date orderDateFromArgument = (Date) requireArguments().getSerializable(EXTRA_ORDER_DATE);
        String orderTimeFromArgument = requireArguments().getString(EXTRA_ORDER_TIME);

        if (order.getType() == Order.OrderType.PICKUP && order.getPickup() != null) {
            // Built as formatted date, a newline, the time text, then the hours suffix with an
            // empty argument. This branch leaves the pickup and delivery wrappers as inflated.
            String pickupTime = formatterPickupDate.format(orderDateFromArgument.toInstant()) + "\n" + orderTimeFromArgument +  getString(R.string.core_label_timeHours_format, "");
            // Only the first character is upper-cased, for example a weekday that the formatter
            // returns in lowercase. The string is never empty, because it always contains the
            // newline.
            pickupTime = pickupTime.substring(0, 1).toUpperCase(Locale.getDefault()) + pickupTime.substring(1);
            pickUpDate.setText(pickupTime);
            address.setText(createPickupString(order.getPickup()));
        } else if (order.getType() == Order.OrderType.DELIVERY && order.getDelivery() != null) {
            // Home delivery swaps the pickup wrapper for the delivery wrapper and retitles the
            // section.
            pickupViewWrapper.setVisibility(View.GONE);
            deliveryViewWrapper.setVisibility(View.VISIBLE);
            String deliveryTime = formatterPickupDate.format(orderDateFromArgument.toInstant()) + "\n" + orderTimeFromArgument +  getString(R.string.core_label_timeHours_format, "");
            deliveryTime = deliveryTime.substring(0, 1).toUpperCase(Locale.getDefault()) + deliveryTime.substring(1);
            deliveryDate.setText(deliveryTime);
            hdAddress.setText(order.getDelivery().getAddress().createAddressString());
            pickupTitle.setText(R.string.orders_label_homeDelivery);
        }

        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);

        // B2B sub-accounts see no payment label. Other accounts see exactly one of the three
        // containers for PIN, invoice or direct debit, and any other method leaves the inflated
        // visibilities.
        if (!accountDao.isB2BSUB()) {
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
        } else {
            // Hide all payment method labels
            orderPinContainer.setVisibility(View.GONE);
            orderInvoiceContainer.setVisibility(View.GONE);
            orderDirectDebitContainer.setVisibility(View.GONE);
        }

        // Codes of rejected discounts are joined into one line, so codes A and B become "A, B".
        // When there are none, the container keeps its inflated visibility.
        if (order.getInvalidDiscounts() != null && order.getInvalidDiscounts().size() > 0) {
            invalidCouponsContainer.setVisibility(View.VISIBLE);
            List<String> listWithVoucherCodes = new ArrayList<>();
            for (Order.OrderDiscount discount : order.getInvalidDiscounts()) {
                listWithVoucherCodes.add(discount.getVoucherCode());
            }
            String voucherCodes = TextUtils.join(", ", listWithVoucherCodes);
            invalidCoupons.setText(voucherCodes);
        }

        // Adds one removable row for each coupon that has a voucher code and skips discounts
        // without one. Rows are appended to the container, which relies on this running once per
        // freshly inflated view. Once any row exists, the list and divider are shown and the open
        // button is relabelled for adding another code.
        for (Order.OrderDiscount orderDiscount : order.buildCouponList()) {
            if (orderDiscount.getVoucherCode() != null) {
                View voucherCodeView = requireActivity().getLayoutInflater().inflate(R.layout.voucher_list_item, null);
                TextView voucherCodeName = voucherCodeView.findViewById(R.id.voucher_code);
                voucherCodeName.setText(orderDiscount.getVoucherCode());
                View deleteButton = voucherCodeView.findViewById(R.id.remove_voucher_code);
                // Each delete button captures its own code, so removing one row affects only that
                // voucher.
                deleteButton.setOnClickListener(view -> removeVoucher(orderDiscount.getVoucherCode()));
                voucherListContainer.addView(voucherCodeView);
                voucherListDivider.setVisibility(View.VISIBLE);
                voucherListContainer.setVisibility(View.VISIBLE);
                voucherOpenButton.setText(getString(R.string.checkout_button_addAnotherVoucherCode));
            }
        }

        // The total footer is hidden when the order carries no prices.
        if (order.getPrices() != null) {
            orderPreviewFooterContainer.setVisibility(View.VISIBLE);
            orderPreviewFooterTotal.setText(order.getPrices().getTotal().getFormattedString());
        } else {
            orderPreviewFooterContainer.setVisibility(View.GONE);
        }

        if (order.getPrices() != null) {
            // The refund row appears only for a positive discount total. A zero amount, a missing
            // discount total or missing prices all hide it.
            if (order.getPrices().getTotalDiscounts() != null && order.getPrices().getTotalDiscounts().getAmount() > 0) {
                orderPreviewRefundContainer.setVisibility(View.VISIBLE);
                orderPreviewRefundTotal.setText(order.getPrices().getTotalDiscounts().getFormattedString());
            } else {
                orderPreviewRefundContainer.setVisibility(View.GONE);
            }
        } else {
            orderPreviewRefundContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the amount of the order total, or 0 when either the order or its prices are missing.
     */
    public long getOrderTotal() {
        if (order != null && order.getPrices() != null) {
            return order.getPrices().getTotal().getAmount();
        } else {
            return 0;
        }
    }

    /**
     * Builds the pickup location text (name, street address, city) with the location name styled.
     */
    private SpannableString createPickupString(Order.Pickup pickup) {
        // A null pickup yields empty text. Otherwise the result is name, street and city on three
        // lines.
        if (pickup == null) return new SpannableString("");
        String addressText = pickup.getLocation().getName() +
                '\n' +
                pickup.getLocation().getStreetAddress() +
                '\n' +
                pickup.getLocation().getCityName();
        SpannableString str = new SpannableString(addressText);
        // Styles only the first line, the location name. safeLength keeps the span end at 0 when
        // the name is null.
        str.setSpan(new CustomTextAppearanceSpan(requireActivity(), R.style.checkout_payment_confirmation_text),
                0,
                safeLength(pickup.getLocation().getName()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    /**
     * Length of the name, with null counted as 0.
     */
    private int safeLength(String name) {
        if (name == null) return 0;
        return name.length();
    }

    /**
     * Shows the progress dialog, then restarts the add loader, so a repeated tap replaces the
     * earlier add request.
     */
    protected void addVoucher(final String voucherCode) {
        showLoadingDialog();
        getLoaderManager().restartLoader(LOADER_ADD_VOUCHER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> cafTaskResultHandler) {
                        // Runs when the loader starts. The order type is sent with the code, and
                        // the DAO reports back through the result handler.
                        String orderType = order.getType().getValue();
                        OrderDao orderDao = KoinJavaComponent.get(OrderDao.class);
                        orderDao.addVoucherCodeToBasket(voucherCode, cafTaskResultHandler, orderType);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult orderDetailsResult) {
                // Success clears the failed state and marks the field valid. It then hands the
                // updated order and the code to the host and collapses the input back to the open
                // button.
                voucherState = true;
                dismissLoadingDialog();
                voucherInput.setValidated();
                showToastMessage(getString(R.string.core_toast_voucherCodeAdded));
                Order orderFromResult = orderDetailsResult.getOrder();
                addDeliveryToOrder(orderFromResult);
                if (mListener != null) {
                    mListener.triggerVoucherCode(orderFromResult, voucherCode);
                }
                initButtonVoucherState();
                analytics.trackEvent("ecommerce", voucherCode , "actiecode verzilveren");
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                dismissLoadingDialog();
                String errorCode = null;
                // A failure without a result error gets the blocking OK dialog.
                if (exception.getResultError() != null) {
                    errorCode = exception.getResultError().getCode();

                    // Coupon errors mark the field invalid and keep this screen. Slot, cutoff,
                    // minimum value, quantity, line-count and overload errors finish the whole
                    // activity. Any other code gets a non-cancelable OK dialog.
                    switch (ErrorCode.fromString(errorCode)) {
                        case INVALID_COUPON_CODE:
                        case INVALID_COUPON_FOR_BASKET:
                            analytics.trackEvent("ecommerce", voucherCode , "actiecode ongeldig");
                            voucherState = false;
                            voucherInput.setInvalidated();
                            break;
                        case MISSING_COLLECTION_SLOT_ORDER:
                        case INVALID_ORDER_CUTOFF:
                        case MIN_ORDER_VALUE:
                        case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
                        case OVERLOADED_NUTRILON:
                        case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
                            requireActivity().finish();
                            break;
                        default:
                            JumboErrorDialogOkFragment oops = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(getActivity(), exception), (dialog, which) -> dialog.dismiss());
                            oops.setCancelable(false);
                            // commitAllowingStateLoss lets the dialog be added even when the
                            // callback arrives after the fragment's state has been saved.
                            getParentFragmentManager().beginTransaction().add(oops, "errordialog").commitAllowingStateLoss();
                    }
                } else {
                    JumboErrorDialogOkFragment oops = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(getActivity(), exception), (dialog, which) -> dialog.dismiss());
                    oops.setCancelable(false);
                    getParentFragmentManager().beginTransaction().add(oops, "errordialog").commitAllowingStateLoss();
                }
            }
        });

    }

    /**
     * isValid accepts every string, so the field is marked invalid only through the explicit calls
     * elsewhere in this class. getErrorText always returns one fixed message.
     */
    private class VoucherValidator implements JumboValidationEditText.EditTextStateValidator {

        @Override
        public String getErrorText(String s) {
            return getString(R.string.checkout_label_error_4051);
        }

        @Override
        public boolean isValid(String s) {
            return true;
        }
    }


    /**
     * Follows the same loader flow as addVoucher under its own id, but leaves voucherState and the
     * input field untouched.
     */
    protected void removeVoucher(final String voucherCode) {
        showLoadingDialog();
        getLoaderManager().restartLoader(LOADER_REMOVE_VOUCHER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> cafTaskResultHandler) {
                        String orderType = order.getType().getValue();
                        OrderDao orderDao = KoinJavaComponent.get(OrderDao.class);
                        orderDao.removeVoucherCodeFromBasket(voucherCode, cafTaskResultHandler, orderType);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult orderDetailsResult) {
                dismissLoadingDialog();
                showToastMessage(getString(R.string.core_toast_voucherCodeRemoved));
                Order orderFromResult = orderDetailsResult.getOrder();
                addDeliveryToOrder(orderFromResult);
                if (mListener != null) {
                    // A null code tells the host the updated order came from a removal rather than
                    // an addition.
                    mListener.triggerVoucherCode(orderFromResult, null);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                dismissLoadingDialog();
                // Every failure, whatever its error code, gets the non-cancelable OK dialog.
                JumboErrorDialogOkFragment oops = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(getActivity(), exception), (dialog, which) -> dialog.dismiss());
                oops.setCancelable(false);
                getParentFragmentManager().beginTransaction().add(oops, "errordialog").commitAllowingStateLoss();
            }
        });

    }

    /**
     * For a delivery order with delivery details, copies those details from the shown order onto
     * the returned one before it reaches the host. Pickup orders pass through unchanged.
     */
    private void addDeliveryToOrder(Order orderFromResult) {
        Order.Delivery delivery = order.getDelivery();
        if (order.getType() == Order.OrderType.DELIVERY && delivery != null) {
            orderFromResult.setDelivery(delivery);
        }
    }

    /**
     * Hides the voucher input and brings back the open button, ready for another code.
     */
    protected void initButtonVoucherState() {
        voucherInputWrapper.setVisibility(View.GONE);
        voucherOpenButton.setVisibility(View.VISIBLE);
    }

    protected void showLoadingDialog() {
        dialog = new CafProgressDialog(getActivity());
        // Cancelable, so the user can close it before the loader answers; dismissLoadingDialog
        // then finds it not showing.
        dialog.setCancelable(true);
        dialog.show();
    }

    protected void dismissLoadingDialog() {
        // Does nothing when no dialog was ever created or the current one is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onViewCreated, so a failed voucher attempt is still flagged
        // after recreation.
        outState.putBoolean(BUNDLE_VOUCHER_STATE, voucherState);
    }

    private void showToastMessage(String text) {
        // Shows the text as a confirmation toast through the snackbar extension, anchored to this
        // fragment.
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(text));
    }

    private void addProducts(@NonNull List<OrderProduct> orderProducts) {
        LinearLayout orderDetailsList = requireView().findViewById(R.id.order_details_list);
        // Clears earlier rows and inflates the title row attached directly. It then appends one
        // row per product in list order.
        orderDetailsList.removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.order_details_product_row_title, orderDetailsList, true);

        for (OrderProduct orderProduct : orderProducts) {
            orderDetailsList.addView(fillProductView(orderDetailsList, orderProduct));
        }
    }

    private View fillProductView(ViewGroup parent, OrderProduct orderProduct) {
        // Inflated without attaching, because addProducts adds the returned row itself.
        View orderRow = LayoutInflater.from(getContext()).inflate(R.layout.order_details_product_row, parent, false);
        TextView amountView = orderRow.findViewById(R.id.order_details_product_amount);
        String amountText = QuantityUnitsHelper.getDisplayLabelForQuantity(requireContext().getResources(), orderProduct.getQuantity());
        amountView.setText(amountText);
        TextView nameView = orderRow.findViewById(R.id.order_details_product_name);
        nameView.setText(orderProduct.getProduct().getTitle());
        // The best-price discount appears only when the product has one and the order is
        // completed, prefixed with "- ". Otherwise its wrapper is hidden.
        if (orderProduct.getBestPriceDiscount() != null && order.isCompleted()) {
            TextView discountAmountView = orderRow.findViewById(R.id.order_details_best_price_discount_price);
            discountAmountView.setText(String.format("- %s", orderProduct.getBestPriceDiscount().getFormattedStringWithoutCurrencySymbol()));
            orderRow.findViewById(R.id.order_details_best_price_discount_wrapper).setVisibility(View.VISIBLE);
        } else {
            orderRow.findViewById(R.id.order_details_best_price_discount_wrapper).setVisibility(View.GONE);
        }
        // The price is shown without a currency symbol. With no price, the text from the layout
        // stays.
        if (orderProduct.getPrice() != null) {
            TextView priceView = orderRow.findViewById(R.id.order_details_product_original_price);
            priceView.setText(orderProduct.getPrice().getFormattedStringWithoutCurrencySymbol());
        }
        return orderRow;
    }

    /**
     * Callbacks the host activity provides: placing the order, receiving the order updated by a
     * voucher change, and opening the price disclaimer.
     */
    public interface IOrderPreviewFragment {
        void doCreateDraftOrder(Order order, Order orderBeforeEdited, boolean isUserFirstOrder);
        void triggerVoucherCode(Order order, String voucherCode);
        void onPriceDisclaimerClicked();
    }
}
