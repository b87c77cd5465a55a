/*
 * Shows the delivery part of a user profile, meaning the formatted delivery address and the
 * delivery note, and offers an edit action. newInstance puts the UserProfile into the arguments,
 * and onViewCreated reads it back, wires the edit view to a MyJumboNavigation instance fetched
 * from Koin on each click, and fills the TextViews. The delivery address is built by
 * addressFormater from the profile's delivery Address.
 */
package com.obdalio.myjumbo.profile.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdalio.myjumbo.MyJumboNavigation;
import com.obdalio.myjumbo.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;

import org.koin.java.KoinJavaComponent;

public class DeliveryInfoViewProfileFragment extends Fragment {

    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Passing the profile through the arguments Bundle keeps it available after the framework
     * recreates the fragment.
     */
    public static Fragment newInstance(UserProfile userProfile) {
        Fragment frag = new DeliveryInfoViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, userProfile);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when no arguments were set, and the code below expects the
        // profile and its delivery object to be non-null.
        UserProfile userProfile = requireArguments().getParcelable(EXTRA_USER_PROFILE);
        final View deliveryInfoEdit = view.findViewById(R.id.profile_change_delivery_info);

        // The navigation object is looked up from Koin at click time, and the same profile
        // instance read from the arguments is handed to the edit screen.
        deliveryInfoEdit.setOnClickListener(v -> KoinJavaComponent.get(MyJumboNavigation.class).navigateToEditDeliveryActivity(requireContext(), userProfile));
        String completeAddress = addressFormater(userProfile.getDelivery().getAddress());
        ((TextView) view.findViewById(R.id.text_delivery_address_b2b)).setText(completeAddress);

        // The note is written only when it is non-null and non-empty; otherwise the TextView keeps
        // whatever text the layout gives it.
        if (userProfile.getDelivery().getNote() != null && !userProfile.getDelivery().getNote().isEmpty()) {
            ((TextView) view.findViewById(R.id.text_delivery_note_b2b)).setText(userProfile.getDelivery().getNote());
        }

    }

    /**
     * Joins non-empty parts as "Street 12-B\n1234 AB City\nCountry" and returns "" for a null
     * address.
     */
    private String addressFormater(Address address) {
        StringBuilder builder = new StringBuilder();
        if (address == null) return builder.toString();

        // House number and addition are appended only inside this block, so they are dropped when
        // the street line is empty.
        if (!TextUtils.isEmpty(address.getAddressLine())) {
            builder.append(address.getAddressLine());
            if(!TextUtils.isEmpty(address.getHouseNumber())) {
                builder.append( " " ).append(address.getHouseNumber());
            }
            if(!TextUtils.isEmpty(address.getHouseNumberAddition())) {
                // The addition is joined with "-", giving "12-B" for number "12" and addition "B".
                builder.append( "-" ).append(address.getHouseNumberAddition());
            }
        }
        if (!TextUtils.isEmpty(address.getPostalCode())) {
            // The postal code starts a new line only when a street line was written, and it always
            // ends with a space for the city.
            if (builder.length() > 0) builder.append("\n");
            builder.append(address.getPostalCode()).append(" ");
        }
        if (!TextUtils.isEmpty(address.getCity())) {
            // Without a postal code the city needs its own newline, but only if some earlier text
            // exists.
            if(TextUtils.isEmpty(address.getPostalCode()) && builder.length() > 0) {
                builder.append( "\n");
            }
            builder.append(address.getCity());
        }
        if (!TextUtils.isEmpty(address.getCountry())) {
            // The country is always prefixed with a newline, including when it is the only part
            // present.
            builder.append("\n").append(address.getCountry());
        }
        return builder.toString();
    }
}
