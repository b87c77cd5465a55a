/*
 * Shows the user's delivery address and delivery note, and forwards presses of its edit button,
 * with the profile, to the host activity. newInstance stores the profile as an argument and
 * onAttach resolves the host as EditDeliveryInfoButtonListener. onViewCreated wires the click,
 * formats the delivery address with addressFormater and sets the note when one exists.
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

public class DeliveryInfoViewProfileFragment extends BaseAnalyticsFragment {
    /**
     * Bundle key for the profile Parcelable, written by newInstance and read by onViewCreated.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Implemented by the host activity to open delivery-detail editing for the given profile.
     */
    public interface EditDeliveryInfoButtonListener {
        void onEditDeliveryInfoButtonPressed(UserProfile userProfile);
    }

    /**
     * Null when the host does not implement the interface; presses then only record analytics.
     */
    private EditDeliveryInfoButtonListener editDeliveryInfoButtonListener;

    public static Fragment newInstance(UserProfile userProfile) {
        Fragment fragment = new DeliveryInfoViewProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The profile and its getDelivery() result are dereferenced unchecked below, so both must
        // be non-null. The formatted address is always set, even when empty. The note is set only
        // when non-null and non-empty, otherwise the layout default stays.
        UserProfile userProfile = (UserProfile) getArguments().getParcelable(EXTRA_USER_PROFILE);

        /* Edit button is clicked */
        view.findViewById(R.id.profile_change_delivery_info).setOnClickListener(v -> {
            // Tracked on every press, even when no listener is attached.
            getTracker().trackPage(R.string.loginRegistration_view_editDeliveryDetails);
            if (editDeliveryInfoButtonListener!= null) {
                editDeliveryInfoButtonListener.onEditDeliveryInfoButtonPressed(userProfile);
            }
        });

        /* Display Delivery Address */
        String formattedDeliveryAddress = addressFormater(userProfile.getDelivery().getAddress());
        ((TextView) view.findViewById(R.id.text_delivery_address_b2b)).setText(formattedDeliveryAddress);

        /* Delivery note */
        if(userProfile.getDelivery().getNote() != null && !userProfile.getDelivery().getNote().isEmpty()) {
            ((TextView) view.findViewById(R.id.text_delivery_note_b2b)).setText(userProfile.getDelivery().getNote());
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A ClassCastException from a non-matching host is caught and printed, so the fragment
            // attaches with a null listener.
            this.editDeliveryInfoButtonListener = (EditDeliveryInfoButtonListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * This finds the user addresses and renders as string
     * @param address
     * @return
     */
    private String addressFormater(Address address) {
        // Returns "" for a null address; otherwise up to three lines. Example: addressLine
        // "Dorpsstraat", houseNumber "5", no addition, postalCode "", city "Dorp", country ""
        // gives "Dorpsstraat 5\nDorp".
        StringBuilder stringBuilder = new StringBuilder();

        if (address != null) {

            if (!TextUtils.isEmpty(address.getAddressLine())) {
                stringBuilder.append(address.getAddressLine());

                // House number and addition are only considered when an address line exists;
                // without one both are dropped.
                if (!TextUtils.isEmpty(address.getHouseNumber())) {
                    stringBuilder.append(" ");
                    stringBuilder.append(address.getHouseNumber());
                }

                if (!TextUtils.isEmpty(address.getHouseNumberAddition())) {
                    stringBuilder.append("-");
                    // Joined with a hyphen directly after the house number, e.g. "5" and "B" give
                    // "5-B".
                    stringBuilder.append(address.getHouseNumberAddition());
                }
            }

            if (!TextUtils.isEmpty(address.getPostalCode())) {
                // Breaks the line only after a written street line, so a postal code can start the
                // result.
                if (stringBuilder.length() > 0) stringBuilder.append("\n");
                stringBuilder.append(address.getPostalCode());
                // The space is written even without a city, leaving a trailing space such as "1234
                // AB ".
                stringBuilder.append(" ");

                if (!TextUtils.isEmpty(address.getCity())) {
                    stringBuilder.append(address.getCity());
                }
            } else {
                if (!TextUtils.isEmpty(address.getCity())) {
                    // Reached when there is no postal code; the city then stands alone on its
                    // line.
                    if (stringBuilder.length() > 0) stringBuilder.append("\n");
                    stringBuilder.append(address.getCity());
                }
            }

            if (!TextUtils.isEmpty(address.getCountry())) {
                // Always preceded by a newline, so a country-only address gives a string starting
                // with "\n".
                stringBuilder.append("\n");
                stringBuilder.append(address.getCountry());
            }
        }

        return stringBuilder.toString();
    }
}
