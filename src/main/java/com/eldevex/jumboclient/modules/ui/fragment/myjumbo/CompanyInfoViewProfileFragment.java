/*
 * Shows a user's company details, the KvK number, company name and a formatted address, from a
 * profile passed in the arguments bundle. newInstance stores the profile. onViewCreated reads it
 * back and fills three text views, building the address text with addressFormater.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;

/**
 * View company info
 *
 */
public class CompanyInfoViewProfileFragment extends BaseAnalyticsFragment {

    /**
     * Key written by newInstance and read in onViewCreated.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Storing the profile in arguments keeps it available when the framework re-creates the
     * fragment.
     */
    public static Fragment newInstance(UserProfile profile) {
        Fragment fragment = new CompanyInfoViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.company_info_view_profile_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects arguments from newInstance and a non-null profile; it is dereferenced right
        // away.
        final UserProfile profile = getArguments().getParcelable(EXTRA_USER_PROFILE);
        TextView tv = (TextView) view.findViewById(R.id.text_kvk_number);
        tv.setText(profile.getKvk());
        tv = (TextView) view.findViewById(R.id.text_company_name);
        tv.setText(profile.getCompany());
        String address = addressFormater(profile.getAddress());
        tv = (TextView) view.findViewById(R.id.text_company_address);
        tv.setText(address);
    }

    /**
     * Builds one to three lines from the address parts and skips empty ones; a null address gives
     * "". For example, line "Main Street", number "5", addition "A", postcode "1234 AB", city
     * "Town" and country "Land" give "Main Street 5-A\n1234 AB Town\nLand". An addition with no
     * number gives "Main Street-A".
     */
    private String addressFormater(Address address) {
        StringBuilder formattedAddress = new StringBuilder();
        if (address != null) {
            // The house number and addition are written only after a non-empty address line.
            if (!TextUtils.isEmpty(address.getAddressLine())) {
                formattedAddress.append(address.getAddressLine());
                if (!TextUtils.isEmpty(address.getHouseNumber())) {
                    formattedAddress.append(" ");
                    formattedAddress.append(address.getHouseNumber());
                }
                if (!TextUtils.isEmpty(address.getHouseNumberAddition())) {
                    formattedAddress.append("-");
                    formattedAddress.append(address.getHouseNumberAddition());
                }
            }
            if (!TextUtils.isEmpty(address.getPostalCode())) {
                // The postcode is followed by a space so the city can join it on the same line;
                // without a city that space stays at the end.
                if (formattedAddress.length() > 0) formattedAddress.append("\n");
                formattedAddress.append(address.getPostalCode());
                formattedAddress.append(" ");
            }
            if (!TextUtils.isEmpty(address.getCity())) {
                // The city starts a new line only when there is no postcode before it and
                // something is already written.
                if (TextUtils.isEmpty(address.getPostalCode()) && formattedAddress.length() > 0) {
                    formattedAddress.append("\n");
                }
                formattedAddress.append(address.getCity());
            }
            if (!TextUtils.isEmpty(address.getCountry())) {
                // The country always starts with a newline, even when nothing was written before
                // it.
                formattedAddress.append("\n");
                formattedAddress.append(address.getCountry());
            }
        }
        return formattedAddress.toString();
    }

}
