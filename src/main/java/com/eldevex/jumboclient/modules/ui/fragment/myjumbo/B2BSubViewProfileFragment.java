/*
 * Shows a B2B sub-user's profile as a screen made of child fragments, one per section, each given
 * the same profile. The profile comes in through the arguments bundle set by newInstance. It is
 * read back in onViewCreated, which then fills four containers of the inflated layout in one child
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

public class B2BSubViewProfileFragment extends BaseAnalyticsFragment {
    /**
     * The same key is used to write the profile in newInstance and to read it in onViewCreated.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * The profile travels in the arguments bundle rather than a field, so it is still there when
     * the framework re-creates the fragment from saved state.
     */
    public static Fragment newInstance(UserProfile profile) {
        Fragment fragment = new B2BSubViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b2b_sub_user_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTracker().trackPage(R.string.myJumbo_view_profile);
        // Expects the fragment to have been built by newInstance; without those arguments
        // getArguments() returns null.
        UserProfile profile = getArguments().getParcelable(EXTRA_USER_PROFILE);
        populateB2BSubUserView(profile);
    }

    private void populateB2BSubUserView(UserProfile profile) {
        // All four sections go into one transaction, so they appear together. replace clears
        // whatever fragment already sits in a container, so a re-created view does not stack
        // duplicates. The tags name each child for later lookup through the child fragment
        // manager.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.b2bsub_credentials_container, CredentialsViewProfileFragment.newInstance(profile), "credentials_container");
        transaction.replace(R.id.b2bsub_contact_info_container, ContactInfoB2BSubUserViewProfile.newInstance(profile), "contact_info_container");
        transaction.replace(R.id.b2bsub_delivery_address_container, DeliveryInfoViewProfileFragment.newInstance(profile), "delivery_info_container");
        transaction.replace(R.id.b2bsub_home_store_container, HomeStoreViewProfileFragment.newInstance(profile), "home_store_container");
        transaction.commit();
    }
}
