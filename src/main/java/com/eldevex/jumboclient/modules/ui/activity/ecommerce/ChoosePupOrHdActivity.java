/*
 * Runs the checkout step where the user picks home delivery or pickup, hosting a fragment that
 * reports the user's choice through the listener callbacks below. Each callback records analytics
 * and then starts a sub-activity under one of the request codes. onActivityResult routes the
 * answers back. A confirmed slot is passed to this activity's caller and this activity closes. A
 * login always rebuilds the fragment, and a saved profile rebuilds it too. A changed address or a
 * chosen pickup point leads on to the matching slot screen. The Firebase begin_checkout event with
 * the basket's products fires once per fresh creation, and set_checkout_option fires on the two
 * direct continue paths.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.CompleteProfileActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.login.HdLoginActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.homedelivery.HDChooseSlotActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.pickup.PickUpChooseSlotActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.pickup.SelectPickupPointActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.ChoosePupOrHdFragment;
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.account.domain.data.myjumbo.UserProfile;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.HomeDeliveryChoiceResult;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ChoosePupOrHdActivity extends BaseToolbarActivity implements ChoosePupOrHdFragment.ChooseHDorPupListener {

    /**
     * Both slot screens (home delivery and pickup) are launched under CHOOSE_PICKUP_INFORMATION,
     * so one branch in onActivityResult handles a confirmed slot from either.
     */
    public static final int CHOOSE_PICKUP_INFORMATION = 101;
    public static final int LOGIN_USER = 103;
    public static final int EDIT_PROFILE = 104;
    public static final int REQUEST_CHANGE_ADDRESS = 105;
    public static final int REQUEST_CHOOSE_PICKUP_POINT = 106;
    public static final String PUP_ORDER_PREVIEW = "PUP_ORDER_PREVIEW";
    public static final String PUP_RESERVATION = "PUP_RESERVATION";
    public static final String CHECKOUT_STARTED = "CHECKOUT_STARTED";
    public static final String FIREBASE_CHECKOUT_FUNNEL = "FIREBASE_CHECKOUT_FUNNEL";

    /**
     * Key under which the pickup-point selection screen returns the chosen store; it is read in
     * the REQUEST_CHOOSE_PICKUP_POINT branch.
     */
    public static final String EXTRA_STORE = "EXTRA_STORE";

    /**
     * Option labels passed to measureCheckoutStep once the user has committed to a delivery type.
     */
    private static final String ANALYTICS_OPTION_HD = "Home Delivery";
    private static final String ANALYTICS_OPTION_PUP = "Pick Up";
    private static final String FRAGMENT_TAG = "choose_pup_or_hd_fragment";
    /**
     * The basket is resolved through Koin only on the first getValue call, which happens in
     * onCreate on a fresh start.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChoosePupOrHdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_pup_or_hd_activity);
        setTitle(R.string.checkout_screenTitle_selectOrder);
        // On recreation the fragment manager restores the fragment itself, and the page, step and
        // begin_checkout tracking is not repeated.
        if (savedInstanceState == null) {
            addReplaceFragment();

            // The step is first measured with a null option; the callbacks measure the same step
            // again with the chosen option.
            getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepChoosePupHd), null);
            getTracker().trackPage(getString(R.string.ecommerce_view_selectOrderType), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));

            //FIREBASE
            trackFirebaseCheckoutFunnelStep(shoppingBasket.getValue().getShoppingListCopy().getItemsForType(ShoppingListItemType.PRODUCT));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked in onResume rather than onCreate, so every return to this screen, for example
        // back from a sub-activity, records the screen again.
        analytics.trackScreen(this, "checkout", "kies je locatie", "checkout");
    }

    /**
     * Replace rather than add, so later calls after login or a profile edit swap in a fresh
     * fragment under the same tag instead of stacking one. commitAllowingStateLoss keeps the
     * commit from throwing when it runs after the state has been saved, as it can from
     * onActivityResult.
     */
    protected void addReplaceFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ChoosePupOrHdFragment.newInstance(), FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onContinueToHd(HomeDeliveryChoiceResult result) {
        getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepChoosePupHd), ANALYTICS_OPTION_HD);
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_selectPreselectedHD),
                null, 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_hd));

        updateTrackFirebaseCheckoutFunnelStep("home-delivery");
        // The HD slot screen receives the lookup result the fragment already obtained, so the
        // address is not looked up again.
        startActivityForResult(HDChooseSlotActivity.getStartIntent(this, result.getHomeDeliveryLookupResult()), CHOOSE_PICKUP_INFORMATION);
    }

    /**
     * The result must carry a suggested pickup point, because its data is dereferenced for the
     * event label, for dimension 6 and for the slot screen.
     */
    @Override
    public void onContinueToPup(HomeDeliveryChoiceResult result) {
        getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepChoosePupHd), ANALYTICS_OPTION_PUP);
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_selectPreselectedPUP),
                result.getSuggestedPickupPoint().getData().getName(), 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        getTracker().setDimension(6, result.getSuggestedPickupPoint().getData().getName());
        getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_pup));

        updateTrackFirebaseCheckoutFunnelStep("pick-up");
        startActivityForResult(PickUpChooseSlotActivity.getStartIntent(this, result.getSuggestedPickupPoint().getData()), CHOOSE_PICKUP_INFORMATION);
    }

    /**
     * No set_checkout_option event is sent on this path. The chosen store comes back under
     * REQUEST_CHOOSE_PICKUP_POINT and leads to the pickup slot screen from there.
     */
    @Override
    public void onSelectPup() {
        getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepChoosePupHd), ANALYTICS_OPTION_PUP);
        getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_pup));
        startActivityForResult(SelectPickupPointActivity.getStartIntent(this), REQUEST_CHOOSE_PICKUP_POINT);
    }

    @Override
    public void onEnterManualAddress(HomeDeliveryChoiceResult result) {
        // Tracking selection of address
        if (result.isHDActivated()) {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_selectAlternativeAddress),
                    getString(R.string.dimension_4_address_validity_deliverable), 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        } else {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_selectAlternativeAddress),
                    getString(R.string.dimension_4_address_validity_not_deliverable), 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        }

        getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepChoosePupHd), ANALYTICS_OPTION_HD);
        getTracker().setDimension(5, getString(R.string.dimension_5_ordertype_hd));
        // On RESULT_OK this screen returns an "extra_lookup_result" extra, which onActivityResult
        // forwards to the HD slot screen.
        startActivityForResult(ChangeHDAddressActivity.getIntentToStartActivity(this), REQUEST_CHANGE_ADDRESS);
    }


    @Override
    public void onDateLoadedSuccessfully() {

    }

    @Override
    public void onGotoLogin() {
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_loginHD),
                null, 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        // The fragment is rebuilt after this screen returns whatever the result code, so a newly
        // logged-in state is picked up.
        startActivityForResult(HdLoginActivity.getActivityIntent(this), LOGIN_USER);
    }

    @Override
    public void onEditProfile(UserProfile userProfile) {
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_amendProfile),
                null, 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
        startActivityForResult(CompleteProfileActivity.getIntentToStartActivity(this, userProfile), EDIT_PROFILE);
    }

    @Override
    public void onTrackSelectAlternativePup() {
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), getString(R.string.ecommerce_action_selectAlternativePUP),
                null, 0L, new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a slot screen closes this activity, handing the same data Intent to
        // the caller. A cancelled slot choice leaves the user here to choose again.
        if (requestCode == CHOOSE_PICKUP_INFORMATION) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (requestCode == LOGIN_USER) {
            //Always try to add fragment.
            addReplaceFragment();
        } else if (requestCode == EDIT_PROFILE) {
            if (resultCode == RESULT_OK) {
                addReplaceFragment();
            }
        } else if (requestCode == REQUEST_CHANGE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // Chained under CHOOSE_PICKUP_INFORMATION, so a slot confirmed after an address
                // change also closes this activity with that result.
                startActivityForResult(HDChooseSlotActivity.getStartIntent(this, data.getParcelableExtra("extra_lookup_result")), CHOOSE_PICKUP_INFORMATION);
            }
        } else if (requestCode == REQUEST_CHOOSE_PICKUP_POINT) {
            if (resultCode == RESULT_OK) {
                // The store returned by the pickup-point selection screen goes straight to the
                // pickup slot screen, under the same closing request code.
                startActivityForResult(PickUpChooseSlotActivity.getStartIntent(this, data.getParcelableExtra(EXTRA_STORE)), CHOOSE_PICKUP_INFORMATION);
            }
        }
    }

    //FIREBASE - BEGIN_CHECKOUT
    private void trackFirebaseCheckoutFunnelStep(List<AbstractSLI> slis) {
        // Any exception, such as a ClassCastException when a product-type item is not an
        // SLIProduct, is recorded to Crashlytics and no begin_checkout event is sent at all.
        try {
            ArrayList<Bundle> analyticsProductList = new ArrayList<>();
            for (AbstractSLI sli : slis) {
                SLIProduct sliProduct = (SLIProduct) sli;
                // One bundle is built per basket line, holding its product and quantity; a basket
                // with three product lines yields three bundles.
                Bundle productTrackingBundle = FirebaseAnalyticsHelper.Companion.createProductBundle(sliProduct.getProduct(), sliProduct.getQuantity());

                analyticsProductList.add(productTrackingBundle);
            }
            analytics.trackCheckoutStep(1L, "begin_checkout", "", analyticsProductList);
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().recordException(err);
        }
    }

    //FIREBASE - SET_CHECKOUT_OPTION
    private void updateTrackFirebaseCheckoutFunnelStep(String deliveryChoose) {
        try {
            // Sent as the same step 1 as begin_checkout, with the option "home-delivery" or
            // "pick-up".
            analytics.trackCheckoutStep(1L, "set_checkout_option", deliveryChoose);
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().recordException(err);
        }
    }
}
