/*
 * Collects a registering user's name parts, gender and phone number on one screen and hands them
 * to the host activity once both input groups validate. newInstance packs a profile, the submit
 * button label and the special-flow flag into the arguments, and onViewCreated reads them back. It
 * then adjusts the phone country and name hints for B2B profiles, prefills known values and, in
 * the special flow, hides inputs that already hold a value. A click on the button validates both
 * input views before calling the listener, which onAttach takes from the context when that context
 * implements the interface.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboContactInputView;
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboPhoneInputView;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.PhoneNumber;
import com.obdalio.services.account.user.UserProfile;

public class AccountRegistrationContactFragment extends BaseAnalyticsFragment {

    /**
     * Argument key for the flag that makes preFill hide inputs that already carry a value.
     */
    public static final String CMR_SPECIAL_FLOW = "cmr_special_flow";

    public static final String BUNDLE_USER_PROFILE = "BUNDLE_USER_PROFILE";
    public static final String BUNDLE_NEXT_BUTTON_TEXT = "next_button_text";

    /**
     * Host callback; it stays null when the context does not implement the interface, and the
     * button click then sends nothing.
     */
    private NameRegistrationListener listener;
    private JumboContactInputView contactInput;
    private JumboPhoneInputView phoneInput;

    /**
     * Read from the arguments in onViewCreated before preFill runs, because preFill checks it.
     */
    private boolean isCMRSpecialFlow;

    /**
     * A null userProfile skips all prefilling and leaves the inputs as the layout defines them;
     * buttonText becomes the submit button's label.
     */
    public static AccountRegistrationContactFragment newInstance(UserProfile userProfile, String buttonText,
            boolean isCMRSpecialFlow) {

        AccountRegistrationContactFragment fragment = new AccountRegistrationContactFragment();

        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_USER_PROFILE, userProfile);
        args.putString(BUNDLE_NEXT_BUTTON_TEXT, buttonText);
        args.putBoolean(CMR_SPECIAL_FLOW, isCMRSpecialFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.register_name_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contactInput = view.findViewById(R.id.contact_input);
        JumboValidationEditText nameInput = contactInput.findViewById(R.id.input_name);
        JumboValidationEditText lastNameInput = contactInput.findViewById(R.id.input_surname);
        phoneInput = view.findViewById(R.id.phone_input);
        TextView registerNameButton = view.findViewById(R.id.register_name_button);

        // Hide virtual keyboard
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Obtaining data from args
        UserProfile userProfile = requireArguments().getParcelable(BUNDLE_USER_PROFILE);
        // Must be assigned before preFill below, which reads this field to decide whether to hide
        // filled inputs.
        isCMRSpecialFlow = requireArguments().getBoolean(CMR_SPECIAL_FLOW);

        if (userProfile != null) {
            if (userProfile.getType() == UserProfile.UserType.B2B) {
                // Restrict the phone country code to the first entry
                phoneInput.setStaticCountry(getResources().getStringArray(R.array.account_registration_phone_codes)[0]);

                nameInput.setHint(getResources().getString(R.string.loginRegistration_inputHint_firstName_b2b));
                lastNameInput
                    .setHint(getResources().getString(R.string.loginRegistration_inputHint_lastName_b2b));
            }

            // An absent gender is passed on as an empty string; whatever getGender returns for it,
            // preFill only applies a non-null result.
            String gender = "";
            if (userProfile.getGender() != null) {
                gender = userProfile.getGender().toString();
            }

            preFill(UserProfile.Gender.Companion.getGender(gender), userProfile.getFirstName(), userProfile.getSuffix(), userProfile.getLastName(),
                userProfile.getPhoneNumber());
        }

        registerNameButton.setOnClickListener(clickedView -> {
            // Both validateFields calls run unconditionally, so the phone group is validated even
            // when the contact group fails; the listener only fires when both groups report all
            // valid.
            contactInput.validateFields();
            phoneInput.validateFields();

            if (listener != null && contactInput.isAllValid() && phoneInput.isAllValid()) {
                listener.onNameValidated(contactInput.getNameText(), contactInput.getInsertionText(), contactInput.getLastNameText(),
                    contactInput.getGenderValue(), phoneInput.getPhoneNumber());
            }
        });

        // Change button text
        registerNameButton.setText(requireArguments().getString(BUNDLE_NEXT_BUTTON_TEXT));
    }

    /**
     * Applies each value only when it is non-null, so missing profile data leaves that input as
     * the layout set it; a phone sets both the number text and the country code.
     */
    private void preFill(UserProfile.Gender gender, String firstname, String insertion, String lastname, PhoneNumber phone) {
        if (gender != null) {
            contactInput.setGender(gender);
        }
        if (firstname != null) {
            contactInput.setNameText(firstname);
        }
        if (insertion != null) {
            contactInput.setInsertionText(insertion);
        }
        if (lastname != null) {
            contactInput.setLastNameText(lastname);
        }
        if (phone != null) {
            phoneInput.setPhoneNumberText(phone.getNumber());
            phoneInput.setPhoneCountryNumber(phone.getCountryCode());
        }

        // Hiding happens only in the special flow and only after the values have been written into
        // the inputs.
        if (isCMRSpecialFlow) {
            hideFilledFields(firstname, insertion, lastname, phone);
        }
    }

    /**
     * Uses TextUtils.isEmpty, so an empty string is treated like null and its input stays visible.
     * Each name part hides both its label and its input. The whole phone view hides only when the
     * number is longer than six characters: "1234567" (7) hides it, "123456" (6) keeps it.
     */
    private void hideFilledFields(String firstName, String insertion, String lastName, PhoneNumber phone) {
        if (!TextUtils.isEmpty(firstName)) {
            contactInput.getNameTextView().setVisibility(View.GONE);
            contactInput.getNameView().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(insertion)) {
            contactInput.getInsertionTextView().setVisibility(View.GONE);
            contactInput.getInsertionView().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(lastName)) {
            contactInput.getLastNameTextView().setVisibility(View.GONE);
            contactInput.getLastNameView().setVisibility(View.GONE);
        }

        if ((phone != null) && (phone.getNumber().length() > 6)) {
            phoneInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a NameRegistrationListener only logs the stack trace; listener
            // stays null and submissions are dropped.
            listener = (NameRegistrationListener) context;
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }

    /**
     * Receives the values read from the input views at the moment the button passes validation.
     */
    public interface NameRegistrationListener {
        void onNameValidated(String firstName, String insertion, String lastName, String gender, PhoneNumber phoneNumber);
    }
}
