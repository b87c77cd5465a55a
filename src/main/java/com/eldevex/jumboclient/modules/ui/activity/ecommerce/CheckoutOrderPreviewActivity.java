/*
 * Shows a checkout preview of an Order passed in the start intent by hosting an
 * OrderPreviewFragment and handling its callbacks. The order is read from the intent extra in
 * onCreate and onResume. Voucher changes either rewrite that extra directly or come back through
 * onActivityResult and are applied in onPostResume. Confirming the order restarts a loader that
 * creates a draft order behind a progress dialog, updates the injected shopping basket from the
 * result and opens the aftersales screen. A failure shows a non-cancelable error dialog: retry
 * reruns the loader, and OK may send the user back to the shopping list popup activity.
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
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.activities.BaseDismissToolbarActivity;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderPreviewFragment;
import com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesActivity;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.ShoppingListDraftOrderResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckoutOrderPreviewActivity extends BaseDismissToolbarActivity implements OrderPreviewFragment.IOrderPreviewFragment
{
	/**
	 * Key for the Order being previewed; triggerVoucherCode overwrites it so that onResume and a
	 * recreated activity read the latest order.
	 */
	public static final String EXTRA_ORDER_PREVIEW          = "ORDER_PREVIEW";
	/**
	 * Key under which the voucher screen's result carries the updated order back to
	 * onActivityResult.
	 */
	public static final String EXTRA_ORDER = "extra_order";
	/**
	 * The same id is used by restartLoader in doCreateDraftOrder and by destroyLoader on retry, so
	 * both act on one loader.
	 */
	private final int          LOADER_ID_CREATE_ORDER       = 1;

	/**
	 * Compared in onActivityResult; any other request code is passed on to super.
	 */
	public static final int REQUEST_CODE_VOUCHER = 102;

	/**
	 * Lazy injection, so the basket is resolved only on the first getValue call in the loader
	 * success path.
	 */
	private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.<ShoppingBasket>inject(ShoppingBasket.class);

	/**
	 * The order must be non-null and have pickup data, because onCreate passes it straight to
	 * switchToOrderPreview, which reads getPickup without a check.
	 */
	public static Intent getStartIntent(Context context, Order order)
	{
		Intent myIntent = new Intent(context, CheckoutOrderPreviewActivity.class);
		myIntent.putExtra(EXTRA_ORDER_PREVIEW, order);
		return myIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkout_order_preview_activity);

		TypefaceTextView toolbarTitle = findViewById(R.id.toolbar_title);
		toolbarTitle.setText(R.string.checkout_screenTitle_previewPage);

		// Page and checkout-step tracking run only on first creation, not after a restore; the
		// Firebase funnel step below runs on every onCreate.
		if (savedInstanceState == null)
		{
			getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepOrderPreview), null);
			getTracker().trackPage(getString(R.string.ecommerce_view_orderPreview), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));
		}

		// Read again on recreation, so the fragment is always replaced with a fresh one built from
		// whatever order the extra holds now.
		Order order = getIntent().<Order>getParcelableExtra(EXTRA_ORDER_PREVIEW);
		switchToOrderPreview(order);

		trackFirebaseCheckoutFunnelStep(order);

	}

	@Override
	protected void onResume()
	{
		super.onResume();

		Order order = getIntent().<Order>getParcelableExtra(EXTRA_ORDER_PREVIEW);

		// Stays null when there is no order or its type is neither DELIVERY nor PICKUP.
		String orderType = null;
		if (order != null) {
			if (order.getType() == Order.OrderType.DELIVERY) {
				orderType = "home-delivery";
			} else if (order.getType() == Order.OrderType.PICKUP) {
				orderType = "pick-up";
			}
		}

		analytics.trackScreen(this, "checkout", "controleer je bestelling", orderType);
	}

	/**
	 * Closing asks for confirmation. The positive button opens the shopping list popup and
	 * finishes; the negative one only dismisses.
	 */
	@Override
	protected void onCloseClicked()
	{

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.shoppingList_cancel_order_popup_title);
		alert.setMessage(R.string.shoppingList_cancel_order_popup_message);
		alert.setPositiveButton(R.string.shoppingList_cancel_order_popup_cancel, ((dialog, which) ->
		{
			ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
			Intent intentToStart = shoppingListModule.getIntentToStartPopupActivity(CheckoutOrderPreviewActivity.this);
			startActivity(intentToStart);
			finish();
			// finish only schedules destruction, so the preview fragment can still be found by tag
			// for the finish-later event.
			trackFinishLater();
		}));
		alert.setNegativeButton(R.string.shoppingList_cancel_order_popup_dont_cancel, ((dialog, which) ->
		{

		}));
		alert.create().show();
	}

	/**
	 * Back goes through the same confirmation, so the screen is never left without it.
	 */
	@Override
	public void onBackPressed()
	{
		onCloseClicked();
	}

	@Override
	public void triggerVoucherCode(Order order, String voucherCode)
	{
		// Storing the updated order in the intent keeps later reads of the extra, in onResume and
		// after recreation, in line with what is shown.
		getIntent().putExtra(EXTRA_ORDER_PREVIEW, order);
		switchToOrderPreview(order);
	}

	private void switchToOrderPreview(Order orderPreview)
	{
		// The pickup date is wrapped in a Date for the fragment. The tag lets trackFinishLater
		// find it, and commitAllowingStateLoss avoids an exception if the state is already saved.
		Fragment fragment = OrderPreviewFragment.newInstance(orderPreview, new Date(orderPreview.getPickup().getDate()), orderPreview.getPickup().getTime());
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_order_preview_container, fragment, getString(R.string.ecomm_order_preview_fragment_tag)).commitAllowingStateLoss();
	}

	/**
	 * Order returned by the voucher screen. It is applied in onPostResume, once the activity is
	 * fully resumed, then cleared so it is not applied again on the next resume.
	 */
	private Order switchToOrderPreviewOrder = null;

	@Override
	protected void onPostResume()
	{
		super.onPostResume();

		if(switchToOrderPreviewOrder != null){
			switchToOrderPreview(switchToOrderPreviewOrder);
			switchToOrderPreviewOrder = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == REQUEST_CODE_VOUCHER)
		{
			if (resultCode == RESULT_OK)
			{
				// Only a RESULT_OK result sets the pending order; a cancelled result leaves the
				// current preview as it is.
				switchToOrderPreviewOrder = data.getParcelableExtra(EXTRA_ORDER);
			}
		}
		else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onPriceDisclaimerClicked()
	{
		KoinJavaComponent.<LegacyUINavigation>get(LegacyUINavigation.class).navigateToPriceDisclaimer(this);
	}

	@Override
	public void doCreateDraftOrder(final Order currentOrder, Order orderPreview, boolean isUserFirstOrder)
	{
		// One dialog instance is shared by the loader start and both result callbacks; the user
		// can cancel it.
		final CafProgressDialog dialog = new CafProgressDialog(this);
		dialog.setCancelable(true);

		// The event value is the order total amount taken from the current order's prices.
		getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
				getString(R.string.ecommerce_action_confirmOrder),
				null,
				currentOrder.getPrices().getTotal().getAmount(),
				new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));

		// restartLoader drops any earlier loader with this id, so each confirmation or retry sends
		// a new create-draft-order request.
		getSupportLoaderManager().restartLoader(LOADER_ID_CREATE_ORDER, null, new JumboBaseLoaderResultHandler<ShoppingListDraftOrderResult>()
		{
			@Override
			public JumboBaseLoader<ShoppingListDraftOrderResult> onCreateBaseLoader()
			{
				return new JumboBaseLoader<ShoppingListDraftOrderResult>(CheckoutOrderPreviewActivity.this)
				{
					@Override
					protected void onStartLoading(ThreadingManager.CafTaskResultHandler<ShoppingListDraftOrderResult> taskLoaderResultHandler)
					{
						dialog.show();

						// Only a DELIVERY order with delivery details sends an address; pickup
						// orders and delivery orders without details pass null.
						Address addressDelivery = null;
						if (currentOrder.getType() == Order.OrderType.DELIVERY)
						{
							if (currentOrder.getDelivery() != null)
							{
								addressDelivery = currentOrder.getDelivery().getAddress();
							}
						}
						EComClassWiring.getClassFactory().getEComManager().createDraftOrder(addressDelivery, taskLoaderResultHandler);
					}
				};
			}

			@Override
			public void onLoaderTaskSuccess(ShoppingListDraftOrderResult response)
			{
				// If the result carries list data it replaces the basket contents; if not, the
				// basket is cleared.
				ShoppingListData shoppingListData = (ShoppingListData) response.getShoppingListObject().getShoppingList().getData();
				if (shoppingListData != null)
				{
					shoppingBasket.getValue().setShoppingListData(shoppingListData);
				}
				else
				{
					shoppingBasket.getValue().clearBasket();
				}

				Intent myIntent = OrderAftersalesActivity.Companion.getIntent(CheckoutOrderPreviewActivity.this, response.getOrder().getData());
				startActivity(myIntent);

				// The dialog is dismissed before finish so its window does not outlive the
				// activity.
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
				finish();
			}

			@Override
			public void onLoaderTaskFailed(CafException exception)
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}

				// The error dialog is shown first, then the exception goes to Crashlytics and the
				// error screen is tracked.
				createErrorDialogFragment(currentOrder, exception);
				FirebaseCrashlytics.getInstance().recordException(exception);
				analytics.trackErrorScreen(CheckoutOrderPreviewActivity.this, "bestellen niet mogelijk", "checkout");
			}
		});
	}

	private void createErrorDialogFragment(final Order currentOrder, CafException cafException)
	{
		// ErrorInfo starts with defaults derived from the exception. The switch overrides title
		// and message only for five known codes; any other code keeps the defaults.
		ErrorInfo errorInfo = new ErrorInfo(this, cafException);

		if (cafException.getResultError() != null)
		{
			ErrorCode errorCode = ErrorCode.fromString(cafException.getResultError().getCode());
			switch (errorCode)
			{
				case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
					errorInfo.errorMessage = getString(R.string.checkout_dialog_error_exceedsMaxQuantity_4026_placeOrder_text);
					errorInfo.errorTitle = getString(R.string.checkout_dialog_error_exceedsMaxQuantity_4026_placeOrder_title);
					break;
				case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
					errorInfo.errorMessage = getString(R.string.checkout_dialog_error_orderExceedsMaxLineNumber_4027_placeOrder_text);
					errorInfo.errorTitle = getString(R.string.checkout_dialog_error_orderExceedsMaxLineNumber_4027_placeOrder_title);
					break;
				case INVALID_ORDER_CUTOFF:
					errorInfo.errorMessage = getString(R.string.checkout_dialog_error_orderMissedCutOff_4043_placeOrder_text);
					errorInfo.errorTitle = getString(R.string.checkout_dialog_error_orderMissedCutOff_4043_placeOrder_title);
					break;
				case MIN_ORDER_VALUE:
					// For a minimum order value error, the text is the server's message and only
					// the title comes from resources.
					errorInfo.errorMessage = errorInfo.getException().getResultError().getMessage();
					errorInfo.errorTitle = getString(R.string.checkout_dialog_error_orderDidNotMeetMinimumValue_4044_placeOrder_title);
					break;
				case MISSING_COLLECTION_SLOT_ORDER:
					errorInfo.errorMessage = getString(R.string.checkout_dialog_error_orderMissedCollectionSlot_4045_placeOrder_text);
					errorInfo.errorTitle = getString(R.string.checkout_dialog_error_orderMissedCollectionSlot_4045_placeOrder_title);
					break;
			}
		}

		JumboErrorDialogOkRetrySettingsFragment fragment = JumboErrorDialogOkRetrySettingsFragment.newInstance(errorInfo, new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener()
		{
			@Override
			public void onRetry()
			{
				// The old loader is destroyed before the rerun; the rerun passes only the current
				// order, with no preview and isUserFirstOrder false.
				getLoaderManager().destroyLoader(LOADER_ID_CREATE_ORDER);
				doCreateDraftOrder(currentOrder, null, false);
			}

			@Override
			public void onOk(DialogInterface dialog, CafException cafException)
			{
				ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
				Intent intentToStart = shoppingListModule.getIntentToStartPopupActivity(CheckoutOrderPreviewActivity.this);

				if (cafException.getResultError() != null)
				{
					ErrorCode errorCode = ErrorCode.fromString(cafException.getResultError().getCode());

					// For these six codes, OK returns the user to the shopping list popup and
					// closes this screen. For any other code, and when the exception has no result
					// error, OK only dismisses the dialog and the preview stays open.
					switch (errorCode)
					{
						case PRODUCT_EXCEEDS_MAXIMUM_QUANTITY:
						case ORDER_EXCEEDS_MAXIMUM_ORDER_LINES:
						case INVALID_ORDER_CUTOFF:
						case MIN_ORDER_VALUE:
						case MISSING_COLLECTION_SLOT_ORDER:
						case OVERLOADED_NUTRILON:
							startActivity(intentToStart);
							finish();
							break;
						default:
							break;
					}
				}
				dialog.dismiss();
			}
		});

		// Non-cancelable, so the user must pick retry or OK and one of the listener paths always
		// runs.
		fragment.setCancelable(false);
		getSupportFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
	}

	/**
	 * Sends the finish-later event only when the preview fragment exists, using the fragment's
	 * order total as the value.
	 */
	private void trackFinishLater()
	{
		OrderPreviewFragment orderPreviewFragment = (OrderPreviewFragment) getSupportFragmentManager()
				.findFragmentByTag(getString(R.string.ecomm_order_preview_fragment_tag));

		if (orderPreviewFragment != null)
		{
			AnalyticsEvent evt = new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
					getString(R.string.ecommerce_action_finishOrderLater),
					null, orderPreviewFragment.getOrderTotal(),
					new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));

			getTracker().trackEvent(evt);
		}
	}

	/**
	 * Builds one product bundle per order line and reports them as checkout step 3. Any exception
	 * is sent to Crashlytics and not rethrown, so an analytics failure cannot stop onCreate.
	 */
	private void trackFirebaseCheckoutFunnelStep(Order orderPreview) {
		try {
			ArrayList<Bundle> products = new ArrayList<>();
			for (OrderProduct orderProduct: orderPreview.getOrderProducts()) {
				products.add(FirebaseAnalyticsHelper.Companion.createProductBundle(
						orderProduct.getProduct(),
						orderProduct.getQuantity()));
			}
			analytics.trackCheckoutStep(3L, "checkout_progress", null, products);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
}
