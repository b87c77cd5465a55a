/*
 * Read-only contact card for a B2B sub-user. It shows the salutation, name and birthday, the phone
 * number and the branch name, all taken from the UserProfile given to newInstance. It has no edit
 * button, and onAttach resolves no host callback. Its two formatting helpers produce the same
 * output as those in ContactInfoViewProfileFragment.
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

public class ContactInfoB2BSubUserViewProfile extends BaseAnalyticsFragment {

    /**
     * Bundle key shared by newInstance and onViewCreated for the profile Parcelable.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    public static Fragment newInstance(UserProfile userProfile) {
        // The fully qualified name refers to this same class.
        Fragment fragment = new com.eldevex.jumboclient.modules.ui.fragment.myjumbo.ContactInfoB2BSubUserViewProfile();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_info_b2b_sub_view_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers and the branch lookup dereference this profile without a null check, so a
        // non-null profile must have been passed to newInstance.
        UserProfile userProfileDetails = (UserProfile) getArguments().getParcelable(com.eldevex.jumboclient.modules.ui.fragment.myjumbo.ContactInfoB2BSubUserViewProfile.EXTRA_USER_PROFILE);

        // The result always has at least the first name part and is set on the name view without
        // any emptiness test.
        String formattedFirstName = nameBirthdayFormater(userProfileDetails);

        /* First name and Last Name */
        ((TextView) getView().findViewById(R.id.text_firstname_sub)).setText(formattedFirstName);

        // The phone view is only written when the formatted text is longer than one character, so
        // an empty result leaves the layout default. The branch view likewise is written only for
        // a non-null, non-empty branch.
        String formattedNumber = phoneNumberFormater(userProfileDetails);
        /* Phone Number */
        if (formattedNumber.length() > 1) {
            ((TextView) getView().findViewById(R.id.text_phone_number_sub)).setText(formattedNumber);
        }

        /* Branch Name */
        if(userProfileDetails.getBranch() != null && !userProfileDetails.getBranch().isEmpty()) {
            ((TextView) getView().findViewById(R.id.text_branch_name_sub)).setText(userProfileDetails.getBranch());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Only delegates to the base class; unlike the editable profile fragments, no listener is
        // taken from the host.
        super.onAttach(context);

    }

    /**
     * This finds the user gender and name and sets the string
     * @param userProfile
     * @return
     */
    private String nameBirthdayFormater(UserProfile userProfile) {
        // Example: gender FEMALE, first "Anna", suffix "van", last "Berg" and a birthday gives
        // "<mrs label> Anna van Berg\n<birthday>". With a null gender the result starts directly
        // with the first name.
        StringBuilder stringBuilder = new StringBuilder();

        if (userProfile.getGender() != null) {
            if (userProfile.getGender() == UserProfile.Gender.FEMALE) {
                // The salutation comes from string resources, so getResources needs the fragment
                // to be attached, which holds during onViewCreated.
                stringBuilder.append(getResources().getString(R.string.myProfile_label_mrs));
            } else if (userProfile.getGender() == UserProfile.Gender.MALE) {
                stringBuilder.append(getResources().getString(R.string.myProfile_label_mr));
            }

            // Runs for any non-null gender, so a gender that is neither FEMALE nor MALE still
            // yields a leading space before the first name.
            stringBuilder.append(" ");
            stringBuilder.append(userProfile.getFirstName());
        } else {
            stringBuilder.append(userProfile.getFirstName());
        }

        // The suffix is placed between first and last name, each part joined by a single space.
        if(!TextUtils.isEmpty(userProfile.getSuffix())) {
            stringBuilder.append(" ");
            stringBuilder.append(userProfile.getSuffix());
        }

        if (!TextUtils.isEmpty(userProfile.getLastName())) {
            stringBuilder.append(" ");
            stringBuilder.append(userProfile.getLastName());
        }

        // The birthday goes on its own second line in whatever string form StringBuilder.append
        // gives the returned object.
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
        // Returns "<countryCode> <number>" when the number is non-empty, else "". Example: country
        // code "+31", number "612345678" gives "+31 612345678". The inner test matches the outer
        // one, so the country code and space always precede the number whenever anything is
        // written.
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
