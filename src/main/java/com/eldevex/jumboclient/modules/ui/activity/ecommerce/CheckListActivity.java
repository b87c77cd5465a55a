/*
 * Runs the checkout step where the user checks the basket's generic shopping-list items. The
 * fragment returns the checked list, and its generic items go into the basket as custom items. A
 * forced basket sync then runs in a loader. After the sync, a B2B spending-limit excess can stop
 * checkout with a dialog; otherwise the age-checker flow starts. ageCheckerObserver then uses the
 * hasReservation flag from the intent to pick either order preview or the pickup/home-delivery
 * chooser. The chooser's result leads to order preview or the shopping-list popup, and the
 * activity then finishes.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckListFragment;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.feature.checkout.agechecker.AgeCheckerFlowCoordinator;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.product.data.Price;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckListActivity extends AbstractActivity implements CheckListFragment.CheckListListener {

    /**
     * Request code for the pickup/home-delivery chooser; onActivityResult reacts only to this
     * code.
     */
    public static final int CHOOSE_TIMESLOT = 901;

    /**
     * Boolean extra key, read in onCreate with false as the default.
     */
    public static final String BUNDLE_RESERVED_TIMESLOT = "bundle_reserved_timeslot";

    private static final String FRAGMENT_TAG = "check_list_fragment";

    /**
     * Separate ids keep the basket-sync loader (0) and the user-profile loader (1) apart within
     * the same loader manager.
     */
    private final int LOADER_ID = 0;
    private static final int LOADER_GET_USER_PROFILE = 1;

    /**
     * Koin resolves both dependencies lazily, on their first getValue() call.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private final Lazy<AgeCheckerFlowCoordinator> ageCheckerFlowCoordinator = KoinJavaComponent.inject(AgeCheckerFlowCoordinator.class);

    private JumboContentStateInterface contentStateView;
    private boolean hasReservation;

    /**
     * NotRestricted and RestrictedProductsRemoved continue checkout. Cancelled closes the screen.
     * Any other result type does nothing, so the busy state that validateBasket set stays in
     * place.
     */
    private Observer<AgeCheckerFlowCoordinator.AgeCheckerFlowResult> ageCheckerObserver = result -> {
        boolean shouldContinueCheckout = false;
        if (result instanceof AgeCheckerFlowCoordinator.AgeCheckerFlowResult.NotRestricted ||
                result instanceof AgeCheckerFlowCoordinator.AgeCheckerFlowResult.RestrictedProductsRemoved) {
            shouldContinueCheckout = true;
        } else if (result instanceof AgeCheckerFlowCoordinator.AgeCheckerFlowResult.Cancelled) {
            shouldContinueCheckout = false;
            finish();
        }

        if(shouldContinueCheckout) {
            // With a reserved timeslot the chooser is skipped and the order preview opens
            // directly.
            if (hasReservation)
                startOrderPreview();
            else
                startChooseHdOrPup();
        }
    };

    public static Intent getIntentToStartActivity(Context context, boolean hasReservation) {
        Intent intent = new Intent(context, CheckListActivity.class);
        intent.putExtra(BUNDLE_RESERVED_TIMESLOT, hasReservation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_list_activity);

        hasReservation = getIntent().getBooleanExtra(BUNDLE_RESERVED_TIMESLOT, false);
        ((TypefaceTextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.checkout_screenTitle_checkList));

        contentStateView = findViewById(R.id.content_state_view_check_list);
        // The content state view's retry action reruns the basket-sync loader.
        contentStateView.setContentListener(this::initLoader);

        // Runs on first creation only, so a recreation neither replaces the restored fragment nor
        // logs the page view again.
        if (savedInstanceState == null) {
            addReplaceFragment();
            getTracker().trackPage(getString(R.string.ecommerce_view_convertVagueTerms),
                    new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));
        }

        // Tied to this activity's lifecycle; onDestroy also removes every observer registered for
        // this owner.
        ageCheckerFlowCoordinator.getValue().getResult().observe(this, ageCheckerObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ageCheckerFlowCoordinator.getValue().getResult().removeObservers(this);
    }

    private void addReplaceFragment() {
        ShoppingList shoppingList = shoppingBasket.getValue().getShoppingListCopy();
        List<AbstractSLI> shoppingListItems = shoppingList.getGenericItemsList();

        ShoppingListImpl tempShoppingList = new ShoppingListImpl();
        tempShoppingList.updateShoppingListData(new ShoppingListData(shoppingListItems));

        // Compares the basket's line count with the generic-item total. For example, 5 basket
        // lines against 3 generic items sets the flag to true, and equal values give false.
        boolean containingUnmatchedLines = shoppingBasket.getValue().numberOfLinesInBasket() > tempShoppingList.getTotalItemsCount();
        CafParcelableCopyUtil<ShoppingListImpl> copyUtil = new CafParcelableCopyUtil<>();
        // The temporary list goes into the copy util's buffer, and the fragment receives the
        // object read back from it.
        copyUtil.copyToBuffer(tempShoppingList);

        CheckListFragment fragment = CheckListFragment.newInstance(copyUtil.readFromBuffer(), containingUnmatchedLines);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void startChooseHdOrPup() {
        // The result comes back to onActivityResult under CHOOSE_TIMESLOT.
        startActivityForResult(ChoosePupOrHdActivity.getStartIntent(CheckListActivity.this), CHOOSE_TIMESLOT);
    }

    private void startOrderPreview() {
        // The activity finishes right after starting the preview, so Back does not return to the
        // check list. The zero transition suppresses the window animation.
        Intent intent = CheckoutFetchOrderPreviewActivity.getStartIntent(this, null, false);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Wraps any throwable as a NETWORK CafException for the dialog. OK only dismisses it, and the
     * screen stays open with no sync started.
     */
    private void displayError(Throwable e) {
        JumboErrorDialogOkFragment errorDialogFragment = JumboErrorDialogOkFragment.newInstance(
                new ErrorInfo(getApplicationContext(), new CafException(IceException.IceExceptionType.NETWORK, e)),
                (dialogInterface, exception) -> dialogInterface.dismiss());
        errorDialogFragment.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog")
                .commitAllowingStateLoss();
    }

    /**
     * Vague terms are removed before the checked items are added. Each generic item is re-added as
     * a custom item with its title and quantity. On ShoppingListException or BasketException the
     * stack trace is printed, an error dialog is shown and no sync starts.
     */
    @Override
    public void onCheckListFinished(ShoppingList shoppingList) {
        // Runs before the try block, so vague terms are removed even if adding the checked items
        // fails later.
        shoppingBasket.getValue().removeAllVagueTerms();

        List<AbstractSLI> items = null;
        try {
            AbstractSLI abstractShoppingListItem = null;

            items = shoppingList.getShoppingListItems();

            for (AbstractSLI item : items) {
                // Only generic items are turned into custom items; other entries in the returned
                // list are not added here.
                if (item.isGenericItem()) {
                    abstractShoppingListItem = new SLICustom(new SLICustom.Data(item.getTitle(), null));
                    abstractShoppingListItem.setQuantity(item.getQuantity());
                    shoppingBasket.getValue().addIncreaseItem(abstractShoppingListItem);
                }
            }

            // The sync starts only after every item is added. An exception partway through skips
            // it, and the items added before the failure stay in the basket.
            initLoader();
        } catch (ShoppingListException | BasketException e) {
            e.printStackTrace();
            displayError(e);
        }
    }

    @Override
    public void onTrackSkipCheckShoppingList() {
        // Logs the skip with a null label and a value of 0, tagged with the new-order dimension.
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_skipCheckShoppingList),
                        null,
                        0,
                        new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
    }

    /**
     * initLoader reuses an existing loader that has the same id. The success path, the failure
     * path and onRetry therefore destroy loader 0 first, so that the next call syncs again.
     */
    public void initLoader() {
        getSupportLoaderManager().initLoader(LOADER_ID, null,
                new JumboBaseLoaderResultHandler<Void>() {

                    @Override
                    public JumboBaseLoader<Void> onCreateBaseLoader() {
                        return new JumboBaseLoader<Void>(CheckListActivity.this) {
                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> handler) {
                                // The busy state is set before the sync starts; the success or
                                // failure callback below clears it.
                                contentStateView.setBusyState();
                                shoppingBasket.getValue().forceSync(this);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(Void aVoid) {
                        contentStateView.setContentState();
                        getSupportLoaderManager().destroyLoader(LOADER_ID);

                        AccountDao accountDao = JumboClassWiring.getAccountDao();

                        // The excess applies only with a non-PIN company payment method. B2B
                        // accounts get a dialog and checkout closes. B2B sub-users first fetch the
                        // profile to show the master email. All other cases, including any PIN
                        // payer, go on to the age check.
                        if (shoppingBasket.getValue().getSpendingLimitExcess() > 0 && accountDao.isB2B() && accountDao.getCompanyPaymentMethod() != PaymentMethod.PIN) {
                            // The excess is formatted as a EUR price for the message's
                            // placeholder.
                            final String spendLimit = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                            new AlertDialog.Builder(CheckListActivity.this)
                                    .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                                    .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), spendLimit))
                                    .setPositiveButton(R.string.core_button_ok, (dialog, which) -> {
                                        finish();
                                    })
                                    .show();

                        } else if (shoppingBasket.getValue().getSpendingLimitExcess() > 0 && accountDao.isB2BSUB() && accountDao.getCompanyPaymentMethod() != PaymentMethod.PIN) {
                            getUserProfile();
                        } else {

                            validateBasket();
                        }


                    }

                    @Override
                    public void onLoaderTaskFailed(CafException cafException) {
                        getSupportLoaderManager().destroyLoader(LOADER_ID);
                        // Shows the empty state behind the dialog. OK restores the content state
                        // without syncing again, and Retry starts a fresh loader.
                        contentStateView.setEmptyState(null);
                        JumboErrorDialogOkRetrySettingsFragment errorDialogFragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(
                                new ErrorInfo(CheckListActivity.this, cafException),
                                new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                                    @Override
                                    public void onRetry() {
                                        getSupportLoaderManager().destroyLoader(LOADER_ID);
                                        initLoader();
                                    }

                                    @Override
                                    public void onOk(DialogInterface dialogInterface, CafException e) {
                                        contentStateView.setContentState();
                                        dialogInterface.dismiss();
                                    }
                                });
                        getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog")
                                .commitAllowingStateLoss();
                    }
                }
        );
    }

    /**
     * The busy state stays on until the age-checker result reaches ageCheckerObserver.
     */
    private void validateBasket() {
        contentStateView.setBusyState();
        ageCheckerFlowCoordinator.getValue().startAgeCheckerFlow(this, null);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored, and so are result codes other than RESULT_CANCELED and
        // RESULT_OK.
        if (requestCode == CHOOSE_TIMESLOT) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    finish();
                    break;

                case Activity.RESULT_OK:
                    // The module is looked up by the string key "ShoppingList" and cast to
                    // ShoppingListModule.
                    ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
                    ShoppingList shoppingList = shoppingBasket.getValue().getShoppingListCopy();

                    // The pickup order preview opens only when no product is unavailable and at
                    // least one item can be ordered. Otherwise the shopping-list popup opens
                    // instead.
                    if (shoppingList.getUnavailableProducts().isEmpty() && shoppingList.hasOrderableItems()) {
                        // A RESULT_OK from the chooser is expected to carry the order under the
                        // PUP_ORDER_PREVIEW extra.
                        Order pupOrderPreview = data.getParcelableExtra("PUP_ORDER_PREVIEW");
                        startActivity(CheckoutOrderPreviewActivity.getStartIntent(this, pupOrderPreview));
                        overridePendingTransition(0, 0);
                    } else {
                        Intent intent = shoppingListModule.getIntentToStartPopupActivity(CheckListActivity.this);
                        // setFlags replaces any flags already on the module's intent, leaving only
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // Both branches end the check list once the next screen has been started.
                    finish();
                    break;
            }
        }
    }

    private void getUserProfile() {
        // restartLoader drops any earlier profile loader, so each call fetches the profile again.
        getSupportLoaderManager().restartLoader(
                LOADER_GET_USER_PROFILE,
                null,
                new JumboBaseLoaderResultHandler<UserProfile>() {
                    @Override
                    public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
                        return new JumboBaseLoader<UserProfile>(CheckListActivity.this) {
                            @Override
                            protected void onStartLoading(ThreadingManager.CafTaskResultHandler<UserProfile> handler) {
                                AccountCalls.getUserProfile(this);
                                contentStateView.setBusyState();
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(UserProfile result) {
                        contentStateView.setContentState();

                        final String spendLimit = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                        new AlertDialog.Builder(CheckListActivity.this)
                                .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                                .setMessage(String.format(getString(R.string.checkout_dialog_b2bSubUserSpendLimitExceeded_text), result.getMasterEmail(), spendLimit))
                                .setPositiveButton(R.string.core_button_ok, (dialog, which) -> {
                                    finish();
                                })
                                .show();
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException cafException) {

                        // If the profile fetch fails, the regular-user message without an email is
                        // shown instead. In both outcomes OK closes checkout.
                        final String spendLimit = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                        new AlertDialog.Builder(CheckListActivity.this)
                                .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                                .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), spendLimit))
                                .setPositiveButton(R.string.core_button_ok, (dialog, which) -> {
                                    finish();
                                })
                                .show();
                    }
                }

        );
    }
}
