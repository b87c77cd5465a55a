/*
 * Previews an edited order and submits it to the server as an order update. onCreate reads the
 * changed order, and optionally the order as it was before editing, from intent extras. It logs
 * the analytics difference between them, then validateOrder either ends the screen with a dialog
 * or hosts OrderEditPreviewFragment. The fragment calls back through IOrderPreviewFragment;
 * doCreateDraftOrder then runs an update loader with the booking, store and address extras. The
 * outcomes handled here finish through finishAndUnlockBasketSyncerMode, but the inherited close
 * confirmation finishes without it.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.monitoring.AmendOrderConfirmationLogs;
import com.eldevex.jumboclient.modules.ui.activity.usabilla.AmendOrderUsabillaFeedbackActivity;
import com.eldevex.jumboclient.modules.ui.activity.usabilla.service.CheckoutUsabillaHelper;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderEditPreviewFragment;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderPreviewFragment;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.core.Text;
import com.obdalio.base.logger.RemoteLogger;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.services.basket.BasketRepository;
import com.obdalio.services.order.dto.Order;
import com.obdalio.services.order.dto.OrderProduct;
import com.obdalio.services.product.data.Price;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Hosts the preview fragment and receives its callbacks: disclaimer taps, voucher codes and the
 * final confirm.
 */
public class EditPreviewActivity extends BaseEditFlowActivity implements OrderPreviewFragment.IOrderPreviewFragment {
    /**
     * Resolved by Koin only on first getValue(), which happens when the screen finishes through
     * finishAndUnlockBasketSyncerMode.
     */
    protected final Lazy<BasketRepository> basketRepository = KoinJavaComponent.inject(BasketRepository.class);

    /**
     * Keys shared by both factory methods and the readers in onCreate and the update loader, so a
     * key can't change on one side only.
     */
    protected static final String EXTRA_ORDER = "extra_order";
    protected static final String EXTRA_ORDER_BEFORE_EDITED = "extra_order_before_edited";
    protected static final String EXTRA_STORE_ID = "extra_store_id";
    protected static final String EXTRA_BOOKING_ID = "extra_booking_id";
    protected static final String EXTRA_ADDRESS = "extra_address";

    protected static final String EXTRA_ADD_SERVICE_CODE = "add_service_code";
    /**
     * Filled from EXTRA_ORDER in onCreate; it is the order that is validated and tracked.
     */
    private Order orderToProcess;
    /**
     * Null when the factory without a pre-edit order was used; that null skips funnel tracking and
     * selects the newInstance overloads without a baseline.
     */
    private Order orderBeforeEdited;

    private final Lazy<CheckoutUsabillaHelper> checkoutUsabillaHelper = KoinJavaComponent.inject(CheckoutUsabillaHelper.class);
    /**
     * Switched to the busy state while the user profile loads, and to the content state once
     * validation passes or the profile arrives.
     */
    private JumboContentStateInterface contentStateView;

    private final Lazy<RemoteLogger> remoteLogger = KoinJavaComponent.inject(RemoteLogger.class);

    /**
     * Leaves EXTRA_ORDER_BEFORE_EDITED unset, so the screen runs without a baseline order and
     * tracks no funnel step.
     */
    public static Intent getIntentToStartActivity(Context context, Order order, String bookingId, String storeId, Address deliveryAddress, boolean addServiceCode) {
        Intent intent = new Intent(context, EditPreviewActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        intent.putExtra(EXTRA_BOOKING_ID, bookingId);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_ADDRESS, deliveryAddress);
        intent.putExtra(EXTRA_ADD_SERVICE_CODE, addServiceCode);
        return intent;
    }

    /**
     * Also stores the pre-edit order, which enables funnel tracking and the baseline-aware preview
     * fragment.
     */
    public static Intent getIntentToStartActivity(Context context, Order orderWithChanges, Order orderBeforeEdit, String bookingId, String storeId, Address deliveryAddress, boolean addServiceCode) {
        Intent intent = new Intent(context, EditPreviewActivity.class);
        intent.putExtra(EXTRA_ORDER, orderWithChanges);
        intent.putExtra(EXTRA_ORDER_BEFORE_EDITED, orderBeforeEdit);
        intent.putExtra(EXTRA_BOOKING_ID, bookingId);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_ADDRESS, deliveryAddress);
        intent.putExtra(EXTRA_ADD_SERVICE_CODE, addServiceCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.orders_screenTitle_editOrder));
        setContentView(R.layout.update_location_activity);
        contentStateView = findViewById(R.id.edit_order_preview_contentstateview);
        // The null checks keep a value that is already set, and read the extras otherwise.
        if (orderToProcess == null) {
            orderToProcess = getIntent().getParcelableExtra(EXTRA_ORDER);
        }
        if (orderBeforeEdited == null) {
            orderBeforeEdited = getIntent().getParcelableExtra(EXTRA_ORDER_BEFORE_EDITED);
        }
        // Runs before validation, so the funnel step is logged even when validation then ends the
        // screen with a dialog.
        trackFirebaseCheckoutFunnelStep(orderBeforeEdited, orderToProcess);
        validateOrder(orderToProcess);
    }

    /**
     * Three outcomes. Null or empty products show a generic error and quit. A positive excess for
     * a B2B account not paying by PIN shows a spend-limit dialog. Anything else shows the preview,
     * so an excess of 0 always reaches the fragment whatever the account type.
     */
    private void validateOrder(Order order) {
        if (order.getOrderProducts() == null || order.getOrderProducts().size() <= 0) {
            showMessageAndQuit();
            return;
        }
        // Set before branching, so the content area is visible even when a dialog follows.
        contentStateView.setContentState();
        AccountDao dao = KoinJavaComponent.get(AccountDao.class);
        // The isB2B check comes first, so an account for which both isB2B and isB2BSUB hold gets
        // the regular-user message.
        if (order.getExcess() > 0 && dao.isB2B() && dao.getCompanyPaymentMethod() != PaymentMethod.PIN) {
            //B2B REGULAR USER HIT SPEND LIMIT EXCEEDED
            String currency = new Price("EUR", order.getExcess()).getFormattedString();
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                    .setMessage(String.format(getString(R.string.amend_order_dialog_b2bRegularUserSpendLimitExceeded_text), currency))
                    .setPositiveButton(R.string.core_button_ok, (dialog, which) -> finishAndUnlockBasketSyncerMode())
                    .show();
        } else if (order.getExcess() > 0 && dao.isB2BSUB() && dao.getCompanyPaymentMethod() != PaymentMethod.PIN) {
            //B2B SUB USER HIT SPEND LIMIT EXCEEDED
            getUserProfile(order.getExcess());
        } else {
            // The service-code flag defaults to false when the extra is absent.
            addReplaceFragment(order, getIntent().getBooleanExtra(EXTRA_ADD_SERVICE_CODE, false));
        }
    }

    /**
     * Pickup orders pass a null address; delivery orders pass the delivery address.
     * orderBeforeEdited picks the overload that carries the baseline. replace() swaps out any
     * fragment already in the container, so a repeated call, such as from triggerVoucherCode,
     * rebuilds the preview.
     */
    protected void addReplaceFragment(Order order, boolean addServiceCode) {
        Fragment fragment;
        if (order.getType() == Order.OrderType.PICKUP) {
            if (orderBeforeEdited != null) {
                fragment = OrderEditPreviewFragment.newInstance(order, orderBeforeEdited, new Date(order.getPickup().getDate()), order.getPickup().getTime(), null, addServiceCode);
            } else {
                fragment = OrderEditPreviewFragment.newInstance(order, new Date(order.getPickup().getDate()), order.getPickup().getTime(), null, addServiceCode);
            }
        } else {
            if (orderBeforeEdited != null) {
                fragment = OrderEditPreviewFragment.newInstance(order, orderBeforeEdited, new Date(order.getDelivery().getDate()), order.getDelivery().getTime(), order.getDelivery().getAddress(), addServiceCode);
            } else {
                fragment = OrderEditPreviewFragment.newInstance(order, new Date(order.getDelivery().getDate()), order.getDelivery().getTime(), order.getDelivery().getAddress(), addServiceCode);
            }
        }

        // commitAllowingStateLoss lets the commit go through after the activity state is saved, at
        // the cost of the transaction being lost if the state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.update_location_fragment_container, fragment, getString(R.string.ecomm_order_preview_fragment_tag))
                .setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
    }

    /**
     * Ends the screen with RESULT_CANCELED when the order has nothing to preview.
     */
    private void showMessageAndQuit() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.core_dialog_errorGenericTitle))
                .setMessage(getString(R.string.core_dialog_errorGenericText))
                .setPositiveButton(getString(R.string.core_button_ok), (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finishAndUnlockBasketSyncerMode();
                }).show();

    }

    @Override
    public void onPriceDisclaimerClicked() {
        LegacyUINavigation legacyUINavigation = KoinJavaComponent.get(LegacyUINavigation.class);
        legacyUINavigation.navigateToPriceDisclaimer(this);
    }

    @Override
    public void doCreateDraftOrder(Order order, Order orderBeforeEdit, boolean isUserFirstOrder) {
        final CafProgressDialog dialog = new CafProgressDialog(this);
        // The dialog can be cancelled and its dismiss listener does nothing, so hiding it doesn't
        // stop the request.
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dismissedDialog -> {

        });

        // restartLoader drops any earlier loader with this id, so each call, including a retry,
        // sends a fresh update.
        getSupportLoaderManager().restartLoader(LOADER_ID_UPDATE_ORDER, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(EditPreviewActivity.this) {

                    @Override
                    protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler) {
                        // The progress dialog appears only when the loader actually starts.
                        dialog.show();

                        String bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);
                        String storeId = getIntent().getStringExtra(EXTRA_STORE_ID);
                        Address deliveryAddress = getIntent().getParcelableExtra(EXTRA_ADDRESS);
                        OrderDao orderDao = KoinJavaComponent.get(OrderDao.class);
                        // The three nulls leave those parts of the update unset; the handler is
                        // passed down so the request's outcome reaches the loader.
                        orderDao.updateOrder(order, null, null, bookingId, storeId, deliveryAddress, null, handler);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult result) {


                // Purchase-update analytics need both the server's order and a baseline; without
                // either, only the log and the success path run.
                if (result != null && orderBeforeEdit != null) {
                    analytics.trackPurchaseUpdate(result.getOrder(), orderBeforeEdit);
                }
                // The success log compares the products that were sent against those the server
                // returned.
                logAmendOrderSuccess(order.getId(), order.getOrderProducts(), result);
                updateOrderSucceeded(dialog);
            }

            @Override
            public void onLoaderTaskFailed(final CafException e) {
                // The user may already have cancelled the progress dialog, so it is dismissed only
                // if still visible.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The failure is logged, shown to the user, recorded in Crashlytics and tracked as
                // an error screen, in that order.
                logAmendOrderError(e, order.getOrderProducts());
                createErrorDialogFragment(order, e, isUserFirstOrder);
                FirebaseCrashlytics.getInstance().recordException(e);
                analytics.trackErrorScreen(EditPreviewActivity.this, "bestelling wijzigen niet mogelijk", "checkout");
            }
        });
    }

    /**
     * When the result or its order is null, the returned product list is empty, so the log still
     * gets built.
     */
    private void logAmendOrderSuccess(final String orderId, final List<OrderProduct> basketOrderProducts, final OrderDetailsResult result) {
        final List<OrderProduct> updatedOrderProducts = result != null && result.getOrder() != null ? result.getOrder().getOrderProducts() : Collections.emptyList();
        final AmendOrderConfirmationLogs logs = new AmendOrderConfirmationLogs(orderId, basketOrderProducts, updatedOrderProducts);
        remoteLogger.getValue().logInfo(logs.getSuccessMessage(), null, logs.getAttributes());
    }

    /**
     * A failed update has no returned products and no order id, so only the sent basket is logged
     * alongside the exception.
     */
    private void logAmendOrderError(final Exception exception, final List<OrderProduct> basketOrderProducts) {
        final AmendOrderConfirmationLogs logs = new AmendOrderConfirmationLogs("", basketOrderProducts, Collections.emptyList());
        remoteLogger.getValue().logInfo(logs.getErrorMessage(), exception, logs.getAttributes());
    }

    @Override
    public void triggerVoucherCode(Order order, String voucherCode) {
        addReplaceFragment(order, false);
    }

    /**
     * excess is captured by the callbacks below to format the spend-limit amount. On success the
     * dialog names the master email. On failure it falls back to the regular-user text without an
     * email. Both dialogs finish the screen on OK.
     */
    private void getUserProfile(long excess) {
        getSupportLoaderManager().restartLoader(LOADER_GET_USER_PROFILE, null, new JumboBaseLoaderResultHandler<UserProfile>() {
            @Override
            public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
                return new JumboBaseLoader<UserProfile>(EditPreviewActivity.this) {

                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<UserProfile> handler) {
                        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
                        AccountCalls.getUserProfile(this);
                        // The busy state covers the screen until a callback decides which dialog
                        // to show.
                        contentStateView.setBusyState();
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(UserProfile userProfile) {
                // Leaves the busy state before the dialog so the content is visible behind it.
                contentStateView.setContentState();
                String currency = new Price("EUR", excess).getFormattedString();
                new AlertDialog.Builder(EditPreviewActivity.this)
                        .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                        .setMessage(String.format(getString(R.string.amend_order_dialog_b2bSubUserSpendLimitExceeded_text), userProfile.getMasterEmail(), currency))
                        .setPositiveButton(R.string.core_button_ok, (dialog, which) -> finishAndUnlockBasketSyncerMode())
                        .show();
            }

            @Override
            public void onLoaderTaskFailed(CafException exc) {
                String currency = new Price("EUR", excess).getFormattedString();
                new AlertDialog.Builder(EditPreviewActivity.this)
                        .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                        .setMessage(String.format(getString(R.string.amend_order_dialog_b2bRegularUserSpendLimitExceeded_text), currency))
                        .setPositiveButton(R.string.core_button_ok, (dialog, which) -> finishAndUnlockBasketSyncerMode())
                        .show();
            }
        });
    }

    /**
     * Separate ids let the update loader and the profile loader exist side by side without
     * restarting each other.
     */
    private static final int LOADER_ID_UPDATE_ORDER = 1;
    private static final int LOADER_GET_USER_PROFILE = 2;

    /**
     * Accepts a null dialog. The feedback activity is started before finish(), so it opens on top
     * of whatever screen follows. RESULT_OK tells the caller the update was saved.
     */
    protected void updateOrderSucceeded(CafProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        showSuccessToast();
        if (checkoutUsabillaHelper.getValue().checkShouldShow()) {
            startActivity(AmendOrderUsabillaFeedbackActivity.newIntent(this));
        }
        setResult(RESULT_OK);
        finishAndUnlockBasketSyncerMode();
    }

    /**
     * ErrorInfo built from the exception supplies default texts. Known result codes replace the
     * title and message, and MIN_ORDER_VALUE keeps the server's own message under a fixed title.
     * Other codes, or no result error, show the defaults.
     */
    private void createErrorDialogFragment(Order order, CafException cafException, boolean isUserFirstOrder) {

        final ErrorInfo errorInfo = new ErrorInfo(this, cafException);

        if (cafException.getResultError() != null) {
            final ErrorCode errorCode = ErrorCode.fromString(cafException.getResultError().getCode());
            switch (errorCode) {
                case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
                    errorInfo.errorMessage = getString(R.string.myJumbo_dialog_error_exceedsMaxQuantity_4026_updateOrder_text);
                    errorInfo.errorTitle = getString(R.string.myJumbo_dialog_error_exceedsMaxQuantity_4026_updateOrder_title);
                    break;
                case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
                    errorInfo.errorMessage = getString(R.string.myJumbo_dialog_error_orderExceedsMaxLineNumber_4027_updateOrder_text);
                    errorInfo.errorTitle = getString(R.string.myJumbo_dialog_error_orderExceedsMaxLineNumber_4027_updateOrder_title);
                    break;
                case INVALID_ORDER_CUTOFF:
                    errorInfo.errorMessage = getString(R.string.myJumbo_dialog_error_orderMissedCutOff_4043_updateOrder_text);
                    errorInfo.errorTitle = getString(R.string.myJumbo_dialog_error_orderMissedCutOff_4043_updateOrder_title);
                    break;
                case MIN_ORDER_VALUE:
                    errorInfo.errorMessage = errorInfo.getException().getResultError().getMessage();
                    errorInfo.errorTitle = getString(R.string.myJumbo_dialog_error_orderDidNotMeetMinimumValue_4044_updateOrder_title);
                    break;
                case MISSING_COLLECTION_SLOT_ORDER:
                    errorInfo.errorMessage = getString(R.string.myJumbo_dialog_error_orderMissedCollectionSlot_4045_updateOrder_text);
                    errorInfo.errorTitle = getString(R.string.myJumbo_dialog_error_orderMissedCollectionSlot_4045_updateOrder_title);
                default:
                    break;
            }
        }

        // Retry drops the update loader and resends, using the field orderBeforeEdited rather than
        // the parameter of the failed call.
        final JumboErrorDialogOkRetrySettingsFragment dialog = JumboErrorDialogOkRetrySettingsFragment.newInstance(errorInfo, new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
            @Override
            public void onRetry() {
                getLoaderManager().destroyLoader(LOADER_ID_UPDATE_ORDER);
                doCreateDraftOrder(order, orderBeforeEdited, isUserFirstOrder);
            }

            @Override
            public void onOk(DialogInterface dialogInterface, CafException cafException) {
                // The listed codes finish the screen with RESULT_CANCELED. Any other code, or no
                // result error, only dismisses the dialog and leaves the user on the preview.
                if (cafException.getResultError() != null) {
                    final ErrorCode errorCode = ErrorCode.fromString(cafException.getResultError().getCode());
                    switch (errorCode) {
                        case INVALID_ORDER_CUTOFF:
                        case MISSING_COLLECTION_SLOT_ORDER:
                            setResult(RESULT_CANCELED);
                            finishAndUnlockBasketSyncerMode();
                            break;
                        case MIN_ORDER_VALUE:
                            setResult(RESULT_CANCELED);
                            finishAndUnlockBasketSyncerMode();
                            break;
                        case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
                        case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
                        // OVERLOADED_NUTRILON has no custom text above, but still closes the
                        // screen here.
                        case OVERLOADED_NUTRILON:
                            setResult(RESULT_CANCELED);
                            finishAndUnlockBasketSyncerMode();
                            break;
                    }
                }
                dialogInterface.dismiss();
            }

        });
        // Not cancelable, so the user has to choose OK or retry, and each path reaches the
        // handling above.
        dialog.setCancelable(false);
        // Added through a transaction allowing state loss because it is raised from a loader
        // callback, which can fire after the state is saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "errordialog").commitAllowingStateLoss();
    }

    /**
     * Shows a confirmation toast with the saved-successfully text before the screen finishes.
     */
    private void showSuccessToast() {
        final Text snackbarMessage = Text.Companion.of(R.string.amend_order_save_successful);
        SnackbarExtensionsKt.showConfirmToast(this, snackbarMessage);
    }

    /**
     * Routes back presses through the close-button handling, which opens the inherited exit
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        onCloseClicked();
    }

    /**
     * switchOnNormalMode(false) is called before finish(), so the basket repository is switched
     * back whenever the screen ends through this method.
     */
    protected void finishAndUnlockBasketSyncerMode() {
        basketRepository.getValue().switchOnNormalMode(false);
        finish();
    }

    /**
     * Returns early unless both orders are set. The difference between the edited order and the
     * baseline is turned into one product bundle per line and tracked as a checkout step.
     */
    private void trackFirebaseCheckoutFunnelStep(Order orderBeforeEdit, Order orderAfterEdit) {
        if (orderToProcess == null || orderBeforeEdited == null) {
            return;
        }
        // Any exception is recorded in Crashlytics rather than thrown, so a tracking failure can't
        // stop onCreate before validation.
        try {
            final Order diffOrder = orderAfterEdit.subtractOrder(orderBeforeEdit);
            ArrayList<Bundle> itemsBundle = new ArrayList<>();
            for (OrderProduct product : diffOrder.getOrderProducts()) {
                itemsBundle.add(FirebaseAnalyticsHelper.Companion.createProductBundle(product.getProduct(), product.getQuantity()));
            }
            analytics.trackCheckoutStep(3L, "checkout_progress", null, itemsBundle);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
