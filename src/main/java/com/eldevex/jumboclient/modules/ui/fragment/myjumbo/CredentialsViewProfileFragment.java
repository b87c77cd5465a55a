/*
 * Shows the account email address and hands presses of the change-password button, together with
 * the profile, to the host activity. newInstance stores the profile as an argument, onAttach casts
 * the host to EditPasswordButtonListener, and onViewCreated wires the button and fills the email
 * view.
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

public class CredentialsViewProfileFragment extends BaseAnalyticsFragment {
    /**
     * Bundle key shared by newInstance and onViewCreated.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    public interface EditPasswordButtonListener {
        void onEditPasswordButtonPressed(UserProfile userProfile);
    }

    /**
     * Assigned in onAttach from the host context; left null if the host does not implement
     * EditPasswordButtonListener.
     */
    private EditPasswordButtonListener editPasswordButtonListener;

    public static Fragment newInstance(UserProfile userProfile) {
        Fragment fragment = new CredentialsViewProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.credentials_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // May be null; only the email display below guards against that, and the click forwards it
        // as is.
        UserProfile userProfile = (UserProfile) getArguments().getParcelable(EXTRA_USER_PROFILE);

        TextView emailView = view.findViewById(R.id.text_email);

        // The press calls the listener directly with no null check and no analytics tracking, so
        // it relies on the host implementing EditPasswordButtonListener.
        view.findViewById(R.id.profile_change_password).setOnClickListener(v -> editPasswordButtonListener.onEditPasswordButtonPressed(userProfile));

        /* Display the user profile info */
        if (userProfile != null) {
            // With a null profile the email view keeps its layout default.
            emailView.setText(userProfile.getEmail());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host of another type causes a caught and printed ClassCastException; attaching
            // continues.
            this.editPasswordButtonListener = (EditPasswordButtonListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
