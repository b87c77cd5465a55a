/*
 * Guides a checkout step for items in the basket that can't be ordered. onCreate reads the
 * basket's shopping list: if it holds unavailable items, a fragment is shown for replacing them;
 * otherwise the activity forwards at once to the check list screen (generic items), the order
 * preview (reserved timeslot) or the ChoosePupOrHd chooser. When the fragment reports its finished
 * list through the listener callback, unavailable products are removed from the basket, the kept
 * items are added, and the basket is force-synced through a loader. After the sync, B2B users who
 * don't pay by PIN and exceed their spending limit see a dialog; sub users first load their
 * profile with a second loader. Otherwise the same routing as in onCreate runs, driven by the
 * hasReservation flag taken from the start intent.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckUnavailableProductsFragment;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.product.data.Price;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Activity that starts the check unavailable products screen.
 */
public class CheckUnavailableProductsActivity extends AbstractActivity implements CheckUnavailableProductsFragment.UnavailableListListener {

    /**
     * Tag under which the replace fragment is placed in the container, so the fragment manager can
     * identify it.
     */
    private static final String FRAGMENT_TAG = "unavailable_list_fragment";

    // Loader ID
    private static final int LOADER_GET_USER_PROFILE = 2;

    /**
     * Request code for the chooser started in startChooseHdOrPup. onActivityResult reacts only to
     * this code, so only equality with it matters.
     */
    private static final int CHOOSE_TIMESLOT = 0x000385;

    /**
     * Intent extra key for whether a timeslot is already reserved. onCreate reads it with false as
     * the default, so an intent without it behaves as having no reservation.
     */
    public static final String BUNDLE_RESERVED_TIMESLOT =
        "bundle_reserved_timeslot";

    /**
     * The basket is injected lazily through Koin. getValue() creates it on first use and returns
     * the same instance afterwards, so every read, add, removal and sync in this activity works on
     * one basket.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    /**
     * Set in onCreate from the intent and read again after a successful sync, where it chooses
     * between the order preview and the chooser.
     */
    private boolean hasReservation;

    /**
     * Builds the only intent this activity reads: its target plus the reservation flag.
     */
    public static Intent getIntentToStartActivity(Context c, boolean hasReservedTimeslot) {
        Intent i = new Intent(c, CheckUnavailableProductsActivity.class);
        i.putExtra(BUNDLE_RESERVED_TIMESLOT, hasReservedTimeslot);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShoppingList list = this.shoppingBasket.getValue().getShoppingListCopy();
        List<AbstractSLI> unavailableProducts = list.getUnavailableProducts();

        // Read before the branch because both the replace path and the direct forwarding path use
        // it.
        this.hasReservation = getIntent().getBooleanExtra(BUNDLE_RESERVED_TIMESLOT, false);

        // Only this branch sets a content view. In the else branch the activity shows no layout
        // and only forwards or waits for the chooser's result.
        if (!unavailableProducts.isEmpty()) {
            setContentView(R.layout.check_list_activity);

            final TypefaceTextView header = (TypefaceTextView) findViewById(R.id.toolbar_title);
            header.setText(R.string.checkout_screenTitle_unavailableSKU);

            // On recreation the fragment manager restores the fragment by itself. Adding it again
            // would stack a second copy, and tracking again would count the page twice.
            if (savedInstanceState == null) {
                addReplaceFragment(unavailableProducts);
                getTracker().trackPage(getString(R.string.ecommerce_view_replaceUnavailableProducts),
                    new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))
                );
            }

        } else {
            // The checks run in this order: generic items come first, then a reservation, then the
            // chooser. Each forwarding branch finishes this activity without a transition.
            if (list.hasGenericItems()) {
                startActivityAndFinishNoTransition(CheckListActivity.getIntentToStartActivity(this, this.hasReservation));

            } else if (this.hasReservation) {
                startActivityAndFinishNoTransition(CheckoutFetchOrderPreviewActivity.getStartIntent(this, null, false));

            } else if (savedInstanceState == null) {
                startChooseHdOrPup();
            }
        }
    }

    /**
     * Method will add the replace fragment to the container.
     *
     * @param unavailableProducts The unavailable shopping list items for replace.
     */
    private void addReplaceFragment(List<AbstractSLI> unavailableProducts) {
        // A new list built only from the unavailable items, so the fragment receives those items
        // and not the whole basket.
        ShoppingListImpl unavailableList = new ShoppingListImpl();
        unavailableList.updateShoppingListData(new ShoppingListData(unavailableProducts));

        CheckUnavailableProductsFragment fragment = CheckUnavailableProductsFragment.newInstance(unavailableList, false);
        // commitAllowingStateLoss lets the replace go through even after the activity state is
        // saved. The trade-off is that the transaction can be lost if that state is later
        // restored.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
            .commitAllowingStateLoss();
    }

    private void startChooseHdOrPup() {
        Intent intent = ChoosePupOrHdActivity.getStartIntent(this);
        // Started for a result so that onActivityResult can decide where to go next.
        startActivityForResult(intent, CHOOSE_TIMESLOT);
    }

    private void startOrderPreview() {
        // Same arguments as the reservation branch in onCreate, with null and false passed to the
        // preview screen.
        Intent intent = CheckoutFetchOrderPreviewActivity.getStartIntent(this, null, false);
        startActivityAndFinishNoTransition(intent);
    }

    // UnavailableListListener
    @Override
    public void onAvailableListFinished(final ShoppingList shoppingList) {

        // if we have still unavailable products show a popup informing
        // the shopper that the unavailable products will be removed from the order
        if (!shoppingList.getUnavailableProducts().isEmpty()) {
            // Some items are still unavailable, so the user must confirm before they are dropped.
            // The changes happen only through the dialog's continue button.
            showConfirmationScreen(shoppingList);
        } else {
            // no more unavailable products, remove the current unavailable products
            removeAllUnavailableProductsFromShoppingList();
            // Add all available items from the replace list to the basket
            for (AbstractSLI availableItem : shoppingList.getShoppingListItems()) {
                // If one add throws, that item is skipped and the loop goes on with the rest.
                try {
                    // Each item is added to the basket on its own. A ShoppingListException or
                    // BasketException is printed and the loop goes on, so a partial basket is
                    // possible.
                    this.shoppingBasket.getValue().addIncreaseItem(availableItem);
                } catch (ShoppingListException | BasketException e) {
                    e.printStackTrace();
                }
            }

            // Check if basket is empty.
            if (this.shoppingBasket.getValue().getProductsInTheBasket().isEmpty()) {
                // With nothing left in the basket there is nothing to sync or check out, so the
                // activity closes and control returns to the caller.
                finish();
                return;
            }
            // Sync the basket
            fetchData();
        }
    }

    /**
     * Shows the confirmation popup. Back only dismisses it and leaves the fragment and the basket
     * untouched, while continue runs goToNextStep.
     */
    private void showConfirmationScreen(final ShoppingList unavailableList) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater factory = LayoutInflater.from(this);
        // Inflated with a null parent because the dialog supplies the container once the view is
        // set.
        View layout = factory.inflate(R.layout.unavailable_products_popup, null);
        dialogBuilder.setView(layout);
        dialogBuilder.setPositiveButton(
            getString(R.string.checkout_button_unavailableSKUcontinue),
            (dialog, which) -> {
                goToNextStep(unavailableList);
            });
        dialogBuilder.setNegativeButton(getString(R.string.checkout_button_unavailableSKUback),
            (dialog, which) -> {
                dialog.dismiss();
            });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    /**
     * Follows the same steps as the empty-unavailable branch of onAvailableListFinished, but first
     * strips the unavailable items from the replace list so that only orderable ones are added.
     */
    private void goToNextStep(ShoppingList unavailableList) {
        // The unavailable items are dropped from both lists, and the remaining items of the
        // replace list are added to the basket.
        unavailableList.removeUnavailableItems();
        // The basket's own unavailable products are removed before adding, so only the user's kept
        // and replacement items remain from this screen.
        removeAllUnavailableProductsFromShoppingList();
        for (AbstractSLI availableItem : unavailableList.getShoppingListItems()) {
            try {
                // A failed add is printed and skipped, as in onAvailableListFinished.
                this.shoppingBasket.getValue().addIncreaseItem(availableItem);
            } catch (ShoppingListException | BasketException e) {
                e.printStackTrace();
            }
        }

        // Check if basket is empty.
        if (this.shoppingBasket.getValue().getProductsInTheBasket().isEmpty()) {
            finish();
            return;
        }
        // Sync the basket
        fetchData();
    }

    // Sync the basket and continue the checkout flow.
    private void fetchData() {
        // This view comes from check_list_activity. fetchData is reached only through the fragment
        // callback, and that path sets this layout in onCreate.
        final JumboContentStateInterface contentStateView = findViewById(R.id.content_state_view_check_list);
        JumboBaseLoaderResultHandler<Void> loaderResultHandler = new JumboBaseLoaderResultHandler<Void>() {
            @Override
            public JumboBaseLoader<Void> onCreateBaseLoader() {
                return new JumboBaseLoader<Void>(CheckUnavailableProductsActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
                        // Shows the busy state, then hands the loader's result handler to
                        // forceSync. The sync's outcome arrives in onLoaderTaskSuccess or
                        // onLoaderTaskFailed below.
                        contentStateView.setBusyState();
                        shoppingBasket.getValue().forceSync(resultHandler);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Void aVoid) {
                // The busy state is cleared before any dialog or navigation.
                contentStateView.setContentState();
                final AccountDao userProvider = JumboClassWiring.getAccountDao();
                // All three conditions must hold. For example, an excess of 0 skips both limit
                // branches and goes straight to the routing in the else branch, as does a B2B user
                // whose payment method is PIN.
                if (shoppingBasket.getValue().getSpendingLimitExcess() > 0 && userProvider.isB2B() && userProvider.getCompanyPaymentMethod() != PaymentMethod.PIN) {
                    getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_error_spent_limit),
                        null, 0
                    ));
                    // The excess is wrapped in a Price with currency EUR only to get a display
                    // string for the dialog text.
                    final String sLimitCorrection = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                    // The dialog's OK button finishes the activity, so exceeding the limit ends
                    // the checkout step here.
                    new AlertDialog.Builder(CheckUnavailableProductsActivity.this)
                        .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                        .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), sLimitCorrection))
                        .setPositiveButton(R.string.core_button_ok, (dialogInterface, which) -> finish())
                        .show();
                } else if (shoppingBasket.getValue().getSpendingLimitExcess() > 0 && userProvider.isB2BSUB() && userProvider.getCompanyPaymentMethod() != PaymentMethod.PIN) {
                    getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_error_spent_limit),
                        null, 0
                    ));
                    // Get user account details
                    getUserProfile();
                } else {
                    // Same routing as in onCreate, now applied to the synced basket: generic
                    // items, then a reservation, then the chooser.
                    if (shoppingBasket.getValue().getShoppingListCopy().hasGenericItems()) {
                        startActivityAndFinishNoTransition(CheckListActivity.getIntentToStartActivity(CheckUnavailableProductsActivity.this, hasReservation));
                    } else if (hasReservation) {
                        startOrderPreview();
                    } else {
                        startChooseHdOrPup();
                    }
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // A failed sync shows an error dialog that can't be cancelled. Its button
                // dismisses it and finishes the activity, so the user can't continue checkout from
                // here.
                JumboErrorDialogOkFragment jumboErrorDialogOkFragment = JumboErrorDialogOkFragment.newInstance(
                    new ErrorInfo(CheckUnavailableProductsActivity.this, exception),
                    (dialog, dialogException) -> {
                        dialog.dismiss();
                        finish();
                    }
                );
                jumboErrorDialogOkFragment.setCancelable(false);
                getSupportFragmentManager().beginTransaction().add(jumboErrorDialogOkFragment, "errordialog").commitAllowingStateLoss();
            }
        };
        // restartLoader with id 0 drops any earlier loader with that id, so each call runs a fresh
        // sync instead of returning a cached result.
        getSupportLoaderManager().restartLoader(0, null, loaderResultHandler);
    }

    /**
     * Fetch the userProfile data to show the email of the admin in the case the user to be b2b subuser.
     */
    private void getUserProfile() {
        // Same content state view as in fetchData, reused to show progress while the profile
        // loads.
        final JumboContentStateInterface contentStateView = findViewById(R.id.content_state_view_check_list);
        JumboBaseLoaderResultHandler<UserProfile> loaderResultHandler = new JumboBaseLoaderResultHandler<UserProfile>() {
            @Override
            public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
                return new JumboBaseLoader<UserProfile>(CheckUnavailableProductsActivity.this) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<UserProfile> resultHandler) {

                        final AccountDao userProvider = JumboClassWiring.getAccountDao();
                        AccountCalls.getUserProfile(this);
                        contentStateView.setBusyState();
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(UserProfile userProfile) {
                // The sub-user text is formatted with two values, the profile's master email and
                // then the formatted excess.
                contentStateView.setContentState();
                final String sLimitCorrection = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                new AlertDialog.Builder(CheckUnavailableProductsActivity.this)
                    .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                    .setMessage(String.format(getString(R.string.checkout_dialog_b2bSubUserSpendLimitExceeded_text), userProfile.getMasterEmail(), sLimitCorrection))
                    .setPositiveButton(R.string.core_button_ok, (dialogInterface, which) -> finish())
                    .show();
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // If the profile can't be loaded, the regular-user text is used instead. It needs
                // only the excess, so the limit dialog still appears without the email.
                final String sLimitCorrection = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
                new AlertDialog.Builder(CheckUnavailableProductsActivity.this)
                    .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                    .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), sLimitCorrection))
                    .setPositiveButton(R.string.core_button_ok, (dialogInterface, which) -> finish())
                    .show();
            }
        };
        // Uses id 2 so it doesn't replace the sync loader, which uses id 0.
        getSupportLoaderManager().restartLoader(LOADER_GET_USER_PROFILE, null, loaderResultHandler);
    }

    private void removeAllUnavailableProductsFromShoppingList() {
        // Removes the unavailable products from the injected basket itself, not from a list copy.
        this.shoppingBasket.getValue().removeUnavailableProducts();
    }

    private void startActivityAndFinishNoTransition(Intent intent) {
        startActivity(intent);
        // Passing 0 for both animations right after startActivity suppresses the transition.
        // finish then removes this screen so that back doesn't return to it.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's result is handled here. Other request codes are passed only to super.
        if (requestCode == CHOOSE_TIMESLOT) {
            if (resultCode == RESULT_OK) {
                // The module is looked up here but used only in the popup branch below.
                final ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
                final ShoppingList shoppingList = shoppingBasket.getValue().getShoppingListCopy();
                // The order from the result is used only when nothing is unavailable and something
                // can be ordered. Otherwise the user is sent to the popup activity instead.
                if (shoppingList.getUnavailableProducts().isEmpty() && shoppingList.hasOrderableItems()) {
                    // The chooser returns the order under the key PUP_ORDER_PREVIEW, which is read
                    // only when the result is RESULT_OK.
                    final Order order = data.getParcelableExtra("PUP_ORDER_PREVIEW");
                    startActivity(CheckoutOrderPreviewActivity.getStartIntent(this, order));
                    overridePendingTransition(0, 0);
                } else {
                    final Intent popup = shoppingListModule.getIntentToStartPopupActivity(this);
                    // FLAG_ACTIVITY_CLEAR_TOP: if the popup activity is already in the task, the
                    // activities above it are cleared.
                    popup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(popup);
                    finish();
                }
            }
            // Runs for every result of this request, OK or not, so cancelling the chooser also
            // closes this screen. In the preview branch it removes this activity from the stack.
            finish();
        }
    }
}
