/*
 * Lets a business user review the delivery address and edit the delivery instructions, with the
 * profile passed in through the arguments. The address and any existing note are taken from the
 * profile's delivery data and shown. Save builds a new Delivery from that address and the typed
 * note and passes it to the host activity through B2bDeliveryAdressListener. The edit-address
 * button also reports to the host, but it is hidden for the B2BSUB user type. The listener comes
 * from the attached context, so a host that does not implement it gets no callbacks.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.os.BundleCompat;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;

/**
 * Fragment to let user edit their delivery address and delivery instructions.
 */
public class EditB2BDeliveryAddressFragment extends BaseAnalyticsFragment{

    private static final String BUNDLE_USER_PROFILE = "bundle_user_profile";

    private TypefaceTextView deliveryAddress;
    private TypefaceTextView deliveryAddressCountry;
    private JumboValidationEditText deliveryInstructionsInput;
    private TypefaceButton saveButton;
    /**
     * Stays null when the host does not implement the interface, and then both buttons do nothing.
     */
    private B2bDeliveryAdressListener listener;
    private UserProfile userProfile;
    private Address address;

    /**
     * Returns an instance of EditB2BDeliveryAddressFragment
     *
     * @param userProfile to load.
     * @return instance of EditB2BDeliveryAddressFragment
     */
    public static EditB2BDeliveryAddressFragment newInstance(UserProfile userProfile) {
        EditB2BDeliveryAddressFragment fragment = new EditB2BDeliveryAddressFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_USER_PROFILE, userProfile);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflate the layout for this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.b2b_edit_delivery_address, container, false);
    }

    /**
     * Initialize view objects.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The profile is read from the arguments each time the view is created. It must be
        // present, because its delivery and type are dereferenced below.
        userProfile = BundleCompat.getParcelable(requireArguments(), BUNDLE_USER_PROFILE, UserProfile.class);
        deliveryAddress = view.findViewById(R.id.delivery_address);
        deliveryAddressCountry = view.findViewById(R.id.delivery_address_country_name);
        deliveryInstructionsInput = view.findViewById(R.id.delivery_instructions_input);
        saveButton = view.findViewById(R.id.save_b2b_delivery_address_register_button);
        // A profile without delivery data gives a null address, so the address views stay empty.
        address = userProfile.getDelivery() != null ? userProfile.getDelivery().getAddress() : null;

        if(address != null){
            deliveryAddress.setText(address.createAddressString());
            deliveryAddressCountry.setText(address.getCountry());
        }

        //Hides keyboard
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        view.findViewById(R.id.edit_address_button).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlternativeDeliveryAddressButtonSelected();
            }
        });

        // B2BSUB users cannot choose another delivery address, so the edit button is removed.
        if (userProfile.getType() == UserProfile.UserType.B2BSUB) {
            view.findViewById(R.id.edit_address_button).setVisibility(View.GONE);
        }

        saveButton.setOnClickListener(v -> {
            if(listener != null){

                // Only sets the valid marking. The Delivery is built and sent even when the note
                // is not valid.
                validateDeliveryInstructions();
                // The address is the one read from the profile and may be null.
                UserProfile.Delivery delivery = new UserProfile.Delivery(address, deliveryInstructionsInput.getText().toString());
                listener.onDeliveryAddressValidated(delivery);
            }
        });

        UserProfile.Delivery delivery = userProfile.getDelivery();
        // Prefills the note only when the profile already has one.
        if(delivery != null && delivery.getNote() != null){
            deliveryInstructionsInput.setText(delivery.getNote());
            validateDeliveryInstructions();
        }
    }

    private void validateDeliveryInstructions(){
        // A valid note is marked valid. An invalid one is left unmarked.
        if(deliveryInstructionsInput.isValid()) {
            deliveryInstructionsInput.setValidated();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A mismatched host only logs the ClassCastException and leaves the listener null.
        try {
            listener = (B2bDeliveryAdressListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


    /**
     * Interface to handle states in registration process.
     */
    public interface B2bDeliveryAdressListener {
        /**
         * Receives a new Delivery built from the shown address and the typed note.
         */
        void onDeliveryAddressValidated(UserProfile.Delivery delivery);

        void onAlternativeDeliveryAddressButtonSelected();
    }


}
