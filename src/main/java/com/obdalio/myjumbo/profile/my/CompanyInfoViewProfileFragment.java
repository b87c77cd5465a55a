/*
 * Shows the company part of a user profile: the kvk value, the company name and a multi-line
 * company address. newInstance stores the UserProfile as a parcelable argument, and onViewCreated
 * reads it back after the layout is inflated and writes each value into its TextView, with
 * addressFormater building the address text.
 */
package com.obdalio.myjumbo.profile.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdalio.myjumbo.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;

public class CompanyInfoViewProfileFragment extends Fragment {

    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Create the fragment through this factory so the profile travels in the arguments Bundle,
     * which the framework restores when it recreates the fragment.
     */
    public static Fragment newInstance(UserProfile userProfile) {
        Fragment frag = new CompanyInfoViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, userProfile);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.company_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was built without newInstance, and the lines
        // below expect a non-null profile.
        UserProfile userProfile = requireArguments().getParcelable(EXTRA_USER_PROFILE);
        ((TextView) view.findViewById(R.id.text_kvk_number)).setText(userProfile.getKvk());
        ((TextView) view.findViewById(R.id.text_company_name)).setText(userProfile.getCompany());
        String completeAddress = addressFormater(userProfile.getAddress());
        ((TextView) view.findViewById(R.id.text_company_address)).setText(completeAddress);
    }

    /**
     * Builds up to three lines from the non-empty parts and returns "" for a null address; for
     * parts "Main", "12", "B", "1234 AB", "City", "NL" it yields "Main 12-B\n1234 AB City\nNL".
     */
    private String addressFormater(Address address) {
        StringBuilder builder = new StringBuilder();
        if (address == null) return builder.toString();

        if (!TextUtils.isEmpty(address.getAddressLine())) {
            builder.append(address.getAddressLine());
            // House number and addition are added only when a street line exists, so neither
            // appears on its own.
            if(!TextUtils.isEmpty(address.getHouseNumber())) {
                builder.append( " " ).append(address.getHouseNumber());
            }
            if(!TextUtils.isEmpty(address.getHouseNumberAddition())) {
                builder.append( "-" ).append(address.getHouseNumberAddition());
            }
        }
        if (!TextUtils.isEmpty(address.getPostalCode())) {
            if (builder.length() > 0) builder.append("\n");
            // The postal code is always followed by a space so the city can follow on the same
            // line; with no city that space stays at the end.
            builder.append(address.getPostalCode()).append(" ");
        }
        if (!TextUtils.isEmpty(address.getCity())) {
            // After a postal code the city shares its line; otherwise it opens a new line only
            // when text already precedes it.
            if(TextUtils.isEmpty(address.getPostalCode()) && builder.length() > 0) {
                builder.append( "\n");
            }
            builder.append(address.getCity());
        }
        if (!TextUtils.isEmpty(address.getCountry())) {
            // The country always gets a leading newline, even when nothing was written before it.
            builder.append("\n").append(address.getCountry());
        }
        return builder.toString();
    }
}
