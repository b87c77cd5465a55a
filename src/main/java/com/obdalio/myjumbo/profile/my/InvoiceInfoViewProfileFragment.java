/*
 * Shows the invoice part of a user profile: debtor number, formatted invoice address, billing
 * email and billing reference, with an edit action. newInstance stores the UserProfile in the
 * arguments, and onViewCreated reads it back, binds the edit view to a MyJumboNavigation instance
 * fetched from Koin on each click, and fills every TextView from the profile's invoice object.
 * formatAddress turns the invoice Address into multi-line text.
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

public class InvoiceInfoViewProfileFragment extends Fragment {

    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * The profile goes into the arguments Bundle so it survives fragment recreation by the
     * framework.
     */
    public static Fragment newInstance(UserProfile userProfile) {
        Fragment frag = new InvoiceInfoViewProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_PROFILE, userProfile);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invoice_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the arguments are missing, and the lines below expect the
        // profile and its invoice object to be non-null.
        UserProfile userProfile = requireArguments().getParcelable(EXTRA_USER_PROFILE);
        final View invoiceInfoEdit = view.findViewById(R.id.profile_change_invoice_info);
        // Navigation is fetched from Koin at click time and receives the same profile read from
        // the arguments.
        invoiceInfoEdit.setOnClickListener(v -> KoinJavaComponent.get(MyJumboNavigation.class).navigateToEditInvoiceActivity(requireContext(), userProfile));
        String completeInvoiceAddress;

        ((TextView) view.findViewById(R.id.text_debtor_number)).setText(userProfile.getInvoice().getDebtorNumber());

        // A null invoice address yields an empty string, so the address TextView is cleared rather
        // than left with layout text.
        completeInvoiceAddress = formatAddress(userProfile.getInvoice().getAddress());
        ((TextView) view.findViewById(R.id.text_invoice_address)).setText(completeInvoiceAddress);

        ((TextView) view.findViewById(R.id.text_email_address_for_billing)).setText(userProfile.getInvoice().getEmail());

        // A null or empty reference is shown as "-", so this field always receives a value.
        if(userProfile.getInvoice().getReference()!=null && !userProfile.getInvoice().getReference().isEmpty()) {
            ((TextView) view.findViewById(R.id.text_billing_reference)).setText(userProfile.getInvoice().getReference());
        } else {
            ((TextView) view.findViewById(R.id.text_billing_reference)).setText("-");
        }

    }

    /**
     * Builds up to three lines from the non-empty address parts and returns "" for a null address;
     * "Main", "12", "B", "1234 AB", "City", "NL" give "Main 12-B\n1234 AB City\nNL".
     */
    private String formatAddress(Address address) {
        StringBuilder builder = new StringBuilder();
        if (address == null) return builder.toString();

        // House number and "-"-joined addition are added only when a street line exists.
        if (!TextUtils.isEmpty(address.getAddressLine())) {
            builder.append(address.getAddressLine());
            if(!TextUtils.isEmpty(address.getHouseNumber())) {
                builder.append( " " ).append(address.getHouseNumber());
            }
            if(!TextUtils.isEmpty(address.getHouseNumberAddition())) {
                builder.append( "-" ).append(address.getHouseNumberAddition());
            }
        }
        if (!TextUtils.isEmpty(address.getPostalCode())) {
            // A newline separates the postal code from a preceding street line, and the trailing
            // space lets the city follow on the same line.
            if (builder.length() > 0) builder.append("\n");
            builder.append(address.getPostalCode()).append(" ");
        }
        if (!TextUtils.isEmpty(address.getCity())) {
            // When there is no postal code the city starts a new line, but only if earlier text
            // exists.
            if(TextUtils.isEmpty(address.getPostalCode()) && builder.length() > 0) {
                builder.append( "\n");
            }
            builder.append(address.getCity());
        }
        if (!TextUtils.isEmpty(address.getCountry())) {
            // The country is always placed after a newline, even when nothing comes before it.
            builder.append("\n").append(address.getCountry());
        }
        return builder.toString();
    }
}
