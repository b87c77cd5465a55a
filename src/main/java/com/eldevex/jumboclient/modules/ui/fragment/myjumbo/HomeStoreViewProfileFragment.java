/*
 * Shows the user's home store name, street address and city, and passes presses of the
 * change-store button on to the host activity with no payload. onAttach casts the host to
 * EditHomeStoreButtonListener. onViewCreated wires the button, fills the three store fields when a
 * store is set, and hides the button for B2BSUB users.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.UserProfile;

public class HomeStoreViewProfileFragment extends BaseAnalyticsFragment {
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    public interface EditHomeStoreButtonListener {
        /**
         * Takes no arguments, unlike the edit callbacks of the other profile fragments.
         */
        void onEditHomeStoreButtonPressed();
    }
    /**
     * Resolved from the host in onAttach; null when the host does not implement the interface.
     */
    private EditHomeStoreButtonListener editHomeStoreButtonListener;

    public static Fragment newInstance(UserProfile userProfile) {
        Fragment fragment = new HomeStoreViewProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_store_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The press dereferences the listener without a null check, so it needs a host that
        // implements EditHomeStoreButtonListener.
        view.findViewById(R.id.change_home_store).setOnClickListener(v -> editHomeStoreButtonListener.onEditHomeStoreButtonPressed());

        // The profile is dereferenced without a null check, so newInstance must receive a non-null
        // profile.
        UserProfile userProfile = getArguments().getParcelable(EXTRA_USER_PROFILE);
        // Without a store the three store views keep their layout defaults.
        if (userProfile.getStore() != null) {
            ((TextView) getView().findViewById(R.id.text_home_store)).setText(userProfile.getStore().getName());
            ((TextView) getView().findViewById(R.id.text_home_store_address)).setText(userProfile.getStore().getStreetAddress());
            ((TextView) getView().findViewById(R.id.text_home_store_city)).setText(userProfile.getStore().getCityName());
        }

        if(userProfile.getType() == UserProfile.UserType.B2BSUB) {
            // GONE removes the button from layout as well as from sight, so B2B sub-users see
            // their store but cannot start a change from here.
            view.findViewById(R.id.change_home_store).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A non-matching host yields a caught, printed ClassCastException and a null listener.
            this.editHomeStoreButtonListener = (EditHomeStoreButtonListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
