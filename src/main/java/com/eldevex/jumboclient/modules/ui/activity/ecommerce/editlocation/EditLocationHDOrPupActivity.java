/*
 * Entry screen of the order location edit flow. A fragment offers the preselected home-delivery
 * address, the suggested pickup point, another pickup point, a manual address or a profile edit,
 * and this activity turns each choice into tracking calls plus a sub-activity launch. Every path
 * that ends in a date choice is started under CHOOSE_PICKUP_INFORMATION, so one onActivityResult
 * branch relays the delivery and pickup date results to this activity's caller. Manual address
 * entry and pickup-point choice take two steps: their results start EditHdDateActivity or
 * EditPupDateActivity. Before the delivery or pickup paths launch, tracker dimension 5 is set to
 * the matching order type.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.spannabletext.StyleSpannableStringBuilder;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.CompleteProfileActivity;
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterHelpInfoActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.ChoosePupOrHdFragment;
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.account.domain.data.myjumbo.UserProfile;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.HomeDeliveryChoiceResult;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.legacy.ui.R;

public class EditLocationHDOrPupActivity extends BaseEditFlowActivity implements
        ChoosePupOrHdFragment.ChooseHDorPupListener {

    /**
     * Given to the fragment on each replace, so it can be found by this tag.
     */
    private static final String FRAGMENT_TAG = "choose_pup_or_hd_fragment";

    /**
     * CHOOSE_PICKUP_INFORMATION covers both the delivery and the pickup date screens. The other
     * codes each mark the one screen whose result onActivityResult is waiting for.
     */
    public static final int CHOOSE_PICKUP_INFORMATION = 101;
    public static final int LOGIN_USER = 103;
    public static final int EDIT_PROFILE = 104;
    public static final int REQUEST_CHANGE_ADDRESS = 105;
    public static final int REQUEST_CHOOSE_PICKUP_POINT = 106;

    /**
     * The pickup-point selector returns its Store under this key; the REQUEST_CHOOSE_PICKUP_POINT
     * branch reads it.
     */
    public static final String EXTRA_STORE = "extra_store";

    public static Intent getStartIntent(Context context) {

        return new Intent(context, EditLocationHDOrPupActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_location_hd_or_pup_layout);

        // The title is set on the layout's own toolbar text view rather than through setTitle,
        // which the sibling activities use.
        TypefaceTextView mTtfdTvToolbarTitle = findViewById(R.id.toolbar_title);
        mTtfdTvToolbarTitle.setText(R.string.checkout_screenTitle_selectOrder);

        // The fragment is added only on a fresh start; after recreation the restored fragment is
        // kept and the page is not tracked again.
        if (savedInstanceState == null) {

            addReplaceFragment();

            getTracker().trackPage(getString(R.string.ecommerce_view_selectOrderType),
                            new AnalyticsModule.Dimension(7,
                                            getString(R.string.dimension_7_ordertype_edit)));
        }

    }

    @Override
    public void onGotoLogin() {
    }

    /**
     * Uses replace rather than add, so the calls after login or a profile edit swap in a new
     * fragment instance instead of stacking a second one.
     */
    protected void addReplaceFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ChoosePupOrHdFragment.newInstance(), FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onContinueToHd(HomeDeliveryChoiceResult result) {

        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_selectPreselectedHD), null,
                        0L, new AnalyticsModule.Dimension(7,
                                getString(R.string.dimension_7_ordertype_edit))));

        // Records home delivery as the order type in tracker dimension 5 before the date screen
        // opens.
        getTracker().setDimension(
                5,
                getString(R.string.dimension_5_ordertype_hd));
        startActivityForResult(
                EditHdDateActivity.getStartIntent(this, result.getHomeDeliveryLookupResult()),
                CHOOSE_PICKUP_INFORMATION);
    }

    @Override
    public void onContinueToPup(HomeDeliveryChoiceResult result) {

        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_selectPreselectedPUP),
                        result.getSuggestedPickupPoint().getData().getName(),
                        0L,
                        new AnalyticsModule.Dimension(7,
                                getString(R.string.dimension_7_ordertype_edit)

                )));

        // Dimension 6 gets the suggested pickup point's name, the same value used as the event
        // label above.
        getTracker().setDimension(
                6,
                result.getSuggestedPickupPoint().getData().getName());

        getTracker().setDimension(
                5,
                getString(R.string.dimension_5_ordertype_pup));

        // Passes the suggested Store on, so the date screen offers slots for that one store.
        startActivityForResult(
                EditPupDateActivity.getStartIntent(this, result.getSuggestedPickupPoint().getData()),
                CHOOSE_PICKUP_INFORMATION);

    }

    @Override
    public void onSelectPup() {

        getTracker().setDimension(
                5,
                getString(R.string.dimension_5_ordertype_pup));

        // The picker returns a Store under EXTRA_STORE; onActivityResult then starts
        // EditPupDateActivity with it.
        startActivityForResult(EditSelectPickUpPointActivity.getStartIntent(this), REQUEST_CHOOSE_PICKUP_POINT);
    }

    @Override
    public void onEnterManualAddress(HomeDeliveryChoiceResult result) {
        // The two events differ only in their label: deliverable when the result reports home
        // delivery as activated, and not deliverable otherwise.
        if (result.isHDActivated()) {
            getTracker().trackEvent(
                            new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                                    getString(R.string.ecommerce_action_selectAlternativeAddress),
                                    getString(R.string.dimension_4_address_validity_deliverable),
                                    0L,
                                    new AnalyticsModule.Dimension(7,
                                            getString(R.string.dimension_7_ordertype_edit)

                            )));
        } else {
            getTracker().trackEvent(
                            new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                                    getString(R.string.ecommerce_action_selectAlternativeAddress),
                                    getString(R.string.dimension_4_address_validity_not_deliverable),
                                    0L,
                                    new AnalyticsModule.Dimension(7,
                                            getString(R.string.dimension_7_ordertype_edit)

                            )));
        }

        getTracker().setDimension(
                5,
                getString(R.string.dimension_5_ordertype_hd));

        // The new address comes back under REQUEST_CHANGE_ADDRESS and is used to start the
        // delivery date screen.
        startActivityForResult(EditChangeHdAddressActivity.getIntentToStartActivity(this),
                REQUEST_CHANGE_ADDRESS);
    }

    @Override
    public void onEditProfile(UserProfile userProfile) {

        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_amendProfile), null,
                        0L, new AnalyticsModule.Dimension(7,
                                getString(R.string.dimension_7_ordertype_edit))

                ));

        // Open Complete profile screen.
        Intent intent = CompleteProfileActivity.getIntentToStartActivity(this, userProfile);
        // A successful profile edit comes back under EDIT_PROFILE and rebuilds the fragment, so it
        // shows the updated profile.
        startActivityForResult(intent, EDIT_PROFILE);
    }

    @Override
    public void onTrackSelectAlternativePup() {

        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_selectAlternativePUP), null,
                        0L, new AnalyticsModule.Dimension(7,
                                getString(R.string.dimension_7_ordertype_edit))));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // RESULT_OK relays the date screen's data and closes this screen, and code 2 is
            // relayed without data. A cancel keeps this screen open so the user can choose again.
            case CHOOSE_PICKUP_INFORMATION:
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data);
                    finish();
                } else if (resultCode == 2) {
                    // pass the result code on to the caller without data
                    setResult(resultCode);
                    finish();
                }
                break;
            case LOGIN_USER:
                // Rebuilds the fragment whatever the result code is.
                addReplaceFragment();
                break;

            case EDIT_PROFILE:
                if (resultCode == RESULT_OK) {
                    addReplaceFragment();
                }
                break;

            case REQUEST_CHANGE_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // The date screen is started with the newly looked-up address rather than the
                    // preselected one.
                    HomeDeliveryLookupResult result = data
                            .getParcelableExtra(EditChangeHdAddressActivity.EXTRA_LOOKUP_RESULT);
                    startActivityForResult(EditHdDateActivity.getStartIntent(this, result),
                            CHOOSE_PICKUP_INFORMATION);
                }
                break;
            case REQUEST_CHOOSE_PICKUP_POINT:
                if (resultCode == RESULT_OK) {
                    Store store = data.getParcelableExtra(EXTRA_STORE);
                    // The Store the user picked replaces the suggested pickup point for the date
                    // screen.
                    startActivityForResult(EditPupDateActivity.getStartIntent(this, store), CHOOSE_PICKUP_INFORMATION);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDateLoadedSuccessfully() {
        String helpTxt = getResources().getString(R.string.orders_label_editLocationDisclaimerText);
        // The disclaimer text is wrapped in the help_register_normal style before it is passed to
        // the info screen.
        StyleSpannableStringBuilder helpTxtSpanBldr = new StyleSpannableStringBuilder();
        helpTxtSpanBldr.append(helpTxt, R.style.help_register_normal);

        Intent intent = RegisterHelpInfoActivity.getActivityIntent(this,
                getResources().getString(R.string.orders_label_editLocationDisclaimerTitle),
                getResources().getString(R.string.core_button_ok),
                null,
                helpTxtSpanBldr,
                R.drawable.icon_clock_popupmessage);
        startActivity(intent);
    }
}
