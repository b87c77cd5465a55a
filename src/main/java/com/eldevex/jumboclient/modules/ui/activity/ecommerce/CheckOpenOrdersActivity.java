/*
 * Decides where checkout starts, based on the shopping list and the account state, behind a
 * transparent loading screen. With items in the list and a logged-in user, it loads the open
 * orders. If any exist, the user picks one in OpenOrdersActivity; otherwise, or after an import
 * returns OK, enterCheckout routes onward. Results from the timeslot and import screens come back
 * through onActivityResult. mResultHandled makes a redelivered loader result start the next screen
 * only once, and load failures show a dialog offering retry or close.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.obdalio.base.data.InfoItem;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.AccountModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderResult;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.ReservedTimeSlot;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.eldevex.jumboclient.modules.domain.data.storefinder.TimeSlot;
import com.eldevex.jumboclient.modules.manager.OrderPageInfo;
import com.eldevex.jumboclient.modules.ui.activity.account.login.PupLoginActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.importshoppinglist.OpenOrdersActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;

import java.util.List;

/***
 *This Class fetches the open orders from backend; if there are any, they are
 *shown in the {@link OpenOrdersActivity}, otherwise the checkout is entered.
 * 
 *
 */

public class CheckOpenOrdersActivity extends AbstractActivity {
	/**
	 * Single loader id; retry destroys this loader before fetching again, so initLoader builds a
	 * new loader instead of reusing the finished one.
	 */
	private final int LOADER_ID = 0;
	
	/**
	 * Whether the loader result was already acted on; kept across recreation so a redelivered
	 * result does not launch the next screen again.
	 */
	private static final String STATE_RESULT_HANDLED = "state_result_handled";
	private boolean mResultHandled;
	
	/**
	 * Request codes for the timeslot choice and open-order import screens, matched in
	 * onActivityResult.
	 */
	public static final int CHOOSE_TIMESLOT = 901;
	public static final int IMPORT_TO_OPEN_ORDER = 902;
	
	public static Intent getStartIntent(Context context) {
	    Intent intent = new Intent(context, CheckOpenOrdersActivity.class);
	    return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.transparent_loading_activity);
	    if (savedInstanceState != null) {
	        mResultHandled = savedInstanceState.getBoolean(STATE_RESULT_HANDLED, false);
	    }

	    // First check: Are there products in the shopping list?
        if (SlClassWiring.getShoppingListManager().getShoppingList().getShoppingListItems().isEmpty()) {
            // With an empty list, checkout is entered only on first creation and not again when
            // the activity is recreated, so the next screen is not started twice.
            if (savedInstanceState == null) {
                enterCheckout();
            }
        } else { // Second check: Is user logged in?
            final AccountModule acctModule = (AccountModule) CafClassWiring.getModuleProvider().getModule("Accounts");
            if (acctModule.isLoggedIn()) {
                fetchOpenOrders();
            } else {
                if (!((AccountModule) CafClassWiring.getModuleProvider()
                        .getModule("Accounts")).isLoggedIn()) {
                    // A logged-out user with items is sent to login and this screen closes, so
                    // checkout is not resumed from here.
                    triggerLogin();
                    finish();
                }
            }
        }
	}
	
	private void fetchOpenOrders() {
        // The progress bar is shown while loading and hidden again in both loader callbacks.
        final ProgressBar pickupPointsListProgressBar = (ProgressBar) findViewById(R.id.sync_sl_progressbar);
        pickupPointsListProgressBar.setVisibility(View.VISIBLE);
		
		JumboBaseLoaderResultHandler<OrderResult> openOrdersLoaderHandler  = 
				new JumboBaseLoaderResultHandler<OrderResult>() {

					@Override
					public JumboBaseLoader<OrderResult> onCreateBaseLoader() {
						return new JumboBaseLoader<OrderResult> (CheckOpenOrdersActivity.this) {
										
										@Override
										protected void onStartLoading(
												ThreadingManager.CafTaskResultHandler<OrderResult> loaderCallback) {
											OrderPageInfo pageInfo = new OrderPageInfo(-1, -1, "open");
											EComClassWiring.getClassFactory().getEComManager().getOrderHistory(pageInfo, loaderCallback);
											
									
										}
						};
				}
				
				@Override
				public void onLoaderTaskSuccess(OrderResult result) {
					pickupPointsListProgressBar.setVisibility(View.GONE);
					// A result that arrives when the flag is already set, such as a cached result
					// redelivered to a recreated activity, only hides the progress bar.
					if (mResultHandled) {
						return;
					}
					mResultHandled = true;
					// Any open order, even a single one, opens the selection screen for a result;
					// zero orders go straight to checkout.
					if(result.getOrders().getData().size() > 0) {
						startActivityForResult(OpenOrdersActivity.getStartIntent(CheckOpenOrdersActivity.this, result.getOrders().getData()), IMPORT_TO_OPEN_ORDER);
					} else {
						enterCheckout();
					}
			}
			
			@Override
			public void onLoaderTaskFailed(CafException exception) {
				pickupPointsListProgressBar.setVisibility(View.GONE);
				displayError(exception);
		}
	};
	getSupportLoaderManager().initLoader(LOADER_ID, null, openOrdersLoaderHandler);
	}
	
	/**
	 * Routes to the next checkout step from the shopping list state: a valid reserved timeslot
	 * goes to the unavailable-products check, an empty list to a timeslot choice, and any other
	 * list to a new order.
	 */
	private void enterCheckout() {
		final ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
		
		final TimeSlot timeslot = shoppingListModule.getShoppingList().getShoppingListData().getTimeSlot();
		final HomeDeliveryTimeSlot hdTimeslot = shoppingListModule.getShoppingList().getShoppingListData().getHomeDeliveryTimeSlot();
		// Filled only when a timeslot is stored; the home delivery slot is attached, wrapped in an
		// InfoItem, only in that case too, and the pickup point comes from the timeslot's
		// location.
		final ReservedTimeSlot reservedTimeslot = new ReservedTimeSlot();
		if (timeslot != null) {
		    reservedTimeslot.setTimeSlot(timeslot);
		    if (hdTimeslot != null) {
		        reservedTimeslot.setHomeDeliveryTimeSlot(new InfoItem<HomeDeliveryTimeSlot>(hdTimeslot));
		    }
		    reservedTimeslot.setPickupPoint(timeslot.getLocation());
		}  
		
		if (shoppingListModule.getShoppingList().hasValidReservedTimeslot()) {
		    // This branch passes true, while startOrderFlow passes false; this screen finishes
		    // right after starting it and then suppresses the transition.
		    final Intent intent = CheckUnavailableProductsActivity.getIntentToStartActivity(this, true);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
		} else { // Check previous states
			if (shoppingListModule.getShoppingList().getShoppingListItems().isEmpty()) {
				// When isB2BSUB is true, the choice goes to CheckoutHDSubUserActivity without a
				// transition, otherwise to ChoosePupOrHdActivity; both report back under
				// CHOOSE_TIMESLOT, and this screen stays open until then.
				final boolean isB2BSubUser = JumboClassWiring.getAccountDao().isB2BSUB();
				if (isB2BSubUser) {
					startActivityForResult(CheckoutHDSubUserActivity.getStartIntent(this), CHOOSE_TIMESLOT);
					this.overridePendingTransition(0, 0);
				} else {
					startActivityForResult(ChoosePupOrHdActivity.getStartIntent(this), CHOOSE_TIMESLOT);
				}
			} else {
				// A non-empty list without a valid reserved timeslot starts a new order and closes
				// this screen.
				startNewOrder();
				finish();
			}
		}
	}
	
	/**
     * Display Error dialog and pass the {@link CafException} error to the user
     * 
     * @param exception
     */
    private void displayError(CafException exception) {

        // create an error dialog containing described error and show it
        ErrorInfo info = new ErrorInfo(CheckOpenOrdersActivity.this, exception);

        // The dialog is added with commitAllowingStateLoss, so it can still be shown when the
        // loader fails after the state was saved.
        JumboErrorDialogOkRetrySettingsFragment errorDialog = JumboErrorDialogOkRetrySettingsFragment.newInstance(info,
                new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {

                    @Override
                    public void onRetry() {
                    	// Destroying the loader first makes initLoader in fetchOpenOrders create
                    	// and start a fresh loader; otherwise the existing loader and its failed
                    	// result would be reused.
                    	getSupportLoaderManager().destroyLoader(LOADER_ID);
                        fetchOpenOrders();
                    }

                    @Override
                    public void onOk(DialogInterface dialog, CafException exception) {
                        dialog.dismiss();
			            CheckOpenOrdersActivity.this.finish();
                    }
                });

        getSupportFragmentManager().beginTransaction()
                .add(errorDialog, "errordialog").commitAllowingStateLoss();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity keeps ignoring a result that was already handled.
        outState.putBoolean(STATE_RESULT_HANDLED, mResultHandled);
    }
    
    private void startNewOrder() {
        final AccountModule accountModule = (AccountModule) CafClassWiring.getModuleProvider().getModule("Accounts");
        if (!accountModule.isLoggedIn()) {
            // Launch login and then start the order flow
            triggerLogin();
        } else {
            startOrderFlow();
        }
    }
    
    private void startOrderFlow() {
        // This method does not finish, so its callers finish afterwards.
        final Intent i = CheckUnavailableProductsActivity.getIntentToStartActivity(this, false);
        startActivity(i);
        overridePendingTransition(0, 0);
    }
    
    private void triggerLogin() {
        final Intent loginIntent = PupLoginActivity.getActivityIntent(this);
        startActivity(loginIntent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if (requestCode == CHOOSE_TIMESLOT) {
    		// Result codes other than OK or CANCELED leave this screen open without acting.
    		switch (resultCode) {
    		case RESULT_OK: {
    			final ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
                // The order starts only when there are no unavailable products and at least one
                // orderable item; otherwise the shopping list popup is shown.
                if (shoppingListModule.getShoppingList().getUnavailableProducts().isEmpty() && shoppingListModule.getShoppingList().hasOrderableItems()) {
                    startNewOrder();
                    finish();
                } else  { // back to shopping list module
                    final Intent intent = shoppingListModule.getIntentToStartPopupActivity(this);
                    startActivity(intent);
                    finish();
                }
    		}
    		break;
    		case RESULT_CANCELED: finish();
    		break;
    		}
    	} else if (requestCode == IMPORT_TO_OPEN_ORDER) {
    		switch (resultCode) {
    		// After an import returns OK, checkout is entered as if there were no open orders.
    		case RESULT_OK: enterCheckout();
    		break;
    		case RESULT_CANCELED: finish();
				overridePendingTransition(0, 0);
    		break;
    		}
    	}
    }
}
