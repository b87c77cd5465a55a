/*
 * Hosts the fragment where the user enters another home-delivery address while editing an order,
 * and hands the chosen lookup result back to the activity that started it. The fragment drives
 * everything through the ChangeHDAddressInterface callbacks. onAddressSelected returns the result
 * and closes the screen. The three tracking callbacks each log one analytics event, labelled with
 * the postal code the fragment reports. A result that arrives under CHOOSE_HD_INFORMATION with
 * RESULT_OK is passed on unchanged to this activity's own caller.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.ChangeHDAddressFragment;
import com.obdalio.account.domain.data.HomeDeliveryLookupResult;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.legacy.ui.R;

public class EditChangeHdAddressActivity extends BaseEditFlowActivity implements ChangeHDAddressFragment.ChangeHDAddressInterface {

    /**
     * The caller reads the HomeDeliveryLookupResult back under this key;
     * EditLocationHDOrPupActivity does so in its REQUEST_CHANGE_ADDRESS branch.
     */
    public static final String EXTRA_LOOKUP_RESULT = "extra_lookup_result";

    private static final int CHOOSE_HD_INFORMATION = 102;

    /**
     * Builds a plain intent with no extras, because this activity reads nothing from its launching
     * intent.
     */
    public static Intent getIntentToStartActivity(Context context) {

        return new Intent(context, EditChangeHdAddressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_hd_address_activity);
        setTitle(R.string.checkout_screenTitle_homeDelivery);

        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, so replacing it again would discard its state and the page view would be tracked
        // a second time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ChangeHDAddressFragment.newInstance()).commitAllowingStateLoss();
            getTracker().trackPage(
                    getString(R.string.ecommerce_view_alternativeAddress),
                    new AnalyticsModule.Dimension(
                            7,
                            getString(R.string.dimension_7_ordertype_edit)));
        }

    }

    /**
     * The fragment calls this once an address is chosen. The result goes into a Parcelable extra
     * with RESULT_OK, and finish() delivers it to the caller's onActivityResult.
     */
    @Override
    public void onAddressSelected(HomeDeliveryLookupResult result) {

        Intent intent = new Intent();
        intent.putExtra(EXTRA_LOOKUP_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onTrackUndeliverableAlternativePostalCode(String postalcode) {

        // The event value is fixed at 0 and the postal code is used as the label, so events can be
        // grouped per code.
        getTracker().trackEvent(
                new AnalyticsEvent(
                        getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_undeliverableAlternativePostalcode),
                        postalcode,
                        0L,
                        new AnalyticsModule.Dimension(
                                7,
                                getString(R.string.dimension_7_ordertype_edit))

                )
        );
    }

    @Override
    public void onTrackUnknownAlternativePostalCode(String postalcode) {

        getTracker().trackEvent(
                new AnalyticsEvent(
                        getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_unknownAlternativePostalcode),
                        postalcode,
                        0L,
                        new AnalyticsModule.Dimension(
                                7,
                                getString(R.string.dimension_7_ordertype_edit))

                )
        );
    }

    @Override
    public void onTrackConfirmAlternativeAddress(String postalcode) {

        getTracker().trackEvent(
                new AnalyticsEvent(
                        getString(R.string.ecommerce_category_ecommerce),
                        getString(R.string.ecommerce_action_acceptedAlternativePostalCode),
                        postalcode,
                        0L,
                        new AnalyticsModule.Dimension(
                                7,
                                getString(R.string.dimension_7_ordertype_edit))

                )
        );
    }

    /**
     * Only RESULT_OK is relayed, and it closes this screen too; any other result leaves the user
     * here. overridePendingTransition(0, 0) after finish() suppresses the exit animation so both
     * screens close without a visible step.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CHOOSE_HD_INFORMATION:
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data);
                    finish();
                    overridePendingTransition(0, 0);
                }
                break;
        }
    }
}
