/*
 * Lets the user edit a delivery address in a hosted fragment and hands the edited address back to
 * the caller: the launch intent carries the address in, onCreate passes it to the fragment, and
 * either listener callback returns it with RESULT_OK and closes the screen.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;

public class EditDeliveryAddressRegisteredActivity extends BaseToolbarActivity implements AccountManualAddressFragment.AddressListener {

    public static final String DELIVERY_ADDRESS = "delivery_address";
    private final String ALTERNATIVE_DELIVERY_FRAGMENT = "alternative_invoice_fragment";

    /**
     * The address travels as a parcelable extra under DELIVERY_ADDRESS, which is the key onCreate
     * reads back.
     */
    public static Intent getIntentToStartActivity(final Context context, final Address address) {
        Intent intent = new Intent(context, EditDeliveryAddressRegisteredActivity.class);
        intent.putExtra(DELIVERY_ADDRESS, address);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.loginRegistration_screenTitle_registration));
        setContentView(R.layout.edit_delivery_info_activity);
        Address address = getIntent().getParcelableExtra(DELIVERY_ADDRESS);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, so adding it again would give a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.fragment_container,
                            AccountManualAddressFragment.newInstance(address, true, true, getString(R.string.myJumbo_button_saveEditedProfile)), ALTERNATIVE_DELIVERY_FRAGMENT
                    ).commitAllowingStateLoss();
        }
        // Runs the commit at once so the fragment is attached before onCreate returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onCompleteAddressSelected(Address address) {
        // Sends the address back under the launch key, so the caller reads it with
        // DELIVERY_ADDRESS.
        Intent intent = new Intent();
        intent.putExtra(DELIVERY_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLookupAddressSelected(Address address) {
        // Ends the screen exactly like the complete-address callback.
        Intent intent = new Intent();
        intent.putExtra(DELIVERY_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

}
