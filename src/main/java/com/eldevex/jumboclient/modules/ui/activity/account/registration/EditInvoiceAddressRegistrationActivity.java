/*
 * Lets the user edit an invoice address in a hosted fragment and returns the result to the caller:
 * the launch intent carries the address in under INVOICE_ADDRESS, onCreate hands it to the
 * fragment on a fresh start, and either listener callback puts the address back under that key,
 * sets RESULT_OK and finishes.
 */
package com.eldevex.jumboclient.modules.ui.activity.account.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;

public class EditInvoiceAddressRegistrationActivity extends BaseToolbarActivity implements AccountManualAddressFragment.AddressListener {

    public static final String INVOICE_ADDRESS = "invoice_address";
    private static final String BUNDLE_ADDRESS = "invoice_address";

    private final String ALTERNATIVE_INVOICE_FRAGMENT = "alternative_invoice_fragment";

    /**
     * The caller receives an intent whose INVOICE_ADDRESS extra is what onCreate later reads, so
     * both sides must use this constant.
     */
    public static Intent getIntentToStartActivity(final Context context, final Address address) {
        Intent intent = new Intent(context, EditInvoiceAddressRegistrationActivity.class);
        intent.putExtra(INVOICE_ADDRESS, address);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.loginRegistration_screenTitle_registration));
        setContentView(R.layout.edit_invoice_info_activity);
        Address address = getIntent().getParcelableExtra(INVOICE_ADDRESS);
        // Only on a fresh start; after recreation the restored fragment is already in the
        // container, and adding it again would give a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.fragment_container,
                            AccountManualAddressFragment.newInstance(address, true, true, getString(R.string.myJumbo_button_saveEditedProfile)), ALTERNATIVE_INVOICE_FRAGMENT
                    ).commitAllowingStateLoss();
            // The immediate execution sits inside the fresh-start branch, so it runs only together
            // with the commit.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onCompleteAddressSelected(Address address) {
        // Carries the edited address back under INVOICE_ADDRESS, the same key used to launch this
        // screen.
        Intent intent = new Intent();
        intent.putExtra(INVOICE_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLookupAddressSelected(Address address) {
        // Same result and exit as the complete-address callback.
        Intent intent = new Intent();
        intent.putExtra(INVOICE_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

}
