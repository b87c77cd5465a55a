/*
 * Forces a sync of the shopping basket behind a blank loading screen, then decides whether
 * checkout may go ahead and closes with a result code. After a successful sync it shows a
 * spending-limit dialog for over-limit business accounts; otherwise it calls enterCheckout. Each
 * child activity (contact editor, profiling popup, time slot chooser, login) returns through
 * onActivityResult, which usually calls enterCheckout again. The flags shouldEnterCMRFlow and
 * loginTriggered stop those repeated calls from redoing finished steps. The activity closes with
 * result 1001 when a logged-in user may continue, RESULT_OK after a successful login, and
 * otherwise with the default result.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.ReservedTimeSlot;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditContactInfoActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.login.PupLoginActivity;
import com.eldevex.jumboclient.modules.ui.activity.profiling.ProfilingPopupActivity;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.base.data.InfoItem;
import com.obdalio.basketlegacy.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.product.data.Price;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PupSyncShoppingListActivity extends AbstractActivity {

    /**
     * Request code for the pickup-or-delivery chooser, matched in onActivityResult.
     */
    public static final int CHOOSE_TIMESLOT = 901;
    private static final int LOADER_GET_USER_PROFILE = 1;
    /**
     * Id of the basket sync loader; it differs from LOADER_GET_USER_PROFILE so the two loaders do
     * not replace each other in the LoaderManager.
     */
    private final int LOADER_ID = 0;
    /**
     * TRIGGER_LOGIN, CMR_FLOW and PROFILING_POPUP are request codes matched in onActivityResult,
     * so they must stay distinct from each other and from CHOOSE_TIMESLOT.
     */
    private final int TRIGGER_LOGIN =876;
    private final int CMR_FLOW = 987;
    private final int PROFILING_POPUP = 765;
    /**
     * Koin resolves these lazily, on the first getValue() call.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private final Lazy<AccountDao> accountDao = KoinJavaComponent.inject(AccountDao.class);
    /**
     * While true, a logged-in user's profile is checked for contact data before anything else. It
     * is cleared once the profile is complete or the contact editor returns RESULT_OK, so the next
     * enterCheckout call skips that check.
     */
    boolean shouldEnterCMRFlow = true;
    /**
     * Each of these preference files is read or written under a single key.
     */
    private SharedPreferences profilingFlowCompleted, profilingPopupShowing, profilingTriggeredChoice;
    /**
     * Set when the login activity returns without RESULT_OK, so the next enterCheckout closes the
     * screen instead of starting login again.
     */
    private boolean loginTriggered = false;

    public static Intent getStartIntent(final Context context) {
        return new Intent(context, PupSyncShoppingListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_layout);
        // The progress bar is hidden, so the screen stays empty while the sync and the later steps
        // run.
        findViewById(R.id.pb).setVisibility(View.GONE);
        profilingFlowCompleted = getSharedPreferences("PROFILING_FLOW_COMPLETED", MODE_PRIVATE);
        profilingPopupShowing = getSharedPreferences("PROFILING_SHOWING", MODE_PRIVATE);
        profilingTriggeredChoice = getSharedPreferences("PROFILING_TRIGGERED_CHOICE", MODE_PRIVATE);
        // Everything else starts from the basket sync.
        initLoader();
    }

    /**
     * Passing 0, 0 suppresses the closing animation, so the screen disappears without a visible
     * transition.
     */
    private void finishNoTransition() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void initLoader() {
        // initLoader reuses a loader that already exists under LOADER_ID, which is why onRetry
        // destroys that loader first.
        getSupportLoaderManager().initLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<Void>() {

            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(PupSyncShoppingListActivity.this) {

                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                        // The outcome of the forced sync is delivered through resultHandler.
                        shoppingBasket.getValue().forceSync(resultHandler);
                    }

                };
            }

            @Override
            public void onLoaderTaskSuccess(Void result) {
                // There are three cases. An over-limit business account not paying by PIN gets a
                // dialog at once. An over-limit B2BSUB account first loads the profile so the
                // dialog can name the master email. Everyone else goes to checkout. For example, a
                // spending limit excess of 0 always takes the last branch, whatever the account
                // type.
                if ((shoppingBasket.getValue().getSpendingLimitExcess() > 0) && (accountDao.getValue().isB2B()) && (accountDao.getValue().getCompanyPaymentMethod() != PaymentMethod.PIN)) {
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_error_spent_limit), null, 0L));
                    // The excess amount is formatted as a euro price for the message text.
                    String formattedPrice = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                    new AlertDialog.Builder(PupSyncShoppingListActivity.this)
                            .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                            .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), formattedPrice))
                            .setPositiveButton(R.string.core_button_ok, (dialog, which) -> finishNoTransition())
                            .show();
                } else if ((shoppingBasket.getValue().getSpendingLimitExcess() > 0) && (accountDao.getValue().isB2BSUB())) {
                    getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_error_spent_limit), null, 0L));
                    getUserProfile();
                } else {
                    enterCheckout();
                    // enterCheckout may have just started a child activity; this removes the
                    // transition animation for it.
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                displayError(exception);
            }
        });
    }

    private void displayError(CafException exception) {
        // override error text if it is exceeding maximum quantity error
        ErrorInfo errorInfo = new ErrorInfo(this, exception);
        // The result error is null-checked first, so exceptions without a server result keep the
        // default ErrorInfo text.
        if (exception.getResultError() != null && ErrorCode.fromString(exception.getResultError().getCode()) == ErrorCode.PRODUCT_EXCEEDS_MAXIMUM_QUANTITY) {
            errorInfo.errorMessage = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_text);
            errorInfo.errorTitle = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_title);
        }
        JumboErrorDialogOkRetrySettingsFragment errorDialog = JumboErrorDialogOkRetrySettingsFragment.newInstance(errorInfo, new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
            @Override
            public void onRetry() {
                // Without destroying the loader, initLoader would hand back the finished loader
                // instead of running a new sync.
                getSupportLoaderManager().destroyLoader(LOADER_ID);
                initLoader();
            }

            @Override
            public void onOk(DialogInterface dialogInterface, CafException exception) {
                dialogInterface.dismiss();
                finishNoTransition();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, for example when the failure arrives in the background; the dialog may then
        // be lost on recreation.
        getSupportFragmentManager()
                .beginTransaction()
                .add(errorDialog, "errordialog")
                .commitAllowingStateLoss();
    }

    private void getUserProfile() {
        // restartLoader discards any earlier profile loader, so each call fetches a fresh profile.
        // Success and failure both show a dialog whose OK button closes the activity.
        getSupportLoaderManager().restartLoader(LOADER_GET_USER_PROFILE, null, new JumboBaseLoaderResultHandler<UserProfile>() {

            @Override
            public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
                JumboBaseLoader<UserProfile> loader = new JumboBaseLoader<UserProfile>(PupSyncShoppingListActivity.this) {

                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<UserProfile> resultHandler) {
                        AccountCalls.getUserProfile(this);
                    }

                };
                return loader;
            }

            @Override
            public void onLoaderTaskSuccess(UserProfile result) {
                String formattedPrice = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                new AlertDialog.Builder(PupSyncShoppingListActivity.this)
                        .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                        .setMessage(String.format(getString(R.string.checkout_dialog_b2bSubUserSpendLimitExceeded_text), result.getMasterEmail(), formattedPrice))
                        .setPositiveButton(R.string.core_button_ok, (dialog, which) -> finishNoTransition())
                        .show();
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // If the profile cannot be loaded, the regular-user text is shown, which needs
                // only the price.
                String formattedPrice = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                new AlertDialog.Builder(PupSyncShoppingListActivity.this)
                        .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                        .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), formattedPrice))
                        .setPositiveButton(R.string.core_button_ok, (dialog, which) -> finishNoTransition())
                        .show();
            }
        });
    }

    /**
     * Acts as a step machine that runs again after each child activity returns. It checks, in
     * order: an abandoned login, the contact data of logged-in users, the profiling popup, the
     * reserved time slot, and login state. Each call runs at most one step, or closes the
     * activity.
     */
    private void enterCheckout() {

        // A login was started and not completed: close instead of entering the checkout again
        if (loginTriggered) {
            finishNoTransition();
            overridePendingTransition(0, 0);
            return;
        }
        TimeSlot timeSlot = shoppingBasket.getValue().getTimeSlot();
        HomeDeliveryTimeSlot homeDeliveryTimeSlot = shoppingBasket.getValue().getHomeDeliveryTimeSlot();
        final ReservedTimeSlot reservedTimeslot = new ReservedTimeSlot();
        if (timeSlot != null) {
            reservedTimeslot.setTimeSlot(timeSlot);
            if (homeDeliveryTimeSlot != null) {
                final InfoItem<HomeDeliveryTimeSlot> infoItemTimeSlot = new InfoItem<>(homeDeliveryTimeSlot);
                reservedTimeslot.setHomeDeliveryTimeSlot(infoItemTimeSlot);
            }
            reservedTimeslot.setPickupPoint(timeSlot.getLocation());
        }
        // Only logged-in users are checked here, and only while the flag is set; afterwards
        // control falls to the profiling and time slot checks.
        if (accountDao.getValue().isLoggedIn() && shouldEnterCMRFlow) {
            AccountCalls.getUserProfile(new ThreadingManager.CafTaskResultHandler<UserProfile>() {
                @Override
                public void onTaskSuccess(UserProfile result) {
                    // The profile counts as complete only when phone number and gender are
                    // non-null and postal code and house number are non-empty. For example, a
                    // profile with phone and gender but an empty postal code opens the contact
                    // editor.
                    if (result.getPhoneNumber() != null && result.getGender() != null && !result.getAddress().getPostalCode().isEmpty() && !result.getAddress().getHouseNumber().isEmpty()) {
                        shouldEnterCMRFlow = false;
                        // The recursive call sees the flag as false and goes to the else branch.
                        enterCheckout();
                    } else {
                        // User does not have the required contact data yet
                        // First, ask for the user's phone number, gender and address
                        startActivityForResult(EditContactInfoActivity.getIntentToStartActivity(getApplicationContext(), result, true), CMR_FLOW);
                    }
                }

                @Override
                public void onTaskFailed(CafException exception) {
                    displayError(exception);
                }
            });
        } else {
            // The popup starts only when it is not marked as showing and the account has not
            // allowed profiling; otherwise this call starts nothing.
            if (shouldEnterProfilingFlow()) {
                if (!profilingPopupShowing.getBoolean("PROFILING_SHOWING_BOOL", false)) {
                    if (!accountDao.getValue().getAllowProfiling()) {
                        startActivityForResult(ProfilingPopupActivity.Companion.getIntentToStartActivity(this, "checkout"), PROFILING_POPUP);
                    }
                }
            } else {
                // The chooser opens only when the basket has no valid reserved time slot and no
                // lines. For example, 3 lines without a valid slot still go on to the login check.
                if (!shoppingBasket.getValue().hasValidReservedTimeslot()) {
                    if(shoppingBasket.getValue().numberOfLinesInBasket()==0) {
                        Intent myIntent = ChoosePupOrHdActivity.getStartIntent(this);
                        startActivityForResult(myIntent, CHOOSE_TIMESLOT);
                    }else{
                        evaluateUserStateAndContinue();
                    }
                } else {
                    evaluateUserStateAndContinue();
                }
            }
        }
    }

    private void evaluateUserStateAndContinue() {
        Boolean isLoggedIn = accountDao.getValue().isLoggedIn();
        // Logged-out users are sent to login; logged-in users leave with result 1001.
        if (!isLoggedIn) {
            triggerLogin();
        } else {
            continueCheckOutFlow();

        }
    }

    private boolean shouldEnterProfilingFlow() {
        // True only for logged-in users who are not B2BSUB and whose FLOW_COMPLETED flag is not
        // yet set.
        return (accountDao.getValue().isLoggedIn() && accountDao.getValue().getUserType() != UserProfile.UserType.B2BSUB && !profilingFlowCompleted.getBoolean("FLOW_COMPLETED", false));
    }

    private void triggerLogin() {
        String checkout = "checkout";
        // Records that the login was started from checkout, before the login screen opens.
        profilingTriggeredChoice.edit().putString("PROFILING_TRIGGERED_CHOICE", checkout).apply();
        startActivityForResult(PupLoginActivity.getActivityIntent(this), TRIGGER_LOGIN);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code has its own if-block, so only the block matching requestCode runs.
        if (requestCode == CHOOSE_TIMESLOT) {
            switch (resultCode) {
                case RESULT_OK:
                    // The module is looked up by the name "ShoppingList" and cast to
                    // ShoppingListModule.
                    final ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
                    ShoppingBasket basket = shoppingBasket.getValue();
                    ShoppingList shoppingList = basket.getShoppingListCopy();
                    final boolean hasUnavailableItems = !shoppingList.getUnavailableProducts().isEmpty();
                    final boolean hasOrderableItems = shoppingList.hasOrderableItems();
                    // Any unavailable product, or no orderable item at all, sends the user to the
                    // shopping list popup and closes this screen; otherwise the checkout steps
                    // continue.
                    if ((hasUnavailableItems) || (!hasOrderableItems)) {
                        Intent intent = shoppingListModule.getIntentToStartPopupActivity(this);
                        startActivity(intent);
                        finishNoTransition();
                    } else {
                        enterCheckout();
                    }
                    break;
                case RESULT_CANCELED:
                    finishNoTransition();
                    break;
            }
        }

        if (requestCode == TRIGGER_LOGIN) {
            if (resultCode == RESULT_OK) {
                // A successful login returns RESULT_OK to the caller instead of 1001.
                setResult(RESULT_OK);
                finishNoTransition();
            } else {
                // Setting the flag first makes the following enterCheckout call close the screen.
                loginTriggered = true;
                enterCheckout();
            }
        }
        if (requestCode == CMR_FLOW) {
            if (resultCode == RESULT_OK) {
                shouldEnterCMRFlow = false;
                enterCheckout();
            } else if (resultCode == RESULT_CANCELED) {
                finishNoTransition();
            }
        }
        if (requestCode == PROFILING_POPUP) {
            // The popup's result code is ignored; the checkout steps are simply evaluated again.
            enterCheckout();
        }
    }

    private void continueCheckOutFlow() {
        // 1001 is the result code for a logged-in user who may continue checkout.
        setResult(1001);
        finishNoTransition();
    }
}
