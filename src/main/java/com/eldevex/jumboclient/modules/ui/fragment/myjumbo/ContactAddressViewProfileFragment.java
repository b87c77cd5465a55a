/*
 * Shows the user's postal address on a profile screen and passes presses of its edit button on to
 * the hosting activity. newInstance stores the UserProfile in the argument bundle. onAttach casts
 * the host context to EditAddressButtonListener. onViewCreated reads the profile back, wires the
 * edit click and fills the address text with the string built by addressFormatter. The fragment
 * lifecycle runs onAttach before onViewCreated, so the listener is already resolved when the click
 * handler is installed.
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
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;

public class ContactAddressViewProfileFragment extends BaseAnalyticsFragment {
    /**
     * Bundle key that newInstance writes and onViewCreated reads; the other profile fragments use
     * the same literal for their own arguments.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Implemented by the host activity to open address editing; it receives the same profile this
     * fragment was created with.
     */
    public interface EditAddressButtonListener {
        void onEditAddressButtonPressed(UserProfile userProfile);
    }

    /**
     * Set in onAttach from the host context; it stays null when the host does not implement
     * EditAddressButtonListener, and then a press only records the analytics page.
     */
    private EditAddressButtonListener editPasswordButtonListener;

    /**
     * The profile travels in the arguments bundle rather than a constructor parameter, so it is
     * still available when the framework recreates the fragment.
     */
    public static Fragment newInstance(UserProfile userProfile) {
        Fragment fragment = new ContactAddressViewProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_address_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // May be null if null was passed to newInstance; the click lambda below captures this
        // local, so a press forwards exactly this value.
        UserProfile userProfile = getArguments().getParcelable(EXTRA_USER_PROFILE);

        view.findViewById(R.id.profile_change_contact_address).setOnClickListener(v -> {
            // The page view is tracked on every press, before and regardless of whether a listener
            // is present.
            getTracker().trackPage(R.string.loginRegistration_view_editAddress);
            if (editPasswordButtonListener != null) {
                editPasswordButtonListener.onEditAddressButtonPressed(userProfile);
            }
        });

        /* Display the user profile info */
        if (userProfile != null) {
            // An empty result (null address or every field empty) leaves the layout's default text
            // in place instead of clearing it.
            String formattedAddress = addressFormatter(userProfile.getAddress());
            if (!TextUtils.isEmpty(formattedAddress)) {
                ((TextView) view.findViewById(R.id.text_address)).setText(formattedAddress);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host is not an EditAddressButtonListener, the ClassCastException is caught
            // and printed, so attaching still succeeds and the field stays null.
            this.editPasswordButtonListener = (EditAddressButtonListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * This map the user address profile to a String
     * @param address
     * @return this returns a string of address
     */
    private String addressFormatter(Address address) {
        // Builds up to three lines: street, postal code with city, country. Example: addressLine
        // "Main St", houseNumber "12", addition "A", postalCode "1234 AB", city "Town", country
        // "NL" gives "Main St 12-A\n1234 AB Town\nNL"; a null address gives "".
        StringBuilder stringBuilder = new StringBuilder();
        if (address != null) {
            if (!TextUtils.isEmpty(address.getAddressLine())) {
                stringBuilder.append(address.getAddressLine());
                // House number and addition are only read inside the street block, so without an
                // address line both are dropped.
                if (!TextUtils.isEmpty(address.getHouseNumber())) {
                    stringBuilder.append(" ");
                    stringBuilder.append(address.getHouseNumber());
                }
                if (!TextUtils.isEmpty(address.getHouseNumberAddition())) {
                    stringBuilder.append("-");
                    stringBuilder.append(address.getHouseNumberAddition());
                }
            }
            if (!TextUtils.isEmpty(address.getPostalCode())) {
                // The newline is added only when a street line was written, so the postal code
                // otherwise starts the first line.
                if (stringBuilder.length() > 0) stringBuilder.append("\n");
                stringBuilder.append(address.getPostalCode());
                // This space is written even when the city is empty, e.g. postalCode "1234 AB"
                // alone yields "1234 AB ".
                stringBuilder.append(" ");

                if (!TextUtils.isEmpty(address.getCity())) {
                    stringBuilder.append(address.getCity());
                }
            } else {
                if (!TextUtils.isEmpty(address.getCity())) {
                    // Reached only without a postal code; the city then takes the second line on
                    // its own.
                    if (stringBuilder.length() > 0) stringBuilder.append("\n");
                    stringBuilder.append(address.getCity());
                }
            }

            if (!TextUtils.isEmpty(address.getCountry())) {
                // The country always gets a preceding newline, so with country "NL" as the only
                // field the result is "\nNL".
                stringBuilder.append("\n");
                stringBuilder.append(address.getCountry());
            }
        }

        return stringBuilder.toString();
    }
}
