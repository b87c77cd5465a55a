/*
 * Shows an address, company name and KvK number as read-only labels, with one button that goes
 * back and one that tells the host activity the data is confirmed. newInstance packs the three
 * values into the argument bundle, and onViewCreated binds the labels and fills them only when all
 * three arguments are present. onAttach requires the host activity to implement KvkReviewListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;

public class AccountRegistrationKvKReviewFragment extends BaseAnalyticsFragment {

    /**
     * Argument keys written by newInstance and read in onViewCreated; the two must use the same
     * keys for the labels to be filled.
     */
    private final static String BUNDLE_COMPANY = "bundle_company";
    private final static String BUNDLE_KVK = "bundle_kvk";
    private final static String BUNDLE_ADDRESS = "bundle_address";

    /**
     * Address restored from the arguments; showAddress reads it, so it has to be assigned before
     * showAddress runs.
     */
    private Address address;
    private KvkReviewListener listener;

    // labels for showing the address and company names
    private TypefaceTextView streetLabel;
    private TypefaceTextView numberLabel;
    private TypefaceTextView numberAdditionLabel;
    private TypefaceTextView postalLabel;
    private TypefaceTextView cityLabel;
    private TypefaceTextView countryLabel;
    private TypefaceTextView companyNameLabel;
    private TypefaceTextView kvkLabel;

    public static AccountRegistrationKvKReviewFragment newInstance(Address address, String kvkNumber, String companyName) {
        AccountRegistrationKvKReviewFragment accountRegistrationKvKReviewFragment = new AccountRegistrationKvKReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_ADDRESS, address);
        args.putString(BUNDLE_KVK, kvkNumber);
        args.putString(BUNDLE_COMPANY, companyName);

        accountRegistrationKvKReviewFragment.setArguments(args);
        return accountRegistrationKvKReviewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.b2b_register_kvk_review_layout, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        streetLabel = view.findViewById(R.id.kvk_street_name);
        numberLabel = view.findViewById(R.id.kvk_house_number);
        numberAdditionLabel = view.findViewById(R.id.kvk_house_number_addition);
        postalLabel = view.findViewById(R.id.kvk_postal_code);
        cityLabel = view.findViewById(R.id.kvk_city);
        countryLabel = view.findViewById(R.id.kvk_country_name);
        companyNameLabel = view.findViewById(R.id.kvk_company_name);
        kvkLabel = view.findViewById(R.id.kvk_number);

        ImageButton backButton = view.findViewById(R.id.edit_kvk_button);
        TypefaceButton nextButton = view.findViewById(R.id.register_b2b_kvk_next_button);

        // Back hands over to the activity's own back handling; this fragment does no navigation
        // itself.
        backButton.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        // Next only signals the host through the listener, leaving any following screen to the
        // activity.
        nextButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKvKValidated();
            }
        });
        // If any of the three arguments is missing, nothing is filled in and the labels keep
        // whatever the layout defines.
        if (requireArguments().getParcelable(BUNDLE_ADDRESS) != null
                && requireArguments().getString(BUNDLE_KVK) != null
                && requireArguments().getString(BUNDLE_COMPANY) != null
        ) {
            address = requireArguments().getParcelable(BUNDLE_ADDRESS);
            showAddress(requireArguments().getString(BUNDLE_KVK), requireArguments().getString(BUNDLE_COMPANY));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // -- check if parent implements the required interface
        try {
            // A host without the interface makes attach fail with a ClassCastException that names
            // the activity.
            listener = (KvkReviewListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() + " must implement KvkReviewListener");
        }
    }

    /**
     * Callback interface which should be implemented in the parent activity.
     */
    public interface KvkReviewListener {
        void onKvKValidated();
    }

    /**
     * Copies each address field into its label; a null house number addition is turned into an
     * empty string so that label is blanked, while the other values go to setText as they are.
     */
    private void showAddress(String kvkNumber, String company) {
        streetLabel.setText(this.address.getAddressLine());
        numberLabel.setText(this.address.getHouseNumber());
        if (this.address.getHouseNumberAddition() == null) {
            numberAdditionLabel.setText("");
        } else {
            numberAdditionLabel.setText(this.address.getHouseNumberAddition());
        }
        postalLabel.setText(this.address.getPostalCode());
        cityLabel.setText(this.address.getCity());
        companyNameLabel.setText(company);
        countryLabel.setText(this.address.getCountry());
        kvkLabel.setText(kvkNumber);
    }
}
