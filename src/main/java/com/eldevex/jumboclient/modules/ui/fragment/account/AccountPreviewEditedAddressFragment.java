/*
 * Shows an address passed in through the fragment arguments as a preview and lets the user confirm
 * it. newInstance stores the address in the arguments Bundle, onViewCreated hides the keyboard,
 * fills the address and country texts and wires the save button, which passes the same address to
 * the host through AccountPreviewSaveUpdateListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;

public class AccountPreviewEditedAddressFragment extends BaseAnalyticsFragment {

    /**
     * Bundle key under which newInstance stores the address and onViewCreated reads it back.
     */
    private static final String BUNDLE_ADDRESS = "BUNDLE_ADDRESS";
    private AccountPreviewSaveUpdateListener listener;
    private TypefaceTextView previewAddress;
    private TypefaceTextView addressCountry;

    /**
     * Keeping the address in the arguments rather than a field lets it survive the fragment being
     * recreated.
     */
    public static AccountPreviewEditedAddressFragment newInstance(Address address) {
        AccountPreviewEditedAddressFragment fragment = new AccountPreviewEditedAddressFragment();
        Bundle b = new Bundle();
        b.putParcelable(BUNDLE_ADDRESS, address);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragment = inflater.inflate(R.layout.preview_edited_address_layout,
                container, false);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                                @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides any keyboard left open by the previous screen, using this view's window token.
        InputMethodManager inputManager = (InputMethodManager)
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        previewAddress = view.findViewById(R.id.preview_address);
        addressCountry = view.findViewById(R.id.preview_address_country_name);
        Address address = requireArguments().getParcelable(BUNDLE_ADDRESS);
        // With no address the texts keep their layout defaults, yet the save button still sends
        // the null value.
        if(address != null) {
            previewAddress.setText(address.createAddressString());
            addressCountry.setText(address.getCountry());
        }
        // The listener gets the same address object read from the arguments.
        view.findViewById(R.id.save_changes_on_address_button).setOnClickListener(
                v-> listener.onAccountPreviewSaveUpdate(address));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (AccountPreviewSaveUpdateListener) context;

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public interface AccountPreviewSaveUpdateListener {
        void onAccountPreviewSaveUpdate(Address address);
    }
}
