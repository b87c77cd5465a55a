/*
 * Displays a read-only delivery address taken from its arguments and tells the host when the user
 * confirms it. newInstance packs the Address and a UserProfile.Delivery into the argument bundle.
 * onViewCreated reads the Address back, writes its formatted string and country into two text
 * views, and hides the soft keyboard. The host context is captured as the listener in onAttach,
 * and the OK button forwards its click to that listener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.account.domain.data.myjumbo.UserProfile;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.legacy.ui.R;

public class CompleteProfileDeliveryAddressFragment extends BaseAnalyticsFragment {


    /**
     * Argument keys shared by newInstance and onViewCreated; a value must be read back with the
     * same key it was written under.
     */
    private static final String BUNDLE_ADDRESS = "bundle_address";
    private static final String BUNDLE_ADDRESS_DELIVERY = "bundle_address_delivery";

    /**
     * Set in onAttach only when the host context implements DeliveryAddressListener; otherwise it
     * stays null and the OK button has no effect.
     */
    private DeliveryAddressListener listener;

    public interface DeliveryAddressListener {
        void onDeliveryAddressValidated();
    }

    public static CompleteProfileDeliveryAddressFragment newInstance(Address address, UserProfile.Delivery delivery) {
        CompleteProfileDeliveryAddressFragment fragment = new CompleteProfileDeliveryAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_ADDRESS, address);
        bundle.putParcelable(BUNDLE_ADDRESS_DELIVERY, delivery);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.complete_profile_delivery_address_layout, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TypefaceTextView deliveryAddressTypeface = (TypefaceTextView) view.findViewById(R.id.delivery_address);
        TypefaceTextView countryName = (TypefaceTextView) view.findViewById(R.id.delivery_address_country_name);
        TypefaceButton okButton = (TypefaceButton) view.findViewById(R.id.register_b2b_delivery_address_register_button);

        // Closes the soft keyboard for this view's window, so the address is shown without it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        Address address = getArguments().getParcelable(BUNDLE_ADDRESS);

        // With no Address in the arguments, both text views keep whatever text the layout gives
        // them.
        if (address != null) {
            deliveryAddressTypeface.setText(address.createAddressString());
            countryName.setText(address.getCountry());
        }

        okButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeliveryAddressValidated();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (DeliveryAddressListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
