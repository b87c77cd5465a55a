/*
 * Shows a fragment where the user picks a home-delivery address, and hands the chosen
 * HomeDeliveryLookupResult back to the caller as this activity's result. The fragment is added
 * only on first creation, then reports back through the interface methods: one returns the
 * address, the other two send tracking events. A RESULT_OK result under request code 102 is passed
 * on unchanged to this activity's own caller.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.ChangeHDAddressFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult;

public class ChangeHDAddressActivity extends BaseToolbarActivity implements ChangeHDAddressFragment.ChangeHDAddressInterface {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result under this code is forwarded as
     * this activity's own result before finishing.
     */
    private static final int CHOOSE_HD_INFORMATION = 102;

    /**
     * Key for the chosen lookup result in the result intent; callers read it back with the same
     * key.
     */
    public static final String EXTRA_LOOKUP_RESULT = "extra_lookup_result";

    public static Intent getIntentToStartActivity(Context context) {
        return new Intent(context, ChangeHDAddressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.change_hd_address_activity);
        setTitle(R.string.checkout_screenTitle_homeDelivery);

        // A recreated activity already has its fragment restored by the fragment manager, so
        // replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ChangeHDAddressFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracked on every resume, so coming back to this screen from another one counts as a new
        // screen view.
        analytics.trackScreen(this, "checkout", "kies een ander bezorgadres", "home-delivery");
    }

    @Override
    public void onAddressSelected(HomeDeliveryLookupResult homeDeliveryLookupResult) {
        Intent result = new Intent();
        result.putExtra(EXTRA_LOOKUP_RESULT, homeDeliveryLookupResult);
        // The caller gets RESULT_OK with the lookup result under EXTRA_LOOKUP_RESULT, and finish()
        // then hands control back.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onTrackUnknownAlternativePostalCode(String alternativePostalCode) {
        trackChooseAdress(false);
    }

    @Override
    public void onTrackConfirmAlternativeAddress(String address) {
        trackChooseAdress(true);
    }

    /**
     * true means an alternative address was confirmed and false means the postal code was unknown;
     * both send the same category and label, and only the action string differs.
     */
    private void trackChooseAdress(boolean state) {
        String stateString = state ? "adres gevonden" : "adres niet gevonden";
        analytics.trackEvent("ecommerce",stateString,"kies bezorgadres");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_HD_INFORMATION && resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
            // Passing 0, 0 turns off the closing animation, so the forwarded result shows without
            // a visible transition.
            overridePendingTransition(0, 0);
        }
    }
}
