/*
 * Runs as a loading screen in one-click checkout: it forces a shopping basket sync behind a
 * spinner, then either stops on a B2B spending-limit dialog or moves on to the
 * unavailable-products check. The one-click result and booking put in the intent by getStartIntent
 * are handed unchanged to each following screen. A failed sync shows an error dialog whose retry
 * destroys and restarts the sync loader. When the unavailable-products screen returns RESULT_OK it
 * continues to time slot booking, and otherwise it returns RESULT_CANCELED to its own caller.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.precheckeout;

import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OneClickCheckoutResult;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.product.data.Price;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * This class aims at displaying the activity in charge of {@link ShoppingBasket} synchronisation.
 */
public class OneClickSyncShoppingListActivity extends AbstractActivity {

	/**
	 * Request code for the unavailable-products screen, matched again in onActivityResult.
	 */
	public static final int CHECK_SL = 600;
	private static final String ONETIMERESULT_EXTRA = "ONETIMERESULT_EXTRA";
	private static final String BOOKING_EXTRA = "BOOKING_EXTRA";

	/**
	 * The sync loader uses id 0 and the profile loader uses id 1, so the two never share a slot in
	 * the LoaderManager.
	 */
	private static final int LOADER_GET_USER_PROFILE = 1;
	private final int LOADER_ID = 0;
	/**
	 * Resolved through Koin on the first getValue call, and the same basket instance is used
	 * afterwards.
	 */
	private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
	private View spinner;

	public static Intent getStartIntent(Context context, OneClickCheckoutResult oneClickResult, Booking selectedTimeSlot) {

		Intent intent = new Intent(context, OneClickSyncShoppingListActivity.class);
		intent.putExtra(ONETIMERESULT_EXTRA, oneClickResult);
		intent.putExtra(BOOKING_EXTRA, selectedTimeSlot);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		initLoader();
	}

	/**
	 * Forces a synchronisation of the shopping basket, then checks the
	 * spending limit before continuing to the unavailable products check.
	 */
	private void initLoader(){
		spinner = findViewById(R.id.pb);
		spinner.setVisibility(View.VISIBLE);
		// initLoader reuses a loader that already has this id, which is why every retry destroys
		// the loader before calling this method again.
		getSupportLoaderManager().initLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<Void>() {
			@Override public JumboBaseLoader<Void> onCreateBaseLoader() {
				return new JumboBaseLoader<Void>(OneClickSyncShoppingListActivity.this) {
					@Override protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
						shoppingBasket.getValue().forceSync(resultHandler);
					}
				};
			}

			@Override
			public void onLoaderTaskSuccess(Void data) {
				// Removes the finished sync loader so that a later initLoader with id 0 starts a
				// fresh sync instead of reusing this one.
				getSupportLoaderManager().destroyLoader(LOADER_ID);
				spinner.setVisibility(View.GONE);

				AccountDao accountDao = JumboClassWiring.getAccountDao();
				// With an excess of 12.50, a B2B account and a company payment method other than
				// PIN, a blocking dialog is shown. A B2B sub-account with an excess takes the next
				// branch. An excess of 0, or a B2B PIN account that is not a sub-account, goes on
				// to the shopping list check.
				if(shoppingBasket.getValue().getSpendingLimitExcess()>0
						&& accountDao.isB2B()
						&& accountDao.getCompanyPaymentMethod() != PaymentMethod.PIN)
				{
					getTracker().trackEvent(new AnalyticsEvent(
							getString(R.string.ecommerce_category_ecommerce),
							getString(R.string.ecommerce_action_error_spent_limit),
							null,
							0));

					//open dialog
					String excessFormatted = new Price("EUR",shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
					// Pressing OK cancels the whole one-click flow, and the unavailable-products
					// screen is never opened.
					new AlertDialog.Builder(OneClickSyncShoppingListActivity.this)
							.setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
							.setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text),excessFormatted))
							.setPositiveButton(R.string.core_button_ok,(dialog, which) -> {
								setResult(Activity.RESULT_CANCELED);
								finish();
							}).show();
				}
				else if(shoppingBasket.getValue().getSpendingLimitExcess()>0 && accountDao.isB2BSUB()){

					getTracker().trackEvent(new AnalyticsEvent(
							getString(R.string.ecommerce_category_ecommerce),
							getString(R.string.ecommerce_action_error_spent_limit),
							null,
							0));

					// The sub-account dialog names the master account's email, so the user profile
					// is fetched first.
					getUserProfile();
				}
				else{
					checkShoppingList();
				}

			}

			@Override
			public void onLoaderTaskFailed(CafException exception) {
				spinner.setVisibility(View.GONE);
				// The spinner is hidden before the dialog so that the error is not shown on top of
				// a running indicator.
				displayError(exception);
			}

		});
	}

	private void displayError(CafException exception){
		ErrorInfo errorInfo = new ErrorInfo(this,exception);

		// Only errors that carry a result error have a code to check. Other errors keep the
		// default text built by ErrorInfo.
		if(exception.getResultError()!=null)
		{
			// For the maximum-quantity code, the title and message are replaced with texts about
			// updating the shopping list.
			if(ErrorCode.fromString(exception.getResultError().getCode()) == ErrorCode.PRODUCT_EXCEEDS_MAXIMUM_QUANTITY)
			{
				errorInfo.errorMessage = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_text);
				errorInfo.errorTitle = getString(R.string.core_dialog_error_exceedsMaxQuantity_4026_updateSL_title);
			}
		}

		JumboErrorDialogOkRetrySettingsFragment dialog = JumboErrorDialogOkRetrySettingsFragment.newInstance(
			errorInfo,
			new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener()
			{
				@Override
				public void onRetry()
				{
					// The failed loader is destroyed first, otherwise initLoader would reuse it
					// instead of starting a new sync.
					getSupportLoaderManager().destroyLoader(LOADER_ID);
					initLoader();
				}

				@Override
				public void onOk(DialogInterface dialog, CafException exception)
				{
					dialog.dismiss();
					OneClickSyncShoppingListActivity.this.finish();
				}
			});
		// The failure callback can arrive after the activity has saved its state, and
		// commitAllowingStateLoss adds the dialog without throwing in that case.
		getSupportFragmentManager().beginTransaction().add(dialog, "errordialog").commitAllowingStateLoss();
	}



	private void getUserProfile()
	{
		spinner.setVisibility(View.VISIBLE);
		// restartLoader drops any earlier profile loader, so each call issues a new request.
		getSupportLoaderManager().restartLoader(LOADER_GET_USER_PROFILE, null, new JumboBaseLoaderResultHandler<UserProfile>()
		{
			@Override
			public JumboBaseLoader<UserProfile> onCreateBaseLoader()
			{
				return new JumboBaseLoader<UserProfile>(OneClickSyncShoppingListActivity.this)
				{
					@Override
					protected void onStartLoading(ThreadingManager.CafTaskResultHandler<UserProfile> resultHandler)
					{
						AccountDao accountDao = JumboClassWiring.getAccountDao();
						// The loader itself is passed as the target of the profile request.
						AccountCalls.getUserProfile(this);
					}

				};
			}

			@Override
			public void onLoaderTaskSuccess(UserProfile result)
			{
				spinner.setVisibility(View.GONE);

				// The excess is always formatted in euros, whichever branch shows the dialog.
				String excessFormatted = new Price("EUR",shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
				// The sub-account text takes the master email first and the formatted excess
				// second, in that order.
				new AlertDialog.Builder(OneClickSyncShoppingListActivity.this)
						.setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
						.setMessage(String.format(getString(R.string.checkout_dialog_b2bSubUserSpendLimitExceeded_text),result.getMasterEmail(),excessFormatted))
						.setPositiveButton(R.string.core_button_ok,(dialog, which) -> {
							setResult(Activity.RESULT_CANCELED);
							finish();
						}).show();
			}

			@Override
			public void onLoaderTaskFailed(CafException exception)
			{
				spinner.setVisibility(View.GONE);

				String excessFormatted = new Price("EUR",shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
				// If the profile cannot be loaded, the regular-user text without the master email
				// is shown, and the flow is still cancelled.
				new AlertDialog.Builder(OneClickSyncShoppingListActivity.this)
						.setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
						.setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text),excessFormatted))
						.setPositiveButton(R.string.core_button_ok,(dialog, which) -> {
							setResult(Activity.RESULT_CANCELED);
							finish();
						}).show();
			}

		});
	}




	/**
	 * Navigate to the time slots screen
	 */
	public void bookTimeSlot(){
		// Forwards the same one-click result and booking extras that this activity received.
		Intent intent = OneClickBookTimeSlotActivity.getIntentToStartActivity(this,
				getIntent().getParcelableExtra(ONETIMERESULT_EXTRA),
				getIntent().getParcelableExtra(BOOKING_EXTRA));
		startActivity(intent);
		overridePendingTransition(0, 0);
		// Finishes so that pressing back from the time slot screen does not return to this
		// spinner.
		finish();
	}

	/**
	 * Navigate to the check unavailable products screen
	 */
	private void checkShoppingList(){
		Intent intent = OneClickCheckUnavailableProductsActivity.getIntentToStartActivity(this,
				getIntent().getParcelableExtra(ONETIMERESULT_EXTRA),
				getIntent().getParcelableExtra(BOOKING_EXTRA));
		// Started for a result so that the outcome decides between booking and cancelling.
		startActivityForResult(intent,CHECK_SL);
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode){
			case CHECK_SL:
				// Any result other than RESULT_OK, including a back press that yields
				// RESULT_CANCELED, cancels this activity as well.
				if(resultCode==Activity.RESULT_OK)
				{
					bookTimeSlot();
				}
				else{

					setResult(Activity.RESULT_CANCELED);
					finish();
					// Passing 0 and 0 turns off the closing animation, as on the other transitions
					// in this flow.
					overridePendingTransition(0, 0);
				}
				break;
		}
	}
}
