/*
 * Shows a B2C user's profile by placing four child fragments, each given the same profile, into
 * containers of its layout. The profile is passed in through the arguments bundle by newInstance.
 * onViewCreated records a page view, reads the profile back and builds all sections in one child
 * transaction.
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
 * Displays B2C User Profile
 *
 */
public class B2CViewProfileFragment extends BaseAnalyticsFragment {

    /**
     * The key shared by newInstance, which writes the profile, and onViewCreated, which reads it.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Keeping the profile in arguments lets it survive the framework re-creating the fragment.
     */
    public static Fragment newInstance(UserProfile profile) {
        Fragment fragment = new B2CViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b2c_user_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTracker().trackPage(R.string.myJumbo_view_profile);
        final UserProfile profile = getArguments().getParcelable(EXTRA_USER_PROFILE);
        populateB2CUserView(profile);
    }

    private void populateB2CUserView(UserProfile profile) {
        // Unlike the B2B screens, this one has a contact address section in place of a delivery
        // section. replace empties each container first, so a re-created view gets one fragment
        // per section. The tags identify the children in the child fragment manager.
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.b2c_credentials_container, CredentialsViewProfileFragment.newInstance(profile), "credentials_container");
        transaction.replace(R.id.b2c_contact_info_container, ContactInfoViewProfileFragment.newInstance(profile), "contact_info_container");
        transaction.replace(R.id.b2c_contact_address_container, ContactAddressViewProfileFragment.newInstance(profile), "contact_address_container");
        transaction.replace(R.id.b2c_home_store_container, HomeStoreViewProfileFragment.newInstance(profile), "home_store_container");
        transaction.commit();
    }

}
