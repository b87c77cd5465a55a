/*
 * Runs the one-click checkout step that deals with basket items that cannot be delivered before a
 * time slot is booked. onCreate routes on a copy of the basket: unavailable items show a
 * replacement fragment, generic items send the user to the check-list screen for a result, and
 * otherwise booking starts at once. When the fragment reports back, the chosen items go into the
 * basket and a loader syncs it. Spending-limit checks for business accounts may then end the flow
 * with a dialog; if not, the same generic-item or booking routing follows. The checkout result and
 * booking from the starting intent are handed unchanged to each next screen.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.precheckeout;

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
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckUnavailableProductsFragment;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OneClickCheckoutResult;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.Price;

import java.util.Currency;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Activity that will contain the one click checkout unavailable products fragment
 */
public class OneClickCheckUnavailableProductsActivity
	extends AbstractActivity
	implements CheckUnavailableProductsFragment.UnavailableListListener {


	/**
	 * Intent keys for the parcelable checkout result and booking, read back each time a follow-up
	 * screen is started.
	 */
	private static final String ONETIMERESULT_EXTRA = "ONETIMERESULT_EXTRA";
	private static final String BOOKING_EXTRA = "BOOKING_EXTRA";

	/**
	 * Tag under which the replacement fragment is placed in the fragment container.
	 */
	private static final String FRAGMENT_TAG = "unavailable_list_fragment";

	/**
	 * initLoader reuses an existing loader with the same id, so the profile loader needs an id
	 * other than the 0 used by the sync loader in fetchData.
	 */
	private static final int LOADER_GET_USER_PROFILE = 2;

	/**
	 * Request code for the check-list screen; onActivityResult reacts only to this code.
	 */
	private static final int REPLACE_FAKE_TERMS = 902;

	/**
	 * Resolved through Koin on first getValue(), so the basket is not looked up until onCreate or
	 * a callback needs it.
	 */
	private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
	private final Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);

	/**
	 * Builds the launch intent; both values must be parcelable, since they are read back with
	 * getParcelableExtra.
	 */
	public static Intent getIntentToStartActivity(Context context, OneClickCheckoutResult result,
												  Booking slot) {
		Intent intent = new Intent(context, OneClickCheckUnavailableProductsActivity.class);
		intent.putExtra(ONETIMERESULT_EXTRA, result);
		intent.putExtra(BOOKING_EXTRA, slot);
		return intent;
	}


	/**
	 * Picks one of three paths from the basket copy. Only the first path sets a layout, so the
	 * later flows that look up content_state_view_check_list are reached only from there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Check for unavailable products and show the replace fragment
		ShoppingList shoppingList = shoppingBasket.getValue().getShoppingListCopy();
		// Read from a copy, so the checks below do not change the live basket.
		List<AbstractSLI> unavailableProducts = shoppingList.getUnavailableProducts();
		if (!unavailableProducts.isEmpty()) {
			setContentView(R.layout.check_list_activity);
			final TypefaceTextView title = (TypefaceTextView) findViewById(R.id.toolbar_title);
			title.setText(R.string.checkout_screenTitle_unavailableSKU);
			// On recreation the fragment manager restores the fragment itself, so it is added and
			// the page tracked only on first creation.
			if (savedInstanceState == null) {
				addReplaceFragment(unavailableProducts);
				getTracker().trackPage(getString(R.string.ecommerce_view_replaceUnavailableProducts),
						new AnalyticsModule.Dimension(
								7,
								getString(R.string.dimension_7_ordertype_new)));
			}
			// Check if there are items with generic EANs
		} else if (shoppingList.hasGenericItems()) {
			// The result of this screen comes back through onActivityResult under
			// REPLACE_FAKE_TERMS.
			startActivityForResult(
					OneClickCheckListActivity.getIntentToStartActivity(
							this,
							(OneClickCheckoutResult) getIntent().getParcelableExtra(ONETIMERESULT_EXTRA),
							(Booking) getIntent().getParcelableExtra(BOOKING_EXTRA)
					),
					REPLACE_FAKE_TERMS
			);
			// If no unavailable products and no items with generic EANs, then directly book a time slot
		} else {
			bookTimeSlot();
		}
	}

	/**
	 * Wraps the unavailable items in a new shopping list of their own, so the fragment works on
	 * that list and not on the basket.
	 */
	private void addReplaceFragment(List<AbstractSLI> unavailableProducts) {
		ShoppingListImpl shoppingList = new ShoppingListImpl();
		shoppingList.updateShoppingListData(new ShoppingListData(unavailableProducts));
		CheckUnavailableProductsFragment fragment;
		fragment = CheckUnavailableProductsFragment.newInstance(shoppingList, false);
		// commitAllowingStateLoss lets the commit go through even after state has been saved; a
		// fragment added that late is not kept in the saved state.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
				.commitAllowingStateLoss();
	}

	/**
	 * Called by the fragment with the list the user ended up with. If any item in it is still
	 * unavailable, the user must confirm first; otherwise the basket gets the list's items and is
	 * synced.
	 */
	@Override
	public void onAvailableListFinished(ShoppingList availableList) {
		// Example: if two of five items are still unavailable, the dialog opens, and only on
		// continue are those two dropped and the other three added.
		if (!availableList.getUnavailableProducts().isEmpty()) {
			showConfirmationScreen(availableList);
		} else {
			// No unavailable products left, add the available items to the shopping list
			removeAllUnavailableProductsFromShoppingList();
			// The first failing item ends the loop; later items are not added, the error is shown
			// and its OK closes the screen instead of continuing checkout.
			try {
				for (AbstractSLI sli : availableList.getShoppingListItems()) {
					shoppingBasket.getValue().addIncreaseItem(sli);
				}
			} catch (ShoppingListException | BasketException ex) {
				ex.printStackTrace();
				JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(ex), (dialog, which) -> finish())
						.show(getSupportFragmentManager(), null);
				return;
			}

			// If every item was removed and nothing is left in the basket, there is nothing to
			// check out, so the caller gets RESULT_CANCELED.
			if (shoppingBasket.getValue().getProductsInTheBasket().isEmpty()) {
				setResult(RESULT_CANCELED);
				finish();
			} else {
				fetchData();
			}
		}
	}

	/**
	 * Asks whether to go on without the items that are still unavailable. Back only closes the
	 * dialog and leaves the fragment open, so the user can change the list again.
	 */
	private void showConfirmationScreen(final ShoppingList availableList) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		final LayoutInflater inflater = LayoutInflater.from(this);
		final View popupView = inflater
				.inflate(R.layout.unavailable_products_popup, null);
		builder.setView(popupView);
		builder.setPositiveButton(getString(R.string.checkout_button_unavailableSKUcontinue),
				(dialog, id) -> {
					goToNextStep(availableList);
				});
		builder.setNegativeButton(getString(R.string.checkout_button_unavailableSKUback),
				(dialog, id) -> {
					dialog.dismiss();
				});
		builder.create();
		builder.show();
	}

	/**
	 * Same steps as the else branch of onAvailableListFinished, but first drops the
	 * still-unavailable items from the fragment's list so they are not added.
	 */
	private void goToNextStep(ShoppingList availableList) {
		// This changes the list from the fragment, not the basket; the basket is cleaned on the
		// next line.
		availableList.removeUnavailableItems();
		// No unavailable products left, add the available items to the shopping list
		removeAllUnavailableProductsFromShoppingList();
		try {
			for (AbstractSLI sli : availableList.getShoppingListItems()) {
				shoppingBasket.getValue().addIncreaseItem(sli);
			}
		} catch (ShoppingListException | BasketException ex) {
			ex.printStackTrace();
			JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(ex), (dialog, which) -> finish())
					.show(getSupportFragmentManager(), null);
			return;
		}
		if (shoppingBasket.getValue().getProductsInTheBasket().isEmpty()) {
			setResult(RESULT_CANCELED);
			finish();
		} else {
			fetchData();
		}
	}

	/**
	 * Syncs the basket with forceSync on a loader, then applies the spending-limit checks and
	 * routes on. A failed sync shows an error dialog whose OK closes the screen.
	 */
	private void fetchData() {
		final JumboContentStateInterface contentStateView = (JumboContentStateInterface) findViewById(
			R.id.content_state_view_check_list);
		getSupportLoaderManager().initLoader(0, null,
			new JumboBaseLoaderResultHandler<Void>() {
				@Override
				public JumboBaseLoader<Void> onCreateBaseLoader() {
					return new JumboBaseLoader<Void>(
						OneClickCheckUnavailableProductsActivity.this) {
						@Override
						protected void onStartLoading(
							ThreadingManager.CafTaskResultHandler<Void> resultHandler) {
							// Shows the busy state while the sync runs; every success path resets
							// it to the content state.
							contentStateView.setBusyState();
							shoppingBasket.getValue().forceSync(resultHandler);
						}
					};
				}

				@Override
				public void onLoaderTaskSuccess(Void value) {

					contentStateView.setContentState();

					AccountDao accountDao = JumboClassWiring.getAccountDao();

					// A B2B account with a positive spending-limit excess, not paying by PIN, is
					// stopped here and OK closes the screen. With an excess of 12.5, Price("EUR",
					// 12.5) is formatted and put into the message text.
					if (shoppingBasket.getValue().getSpendingLimitExcess() > 0 &&
							accountDao.isB2B() && accountDao.getCompanyPaymentMethod() != PaymentMethod.PIN) {
						getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
								getString(R.string.ecommerce_action_error_spent_limit),
								null,
								0));
						Currency.getInstance("EUR");
						final Price amount = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess());
						final String amountFormatted = amount.getFormattedString();
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(
								OneClickCheckUnavailableProductsActivity.this);
						alertDialog.setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title));
						alertDialog.setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text),amountFormatted));

						alertDialog.setPositiveButton(
								R.string.core_button_ok,
								(dialog, which) -> {
									OneClickCheckUnavailableProductsActivity.this.finish();
								});

						alertDialog.show();
					} else if (shoppingBasket.getValue().getSpendingLimitExcess() > 0 &&
							accountDao.isB2BSUB()
							&& accountDao.getCompanyPaymentMethod() != PaymentMethod.PIN) {
						// A B2B sub-user in the same case is also stopped, but the master
						// account's email is fetched first so the dialog can name it.
						getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
								getString(R.string.ecommerce_action_error_spent_limit),
								null,
								0));
						getUserProfile();
					} else {
						// Checks the synced basket for generic items again, because the items
						// added from the fragment may include some.
						if (shoppingBasket.getValue()
								.getShoppingListCopy()
								.hasGenericItems()) {
							startActivityForResult(
									OneClickCheckListActivity.getIntentToStartActivity(
											OneClickCheckUnavailableProductsActivity.this,
											(OneClickCheckoutResult) getIntent().getParcelableExtra(ONETIMERESULT_EXTRA),
											(Booking) getIntent().getParcelableExtra(BOOKING_EXTRA)
									),
									REPLACE_FAKE_TERMS
							);
						} else {
							bookTimeSlot();
						}
					}
				}

				// The dialog cannot be cancelled, so the user has to press OK, which closes the
				// screen.
				@Override
				public void onLoaderTaskFailed(CafException exception) {
					final ErrorInfo errorInfo = new ErrorInfo(
							OneClickCheckUnavailableProductsActivity.this,
							exception);

					final JumboErrorDialogOkFragment dialogFragment =
							JumboErrorDialogOkFragment.newInstance(
									errorInfo,
									(dialog, which) -> {
										dialog.dismiss();

										OneClickCheckUnavailableProductsActivity.this.finish();
									});

					dialogFragment.setCancelable(false);

					getSupportFragmentManager().beginTransaction()
							.add(dialogFragment, "errordialog")
							.commitAllowingStateLoss();
				}
			});
	}

	/**
	 * Loads the user profile to show the sub-user spending-limit dialog; its OK closes the screen
	 * whether or not the load succeeds.
	 */
	private void getUserProfile() {
		final JumboContentStateInterface contentStateView = (JumboContentStateInterface) findViewById(
				R.id.content_state_view_check_list);
		getSupportLoaderManager().initLoader(LOADER_GET_USER_PROFILE, null,
				new JumboBaseLoaderResultHandler<UserProfile>() {
					@Override
					public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
						return new JumboBaseLoader<UserProfile>(
								OneClickCheckUnavailableProductsActivity.this) {
							@Override
							protected void onStartLoading(
									ThreadingManager.CafTaskResultHandler<UserProfile> resultHandler) {
								AccountCalls.getUserProfile(this);
								contentStateView.setBusyState();
							}
						};
					}

					@Override
					public void onLoaderTaskSuccess(UserProfile value) {

						contentStateView.setContentState();
						final Price amount = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess());
						final String amountFormatted = amount.getFormattedString();
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(
								OneClickCheckUnavailableProductsActivity.this);
						alertDialog.setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title));
						// The message gets the master email first and the formatted excess amount
						// second, in that order of format arguments.
						alertDialog.setMessage(String.format(getString(R.string.checkout_dialog_b2bSubUserSpendLimitExceeded_text),value.getMasterEmail(),amountFormatted));

						alertDialog.setPositiveButton(
								R.string.core_button_ok,
								(dialog, which) -> {
									OneClickCheckUnavailableProductsActivity.this.finish();
								});

						alertDialog.show();
					}

					// Without a profile there is no master email, so the regular-user text with
					// only the amount is shown.
					@Override
					public void onLoaderTaskFailed(CafException exception) {
						final Price amount = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess());
						final String amountFormatted = amount.getFormattedString();
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(
								OneClickCheckUnavailableProductsActivity.this);
						alertDialog.setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title));
						alertDialog.setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text),amountFormatted));

						alertDialog.setPositiveButton(
								R.string.core_button_ok,
								(dialog, which) -> {
									OneClickCheckUnavailableProductsActivity.this.finish();
								});

						alertDialog.show();
					}
				});
	}

	/**
	 * Changes the live basket, unlike the fragment's list, which is a separate shopping list.
	 */
	private void removeAllUnavailableProductsFromShoppingList() {
		shoppingBasket.getValue().removeUnavailableProducts();
	}

	/**
	 * Starts booking with the same extras and closes this screen. The booking screen is not
	 * started for a result, so nothing it returns comes back here.
	 */
	public void bookTimeSlot() {
		startActivity(
			OneClickBookTimeSlotActivity.getIntentToStartActivity(
				this,
				(OneClickCheckoutResult) getIntent().getParcelableExtra(ONETIMERESULT_EXTRA),
				(Booking) getIntent().getParcelableExtra(BOOKING_EXTRA)

			)
		);
		// Zero transition ids turn off the animation, so the switch to booking shows no visible
		// screen change.
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * Passes the check-list screen's result code on to this activity's caller and closes, so the
	 * caller sees one outcome for the whole step. The returned data intent is not passed on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REPLACE_FAKE_TERMS) {
			setResult(resultCode);
			finish();
		}
	}
}
