/*
 * Runs the last step of checkout: it loads a preview of the current checkout order from the
 * booking data in the start intent, shows it in an OrderPreviewFragment, and places a draft order
 * when that fragment asks for it. Two loaders with separate ids handle the preview fetch and the
 * order creation, and their callbacks switch a content-state view and show error dialogs. After a
 * successful placement the user is sent to aftersales. An order returned by another screen is
 * stored and only shown in onPostResume. Every finish in this class goes through
 * finishAndUnlockBasketSyncerMode, which switches the basket repository back to normal mode first.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.activities.BaseDismissToolbarActivity;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.monitoring.GetOrderConfirmationLogs;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.monitoring.PurchaseLogs;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderPreviewFragment;
import com.obdalio.base.logger.RemoteLogger;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.ShoppingListDraftOrderResult;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.libraries.checkout.models.BookingData;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.basket.BasketRepository;
import com.obdalio.services.checkout.storefinder.FulfillmentType;
import com.obdalio.services.order.dto.Order;
import com.obdalio.services.order.dto.OrderDetailsResponseKt;
import com.obdalio.services.order.dto.OrderProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckoutFetchOrderPreviewActivity extends BaseDismissToolbarActivity implements OrderPreviewFragment.IOrderPreviewFragment {

    /**
     * Each dependency is resolved from Koin lazily, on its first getValue() call, not when the
     * activity is built.
     */
    private final Lazy<BasketRepository> basketRepository = KoinJavaComponent.inject(BasketRepository.class);
    private final Lazy<OrderDao> orderDaoLazy = KoinJavaComponent.inject(OrderDao.class);
    private final Lazy<LegacyUINavigation> navigationLazy = KoinJavaComponent.inject(LegacyUINavigation.class);
    private final Lazy<RemoteLogger> remoteLogger = KoinJavaComponent.inject(RemoteLogger.class);

    /**
     * Whether this is the user's first order; passed to the preview fragment and read with a
     * default of false.
     */
    private static final String EXTRA_USER_FIRST_ORDER = "user_first_order";
    /**
     * Key under which triggerVoucherCode stores the latest order on this activity's own start
     * intent.
     */
    public static final String EXTRA_ORDER_PREVIEW = "ORDER_PREVIEW";
    /**
     * Request code whose RESULT_OK result carries an updated Order under EXTRA_ORDER.
     */
    public static final int REQUEST_CODE_VOUCHER = 102;
    public static final String EXTRA_BOOKING_DATA = "booking_data";
    public static final String EXTRA_ORDER = "extra_order";

    /**
     * Moves between busy, content, empty and error states while the preview loader runs.
     */
    private JumboContentStateInterface contentStateView;

    /**
     * Separate ids keep the preview fetch and the order creation apart in the loader manager, so
     * destroying or restarting one leaves the other alone.
     */
    private static final int LOADER_ID_ORDER_PREVIEW = 0;
    private static final int LOADER_ID_CREATE_ORDER = 1;

    /**
     * An order received in onActivityResult is parked here until onPostResume shows it, and is
     * then set back to null so it is shown only once.
     */
    private Order switchToOrderPreviewOrder = null;
    /**
     * Set by triggerVoucherCode and passed to first-order tracking; it stays null if that call
     * never happened.
     */
    private String orderServiceCode = null;

    /**
     * The booking data drives both the preview loader and the fulfillment type of the draft order,
     * and the first-order flag reaches the fragment and the analytics.
     */
    public static Intent getStartIntent(Context context, BookingData bookingData, boolean isUserFirstOrder) {
        Intent checkoutIntent = new Intent(context, CheckoutFetchOrderPreviewActivity.class);
        // Without booking data the extra stays absent, which the preview reads as no booking.
        if (bookingData != null) {
            checkoutIntent.putExtra(EXTRA_BOOKING_DATA, bookingData);
        }
        checkoutIntent.putExtra(EXTRA_USER_FIRST_ORDER, isUserFirstOrder);
        return checkoutIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.checkout_order_preview_activity);

        TypefaceTextView toolbarTitle = (TypefaceTextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.checkout_screenTitle_previewPage);

        contentStateView = (JumboContentStateInterface) findViewById(R.id.checkout_order_preview_contentstateview);

        // don't initLoader if activity is re-launched
        if (savedInstanceState == null) {
            initLoader();
        }
    }

    @Override
    protected void onCloseClicked() {
        // The close button and the back press share this confirmation; only the positive button
        // unlocks basket mode and finishes, and the negative button does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.shoppingList_cancel_order_popup_title);
        builder.setMessage(R.string.shoppingList_cancel_order_popup_message);
        builder.setPositiveButton(R.string.shoppingList_cancel_order_popup_cancel,
                (dialogInterface, which) ->
                        finishAndUnlockBasketSyncerMode()
        );
        builder.setNegativeButton(R.string.shoppingList_cancel_order_popup_dont_cancel, (dialogInterface, which) -> {});
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly but goes through the same cancel-order confirmation.
        onCloseClicked();
    }

    private void switchToOrderPreview(Order order) {
        final boolean isUserFirstOrder = getIntent().getBooleanExtra(EXTRA_USER_FIRST_ORDER, false);

        // The pickup date is read as a number and turned into a java.util.Date, so
        // order.getPickup() must be non-null here.
        Fragment fragment = OrderPreviewFragment.newInstance(
                order,
                new Date(order.getPickup().getDate()),
                order.getPickup().getTime(),
                isUserFirstOrder
        );
        // Tagged so the preview fragment can be found by that string; commitAllowingStateLoss lets
        // this run even after state was saved, at the cost of the change being lost if the
        // activity is then restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_order_preview_container, fragment, getString(R.string.ecomm_order_preview_fragment_tag))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // A pending order from onActivityResult is shown now that the activity has resumed, then
        // cleared.
        if (switchToOrderPreviewOrder != null) {
            switchToOrderPreview(switchToOrderPreviewOrder);
            switchToOrderPreviewOrder = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the superclass; under this code a result other than RESULT_OK
        // is ignored.
        if (requestCode == REQUEST_CODE_VOUCHER) {
            if (resultCode == RESULT_OK) {
                // Only stored here; the fragment swap happens in onPostResume.
                switchToOrderPreviewOrder = (Order) data.getParcelableExtra(EXTRA_ORDER);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPriceDisclaimerClicked() {
        ((LegacyUINavigation) KoinJavaComponent.get(LegacyUINavigation.class)).navigateToPriceDisclaimer(this);
    }

    @Override
    public void doCreateDraftOrder(Order order, Order voucherOrder, boolean isUserFirstOrder) {
        // One dialog instance is shared by the loader start and both outcome callbacks, which
        // dismiss it only if it is still showing.
        CafProgressDialog dialog = new CafProgressDialog(this);
        dialog.setCancelable(true);

        // restartLoader, not initLoader, so each call, retries included, drops any earlier
        // create-order loader and sends a fresh request.
        getSupportLoaderManager().restartLoader(LOADER_ID_CREATE_ORDER, null,
                new JumboBaseLoaderResultHandler<ShoppingListDraftOrderResult>() {
                    @Override
                    public JumboBaseLoader<ShoppingListDraftOrderResult> onCreateBaseLoader() {
                        return new JumboBaseLoader<ShoppingListDraftOrderResult>(CheckoutFetchOrderPreviewActivity.this) {
                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler<ShoppingListDraftOrderResult> resultHandler) {
                                dialog.show();

                                // An address is sent only for a delivery order that has delivery
                                // info; for example, a pickup order sends null.
                                Address address = order.getType() == Order.OrderType.DELIVERY && order.getDelivery() != null ? order.getDelivery().getAddress() : null;

                                // The fulfillment type comes from the booking-data extra when
                                // there is one, otherwise null.
                                FulfillmentType fulfillmentType = getIntent().hasExtra(EXTRA_BOOKING_DATA) ?
                                        ((BookingData) getIntent().getParcelableExtra(
                                                EXTRA_BOOKING_DATA)).getFulfillmentType()
                                        : null;

                                orderDaoLazy.getValue()
                                            .createDraftOrder(
                                                    address,
                                                    resultHandler,
                                                    fulfillmentType);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException e) {
                        // Logs remotely, dismisses the progress dialog, shows the error dialog,
                        // then reports to Crashlytics and tracks the error screen.
                        logPurchaseError(e);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        createErrorDialogFragment(order, e, isUserFirstOrder);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        analytics.trackErrorScreen(CheckoutFetchOrderPreviewActivity.this, "bestellen niet mogelijk", "checkout");
                    }

                    @Override
                    public void onLoaderTaskSuccess(ShoppingListDraftOrderResult result) {

                        // Refreshes the basket details now that the order is placed.
                        basketRepository.getValue().retrieveBasketDetails();

                        Order draftOrder = result.getOrder().getData();

                        // Keeps the locally shown order but takes the cutoff date, early
                        // conclusion, delivery and pickup from the server's draft order, so
                        // aftersales sees the server values.
                        Order orderWithPurchaseData = OrderDetailsResponseKt.copyWithPurchaseData(
                                order,
                                draftOrder.getOrderCutOffDate(),
                                draftOrder.getEarlyOrderConclusion(),
                                draftOrder.getDelivery(),
                                draftOrder.getPickup());

                        if (isUserFirstOrder) {
                            // orderServiceCode is whatever the last triggerVoucherCode call set,
                            // possibly null.
                            analytics.trackFirstOrder(orderWithPurchaseData, orderServiceCode);
                        }

                        logPurchaseSuccess(draftOrder.getId(), draftOrder.getOrderProducts());

                        // Aftersales is started first, then the dialog is dismissed and this
                        // activity finishes, so the user lands on aftersales and not on the
                        // preview.
                        navigationLazy.getValue()
                                      .navigateToOrderAftersales(CheckoutFetchOrderPreviewActivity.this, orderWithPurchaseData);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        finishAndUnlockBasketSyncerMode();
                    }
                });
    }

    private void logPurchaseSuccess(final String orderId, final List<OrderProduct> orderProducts) {
        PurchaseLogs purchaseLogs = new PurchaseLogs(orderId, orderProducts);
        remoteLogger.getValue().logInfo(purchaseLogs.getSuccessMessage(), null, purchaseLogs.getAttributes());
    }

    private void logPurchaseError(Exception e) {
        // On failure there is no order, so the log carries an empty id and an empty product list.
        PurchaseLogs purchaseLogs = new PurchaseLogs("", Collections.emptyList());
        remoteLogger.getValue().logInfo(purchaseLogs.getErrorMessage(), e, purchaseLogs.getAttributes());
    }

    @Override
    public void triggerVoucherCode(Order order, String serviceCode) {
        // The order is also put on this activity's own intent, so later reads of
        // EXTRA_ORDER_PREVIEW see the latest one, and the preview is then rebuilt from it.
        orderServiceCode = serviceCode;
        getIntent().putExtra(EXTRA_ORDER_PREVIEW, order);
        switchToOrderPreview(order);
    }

    private void createErrorDialogFragment(Order order, final CafException e,
                                           final boolean isUserFirstOrder) {
        // The ErrorInfo built from the exception is the default; known result codes below replace
        // its title and message.
        final ErrorInfo info = new ErrorInfo(this, e);
        // With no result error the default text is shown as it is.
        if (e.getResultError() != null) {
            ErrorCode errorCode = ErrorCode.fromString(e.getResultError().getCode());
            switch (errorCode) {
                case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
                    info.setErrorMessage(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_exceedsMaxQuantity_4026_placeOrder_text));
                    info.setErrorTitle(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_exceedsMaxQuantity_4026_placeOrder_title));
                    break;
                case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
                    info.setErrorMessage(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_orderExceedsMaxLineNumber_4027_placeOrder_text));
                    info.setErrorTitle(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_orderExceedsMaxLineNumber_4027_placeOrder_title));
                    break;
                case CANCELLED_PRE_RESERVED_SLOT:
                    // Only logs a warning; the dialog keeps the default text taken from the
                    // exception.
                    remoteLogger.getValue().logWarning("CANCELLED_PRE_RESERVED_SLOT_DIALOG", null, new HashMap<>());
                    break;
                case INVALID_ORDER_CUTOFF:
                    info.setErrorMessage(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_orderMissedCutOff_4043_placeOrder_text));
                    info.setErrorTitle(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_orderMissedCutOff_4043_placeOrder_title));
                    break;
                case MIN_ORDER_VALUE:
                    // The message comes from the server's result error, while the title is a local
                    // string.
                    info.setErrorMessage(
                            info.getException().getResultError().getMessage());
                    info.setErrorTitle(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_orderDidNotMeetMinimumValue_4044_placeOrder_title));
                    break;
                case MISSING_COLLECTION_SLOT_ORDER:
                    info.setErrorMessage(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_orderMissedCollectionSlot_4045_placeOrder_text));
                    info.setErrorTitle(
                            CheckoutFetchOrderPreviewActivity.this.getString(
                                    R.string.checkout_dialog_error_orderMissedCollectionSlot_4045_placeOrder_title));
                    break;
                default:
                    break;
            }

        }
        // The listener decides what Retry and OK do; the dialog opens whether or not a code
        // matched above.
        JumboErrorDialogOkRetrySettingsFragment jumboErrorDialog = JumboErrorDialogOkRetrySettingsFragment.newInstance(
                info, new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                    @Override
                    public void onRetry() {
                        // Retry drops the create-order loader and places the same order again,
                        // with null as voucherOrder.
                        CheckoutFetchOrderPreviewActivity.this.getLoaderManager().destroyLoader(LOADER_ID_CREATE_ORDER);
                        doCreateDraftOrder(order, null, isUserFirstOrder);
                    }

                    @Override
                    public void onOk(DialogInterface dialog, CafException exception) {
                        // For these codes OK also unlocks basket mode and finishes; any other
                        // code, including one with no result error, only closes the dialog and
                        // leaves the preview open.
                        if (exception.getResultError() != null) {
                            switch (ErrorCode.fromString(exception.getResultError().getCode())) {
                                case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
                                case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
                                case INVALID_ORDER_CUTOFF:
                                case MIN_ORDER_VALUE:
                                case MISSING_COLLECTION_SLOT_ORDER:
                                case OVERLOADED_NUTRILON:
                                    finishAndUnlockBasketSyncerMode();
                                    break;
                            }
                        }

                        dialog.dismiss();
                    }
                });

        // Not cancelable, so the user has to choose OK or Retry.
        jumboErrorDialog.setCancelable(false);
        getSupportFragmentManager().beginTransaction()
                .add(jumboErrorDialog, "errordialog")
                .commitAllowingStateLoss();
    }

    private void initLoader() {
        // initLoader reuses an existing loader with id 0 if there is one, so it does not fetch
        // again while that loader is still alive.
        getSupportLoaderManager().initLoader(LOADER_ID_ORDER_PREVIEW, null,
                new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
                    @Override
                    public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                        return new JumboBaseLoader<OrderDetailsResult>(CheckoutFetchOrderPreviewActivity.this) {
                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> resultHandler) {
                                // Busy state is set before the request; the success and failure
                                // callbacks replace it.
                                contentStateView.setBusyState();

                                BookingData bookingData = getIntent().getParcelableExtra(EXTRA_BOOKING_DATA);
                                FulfillmentType fulfillmentType = bookingData != null ? bookingData.getFulfillmentType() : null;

                                // Without booking data no order request is made here.
                                if (bookingData != null) {
                                    orderDaoLazy.getValue()
                                                .getCurrentCheckoutOrder(getContext(), bookingData.getBooking(), bookingData.getAddress(), resultHandler, fulfillmentType);
                                }
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(OrderDetailsResult result) {
                        // Destroyed after success so a later initLoader starts a new fetch instead
                        // of reusing this result.
                        getSupportLoaderManager().destroyLoader(LOADER_ID_ORDER_PREVIEW);

                        Order order = result.getOrder();

                        // With no order the empty state is shown, and nothing is logged or
                        // tracked.
                        if (result.getOrder() == null) {
                            contentStateView.setEmptyState(getString(R.string.orders_label_emptyState));
                        } else {
                            logGetOrderConfirmationSuccess(result);
                            contentStateView.setContentState();
                            switchToOrderPreview(order);
                            trackFirebaseCheckoutFunnelStep(order);
                        }
                    }

                    @Override
                    public void onLoaderTaskFailed(final CafException e) {
                        logGetOrderConfirmationError(e);
                        // When the content-state view calls this listener, the listed codes end
                        // checkout; every other error destroys the preview loader and starts it
                        // again as a retry.
                        contentStateView.setContentListener(() -> {
                            if (e.getResultError() != null) {
                                switch (ErrorCode.fromString(e.getResultError().getCode())) {
                                    case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
                                    case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
                                    case INVALID_ORDER_CUTOFF:
                                    case MIN_ORDER_VALUE:
                                    case MISSING_COLLECTION_SLOT_ORDER:
                                    case OVERLOADED_NUTRILON:
                                        finishAndUnlockBasketSyncerMode();
                                        return;
                                    default:
                                        break;
                                }
                            }
                            getSupportLoaderManager().destroyLoader(LOADER_ID_ORDER_PREVIEW);
                            initLoader();
                        });
                        // A client-type error shows a modal OK dialog that sets RESULT_CANCELED
                        // and closes the screen; any other error is shown inside the content-state
                        // view, where the listener above handles the retry.
                        if (e.getType() == IceException.IceExceptionType.CLIENT) {
                            JumboErrorDialogOkFragment jumboErrorDialog = JumboErrorDialogOkFragment.newInstance(
                                    new ErrorInfo(CheckoutFetchOrderPreviewActivity.this, e),
                                    (dialog, exception) -> {
                                        dialog.dismiss();
                                        setResult(RESULT_CANCELED);
                                        finishAndUnlockBasketSyncerMode();
                                    });
                            jumboErrorDialog.setCancelable(false);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(jumboErrorDialog, "errordialog")
                                    .commitAllowingStateLoss();
                        } else {
                            contentStateView.setErrorState(e);
                        }
                    }
                });
    }

    private void logGetOrderConfirmationSuccess(OrderDetailsResult result) {
        // Logs nothing when the result has no order.
        if (result.getOrder() != null) {
            GetOrderConfirmationLogs getOrderConfirmationLogs = new GetOrderConfirmationLogs(result.getOrder().getId(), result.getOrder().getOrderProducts());
            remoteLogger.getValue().logInfo(getOrderConfirmationLogs.getSuccessMessage(), null, getOrderConfirmationLogs.getAttributes());
        }
    }

    private void logGetOrderConfirmationError(Exception e) {
        GetOrderConfirmationLogs getOrderConfirmationLogs = new GetOrderConfirmationLogs("", Collections.emptyList());
        remoteLogger.getValue().logInfo(getOrderConfirmationLogs.getErrorMessage(), e, getOrderConfirmationLogs.getAttributes());
    }

    private void finishAndUnlockBasketSyncerMode() {
        // Basket repository mode is switched back before finishing; every path that closes this
        // activity passes through here.
        basketRepository.getValue().switchOnNormalMode(false);
        finish();
    }

    private void trackFirebaseCheckoutFunnelStep(Order order) {
        try {
            ArrayList<Bundle> orderProductsList = new ArrayList<>();
            // One product bundle per order line, holding the product and its quantity.
            for (OrderProduct orderProduct : order.getOrderProducts()) {
                orderProductsList.add(FirebaseAnalyticsHelper.Companion.createProductBundle(orderProduct.getProduct(), orderProduct.getQuantity()));
            }
            // Reported as checkout step 3 under the checkout_progress event.
            analytics.trackCheckoutStep(3L, "checkout_progress", null,
                    orderProductsList);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
