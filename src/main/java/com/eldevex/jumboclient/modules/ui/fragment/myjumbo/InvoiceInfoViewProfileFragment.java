/*
 * Shows invoice details (debtor number, formatted invoice address, billing email and billing
 * reference) and forwards presses of its edit button, with the profile, to the host activity.
 * newInstance stores the profile as an argument and onAttach resolves the host as
 * EditInvoiceInfoButtonListener. onViewCreated wires the click and fills the four text views,
 * using addressFormater for the address.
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

public class InvoiceInfoViewProfileFragment extends BaseAnalyticsFragment {
    /**
     * Bundle key shared by newInstance and onViewCreated.
     */
    public static final String EXTRA_USER_PROFILE = "extra_user_profile";

    /**
     * Implemented by the host activity to open invoice-detail editing for the given profile.
     */
    public interface EditInvoiceInfoButtonListener {
        void onEditInvoiceInfoButtonPressed(UserProfile userProfile);
    }

    /**
     * Null when the host does not implement the interface; presses are then ignored.
     */
    private EditInvoiceInfoButtonListener invoiceInfoButtonListener;

    public static Fragment newInstance(UserProfile userProfile) {
        Fragment fragment = new InvoiceInfoViewProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER_PROFILE, userProfile);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invoice_info_view_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile and getInvoice() are dereferenced unchecked below, so both must be non-null.
        // Debtor number, address and email are set as returned. The reference falls back to "-"
        // when null or empty, so that view never keeps its layout default.
        UserProfile userProfile = (UserProfile) getArguments().getParcelable(EXTRA_USER_PROFILE);

        // Unlike the address, contact and delivery fragments, this press records no analytics
        // page.
        view.findViewById(R.id.profile_change_invoice_info).setOnClickListener(v -> {
            if(invoiceInfoButtonListener != null) {
                invoiceInfoButtonListener.onEditInvoiceInfoButtonPressed(userProfile);
            }
        });

        /* Display Debtor Number */
        ((TextView) view.findViewById(R.id.text_debtor_number)).setText(userProfile.getInvoice().getDebtorNumber());

        /* Display Invoice Address */
        String invoiceAddressString = addressFormater(userProfile.getInvoice().getAddress());
        ((TextView) view.findViewById(R.id.text_invoice_address)).setText(invoiceAddressString);

        /* Display Invoice Email */
        ((TextView) view.findViewById(R.id.text_email_address_for_billing)).setText(userProfile.getInvoice().getEmail());

        /* Display Invoice Reference */
        if(userProfile.getInvoice().getReference() != null && ! userProfile.getInvoice().getReference().isEmpty()) {
            ((TextView) view.findViewById(R.id.text_billing_reference)).setText(userProfile.getInvoice().getReference());
        } else {
            ((TextView) view.findViewById(R.id.text_billing_reference)).setText("-");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A ClassCastException from a non-matching host is caught and printed, so attaching
            // still completes with a null listener.
            this.invoiceInfoButtonListener = (EditInvoiceInfoButtonListener) context;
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
        // Returns "" for a null address; otherwise street, postal-code/city and country lines
        // joined by newlines. Example: no address line, postalCode "1234 AB", city "", country ""
        // gives "1234 AB " with a trailing space.
        StringBuilder stringBuilder = new StringBuilder();

        if (address != null) {

            // House number and addition are only written after an address line; alone they are
            // dropped.
            if (!TextUtils.isEmpty(address.getAddressLine())) {
                stringBuilder.append(address.getAddressLine());

                if (!TextUtils.isEmpty(address.getHouseNumber())) {
                    stringBuilder.append(" ");
                    stringBuilder.append(address.getHouseNumber());
                }

                // The addition follows a hyphen, e.g. houseNumber "7" and addition "2" give "7-2".
                if (!TextUtils.isEmpty(address.getHouseNumberAddition())) {
                    stringBuilder.append("-");
                    stringBuilder.append(address.getHouseNumberAddition());
                }
            }

            if (!TextUtils.isEmpty(address.getPostalCode())) {
                // A newline is written only if the street line produced text, so the postal code
                // may open the result.
                if (stringBuilder.length() > 0) stringBuilder.append("\n");
                stringBuilder.append(address.getPostalCode());
                stringBuilder.append(" ");

                if (!TextUtils.isEmpty(address.getCity())) {
                    stringBuilder.append(address.getCity());
                }
            } else {
                // Only without a postal code does the city get a line of its own.
                if (!TextUtils.isEmpty(address.getCity())) {
                    if (stringBuilder.length() > 0) stringBuilder.append("\n");
                    stringBuilder.append(address.getCity());
                }
            }

            if (!TextUtils.isEmpty(address.getCountry())) {
                // The newline comes first unconditionally, so a country-only address yields a
                // leading "\n".
                stringBuilder.append("\n");
                stringBuilder.append(address.getCountry());
            }
        }

        return stringBuilder.toString();
    }
}
