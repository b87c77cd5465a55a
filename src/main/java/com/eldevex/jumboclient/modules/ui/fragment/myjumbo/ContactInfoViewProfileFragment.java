/*
 * Shows the user's salutation, name, birthday and phone number, and passes presses of its edit
 * button, with the profile, to the host activity. newInstance puts the profile in the arguments
 * bundle. onAttach casts the host to EditContactInfoButtonListener. onViewCreated wires the click
 * and fills both text views using nameBirthdayFormater and phoneNumberFormater.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class ContactInfoViewProfileFragment extends BaseAnalyticsFragment {
    /**
     * Bundle key written by newInstance and read back in onViewCreated.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Implemented by the host activity to start editing personal details with the displayed
     * profile.
     */
    public interface EditContactInfoButtonListener {
        void onEditContactInfoButtonPressed(UserProfile userProfile);
    }

    /**
     * Resolved in onAttach; null when the host lacks the interface, in which case presses only
     * record analytics.
     */
    private EditContactInfoButtonListener editContactInfoButtonListener;

    public static Fragment newInstance(UserProfile userProfile) {
        Fragment fragment = new ContactInfoViewProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The formatters dereference this profile unchecked, so newInstance must have received a
        // non-null profile; the click lambda captures the same reference.
        UserProfile userProfileDetails = (UserProfile) getArguments().getParcelable(EXTRA_USER_PROFILE);

        /* Edit button is clicked */
        view.findViewById(R.id.profile_change_contact_info).setOnClickListener(v -> {
            // Tracked on every press, before the null check on the listener.
            getTracker().trackPage(R.string.loginRegistration_view_editPersonalDetails);
            if (editContactInfoButtonListener != null) {
                editContactInfoButtonListener.onEditContactInfoButtonPressed(userProfileDetails);
            }
        });

        // Example: gender MALE, first "Jan", no suffix, last "Smit", no birthday gives "<mr label>
        // Jan Smit".
        String formattedFirstName = nameBirthdayFormater(userProfileDetails);

        /* First name and Last Name */
        ((TextView) view.findViewById(R.id.text_firstname)).setText(formattedFirstName);

        // The phone view is set only when this text has more than one character; "" from a missing
        // number keeps the layout default.
        String formattedNumber = phoneNumberFormater(userProfileDetails);
        /* Phone Number */
        if (formattedNumber.length() > 1) {
            ((TextView) view.findViewById(R.id.text_phone_number)).setText(formattedNumber);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // A non-matching host raises ClassCastException, which is caught and printed so the
            // fragment still attaches with a null listener.
            this.editContactInfoButtonListener = (EditContactInfoButtonListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * This finds the user gender and name and sets the string
     * @param userProfile
     * @return
     */
    private String nameBirthdayFormater(UserProfile userProfile) {
        // Parts are appended in a fixed order: salutation, first name, suffix, last name, then the
        // birthday on a new line.
        StringBuilder stringBuilder = new StringBuilder();

        if (userProfile.getGender() != null) {
            if (userProfile.getGender() == UserProfile.Gender.FEMALE) {
                // Reads a string resource, which needs the fragment attached; onViewCreated
                // satisfies that.
                stringBuilder.append(getResources().getString(R.string.myProfile_label_mrs));
            } else if (userProfile.getGender() == UserProfile.Gender.MALE) {
                stringBuilder.append(getResources().getString(R.string.myProfile_label_mr));
            }

            // Added for every non-null gender, so an unmatched gender still produces a leading
            // space.
            stringBuilder.append(" ");
            stringBuilder.append(userProfile.getFirstName());
        } else {
            // With a null gender there is no salutation and no leading space.
            stringBuilder.append(userProfile.getFirstName());
        }

        if(!TextUtils.isEmpty(userProfile.getSuffix())) {
            stringBuilder.append(" ");
            stringBuilder.append(userProfile.getSuffix());
        }

        // Empty or null last names are skipped together with their separating space.
        if (!TextUtils.isEmpty(userProfile.getLastName())) {
            stringBuilder.append(" ");
            stringBuilder.append(userProfile.getLastName());
        }

        // Placed on a second line; the first line is never empty of the name part.
        if (userProfile.getBirthday() != null) {
            stringBuilder.append("\n");
            stringBuilder.append(userProfile.getBirthday());
        }

        return stringBuilder.toString();
    }

    /**
     * This renders the user phone number to a string
     * @param profileDetails
     * @return
     */
    private String phoneNumberFormater(UserProfile profileDetails) {
        // Yields "" when there is no phone number or its number is empty. Otherwise the country
        // code, a space and the number, e.g. "+31" and "201234567" give "+31 201234567".
        StringBuilder stringBuilder = new StringBuilder();
        if (profileDetails.getPhoneNumber() != null && !TextUtils.isEmpty(profileDetails.getPhoneNumber().getNumber())) {
            if (!TextUtils.isEmpty(profileDetails.getPhoneNumber().getNumber())) {
                stringBuilder.append(profileDetails.getPhoneNumber().getCountryCode());
                stringBuilder.append(" ");
            }
            stringBuilder.append(profileDetails.getPhoneNumber().getNumber());
        }
        return stringBuilder.toString();
    }
}
