/*
 * Shows a regular B2B user's profile as a screen of child fragments, one per section, each built
 * from the same profile. newInstance puts the profile in the arguments bundle. onViewCreated
 * reports a page view, reads the profile back and passes it to populateB2BUserView. That method
 * fills seven containers of the inflated layout in one child transaction.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.UserProfile;

/**
 * Displays B2B User Profile
 *
 */
public class B2BViewProfileFragment extends BaseAnalyticsFragment {

    /**
     * Key under which newInstance stores the profile and onViewCreated reads it back.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Passing the profile as an argument rather than a field keeps it available after the
     * framework re-creates the fragment.
     */
    public static Fragment newInstance(UserProfile profile) {
        Fragment fragment = new B2BViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b2b_regular_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTracker().trackPage(R.string.myJumbo_view_profile);
        // getArguments() is null unless the fragment came from newInstance.
        final UserProfile profile = getArguments().getParcelable(EXTRA_USER_PROFILE);
        populateB2BUserView(profile);

    }

    private void populateB2BUserView(UserProfile profile) {
        // Seven sections are swapped in together. Compared with the B2B sub-user screen, this one
        // adds company, invoice and payment sections and uses the non-sub-user contact section.
        // replace removes any fragment already in a container, so re-creating the view does not
        // duplicate sections. The tags let each child be found through the child fragment manager.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.b2b_credentials_container, CredentialsViewProfileFragment.newInstance(profile), "credentials_container");
        transaction.replace(R.id.b2b_company_info_container, CompanyInfoViewProfileFragment.newInstance(profile), "company_info_container");
        transaction.replace(R.id.b2b_contact_info_container, ContactInfoViewProfileFragment.newInstance(profile), "contact_info_container");
        transaction.replace(R.id.b2b_invoice_info_container, InvoiceInfoViewProfileFragment.newInstance(profile), "invoice_info_container");
        transaction.replace(R.id.b2b_delivery_info_container, DeliveryInfoViewProfileFragment.newInstance(profile), "delivery_info_container");
        transaction.replace(R.id.b2b_payment_info_container, PaymentInfoViewProfileFragment.newInstance(profile), "payment_info_container");
        transaction.replace(R.id.b2b_home_store_container, HomeStoreViewProfileFragment.newInstance(profile), "home_store_container");
        transaction.commit();
    }

}
