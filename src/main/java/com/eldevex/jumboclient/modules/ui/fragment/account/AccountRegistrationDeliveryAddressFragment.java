/*
 * Shows the registration screen for the delivery address, optional delivery instructions, the
 * newsletter, profiling and terms checkboxes, and a privacy text with clickable links. The
 * arguments carry the address, an existing delivery note and the user type. B2C hides the
 * instructions and the edit button, and every other type shows business newsletter texts. The
 * shown address starts from the arguments and can be replaced through setAlternativeAddress after
 * the host reacts to the edit button callback. The register button sends a Delivery built from the
 * current address and instructions plus both checkbox states only when the terms box is checked;
 * otherwise it shows the terms error.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;

import org.koin.java.KoinJavaComponent;

public class AccountRegistrationDeliveryAddressFragment extends BaseAnalyticsFragment  {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String BUNDLE_ADDRESS = "bundle_address";
    private static final String BUNDLE_ADDRESS_DELIVERY = "bundle_address_delivery";
    private static final String BUNDLE_USER_TYPE = "bundle_user_type";

    private DeliveryAddressListener listener;

    private JumboValidationEditText deliveryInstructionsInput;
    private CheckableImageView checkboxTermsConditions, checkboxNewsletter, checkboxProfiling;
    private TypefaceTextView deliveryAddress;
    private TypefaceTextView deliveryAddressCountry;
    private TypefaceTextView termsAndConditionsError;
    private TypefaceTextView checkboxProfilingText;

    /**
     * Current address to register; starts from the arguments, is replaced by setAlternativeAddress
     * and is read when the register button is clicked, so a replacement is what gets sent.
     */
    private Address address;

    public static AccountRegistrationDeliveryAddressFragment newInstance(Address address, UserProfile.Delivery delivery,
                                                    UserProfile.UserType userType) {

        AccountRegistrationDeliveryAddressFragment fragment = new AccountRegistrationDeliveryAddressFragment();

        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_ADDRESS, address);
        args.putParcelable(BUNDLE_ADDRESS_DELIVERY, delivery);
        // Stored as Serializable and read back with a Class.cast in onViewCreated.
        args.putSerializable(BUNDLE_USER_TYPE, userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.register_delivery_address_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Class.cast passes null through, so a missing type leaves userType null; that fails the
        // B2C check below and also the B2B check in the privacy text.
        UserProfile.UserType userType = UserProfile.UserType.class.cast(requireArguments().getSerializable(BUNDLE_USER_TYPE));

        // Delivery address layout views
        deliveryAddress = view.findViewById(R.id.delivery_address);
        deliveryAddressCountry = view.findViewById(R.id.delivery_address_country_name);
        ImageButton editAddress = view.findViewById(R.id.edit_address_button);

        // B2B fields
        LinearLayout deliveryIntructionsContainer = view.findViewById(R.id.delivery_instructions_container);
        deliveryInstructionsInput = view.findViewById(R.id.delivery_instructions_input);

        LinearLayout newsLetterContainer = view.findViewById(R.id.newsletter_container);
        checkboxNewsletter = view.findViewById(R.id.checkbox_newsletter);

        LinearLayout termsAndConditionsContainer = view.findViewById(R.id.terms_and_conditions_container);
        checkboxTermsConditions = view.findViewById(R.id.checkbox_terms_and_conditions);
        termsAndConditionsError = view.findViewById(R.id.text_terms_conditions_error);

        TypefaceButton registerButton = view.findViewById(R.id.register_b2b_delivery_address_register_button);

        // Profiling checkbox
        checkboxProfiling = view.findViewById(R.id.checkbox_profiling);
        checkboxProfilingText = view.findViewById(R.id.txt_profiling);

        // Hide virtual keyboard
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // B2C - Delivery Address
        if(userType == UserProfile.UserType.B2C) {

            ((TextView)view.findViewById(R.id.address_title)).setText(
                    getResources().getString(R.string.loginRegistration_label_address));

            deliveryIntructionsContainer.setVisibility(View.GONE);

            editAddress.setVisibility(View.GONE);
        } else { // B2B - Delivery Address

            ((TextView)view.findViewById(R.id.address_title)).setText(
                    getResources().getString(R.string.loginRegistration_label_deliveryAddress));

            ((TextView)view.findViewById(R.id.label_newsletter)).setText(
                    getResources().getString(R.string.loginRegistration_label_businessNewsletter));

            ((TextView)view.findViewById(R.id.newsletter_description)).setText(
                    getResources().getString(R.string.loginRegistration_label_businessNewsletterDescription));

            ((TextView)view.findViewById(R.id.newsletter_subscribe_text)).setText(
                    getResources().getString(R.string.loginRegistration_label_businessNewsletterSubscribe));
        }

        // A null address leaves both address texts as laid out until setAlternativeAddress
        // supplies one.
        address = requireArguments().getParcelable(BUNDLE_ADDRESS);
        if(address != null) {
            deliveryAddress.setText(address.createAddressString());
            deliveryAddressCountry.setText(address.getCountry());
        }

        // Button to pick an alternative delivery address
        editAddress.setOnClickListener(v -> {
            if(listener != null) {
                listener.onAlternativeDeliveryAddressButtonSelected();
            }
        });

        // Checkboxes handlers
        termsAndConditionsContainer.setOnClickListener(v -> checkboxTermsConditions.toggle());
        newsLetterContainer.setOnClickListener(v -> checkboxNewsletter.toggle());
        // Checking the box clears the error; unchecking does not show it again, as only the
        // register button shows the error.
        checkboxTermsConditions.setOnCheckedChangeListener((view1, isChecked) -> {
            if(isChecked)
                termsAndConditionsError.setVisibility(View.GONE);
        });

        registerButton.setOnClickListener(v -> {
            // With terms checked but no listener nothing happens; with terms unchecked the error
            // shows whether or not a listener exists.
            if(listener != null && checkboxTermsConditions.isChecked()) {
                termsAndConditionsError.setVisibility(View.GONE);

                // This local shadows the deliveryAddress text field. The instructions text is read
                // even for B2C, where its container is hidden, so a note prefilled from the
                // arguments is still sent.
                UserProfile.Delivery deliveryAddress = new UserProfile.Delivery(address,
                        deliveryInstructionsInput.getText().toString());
                listener.onDeliveryAddressValidated(deliveryAddress,
                        checkboxNewsletter.isChecked(), checkboxProfiling.isChecked());
            } else if(!checkboxTermsConditions.isChecked()) {
                termsAndConditionsError.setVisibility(View.VISIBLE);
            }
        });

        // Prefills the instructions with an existing delivery note; a null delivery or note leaves
        // the input empty.
        UserProfile.Delivery delivery = requireArguments().getParcelable(BUNDLE_ADDRESS_DELIVERY);
        if(delivery != null && delivery.getNote() != null) {
            deliveryInstructionsInput.setText(delivery.getNote());
        }

        setPrivacyAndTermsAndConditionsLink(view, userType);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try {
            // A host that is not a DeliveryAddressListener only logs the stack trace; the register
            // and edit buttons then send nothing, though the terms error still appears.
            listener = (DeliveryAddressListener) context;
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }

    /**
     * Ignores null, keeping the previous address; the text views are set in onViewCreated, so call
     * this only after the view exists.
     */
    public void setAlternativeAddress(Address address) {
        if(address != null) {
            this.address = address;
            deliveryAddress.setText(this.address.createAddressString());
            deliveryAddressCountry.setText(this.address.getCountry());
        }
    }

    /**
     * Picks the B2B or default privacy format string, finds the privacy and terms link texts
     * inside it and gives each an underline and a click span. A link text that does not occur in
     * the format string stays plain.
     */
    private void setPrivacyAndTermsAndConditionsLink(View view, UserProfile.UserType userType) {
        TextView txtPrivacyStatementDescription = view.findViewById(R.id.txt_privacy_statement_description);

        String privacyLinkText = getString(R.string.loginRegistration_label_privacyPolicy);
        String termsConditionsText = getString(R.string.loginRegistration_label_termsConditions);

        String privacyFormatStringTextRaw;
        if (userType == UserProfile.UserType.B2B) {
            privacyFormatStringTextRaw = getString(R.string.loginRegistration_label_privacyStatementDescription_format_B2B);
        } else {
            privacyFormatStringTextRaw = getString(R.string.loginRegistration_label_privacyStatementDescription_format);
        }

        SpannableString privacyStatementDescriptionSpannable = new SpannableString(privacyFormatStringTextRaw);

        // indexOf gives the first occurrence or -1. For example, format "Read our Privacy Policy"
        // with link text "Privacy Policy" gives index 9, so the spans cover 9 to 23.
        final int indexOfLink = privacyFormatStringTextRaw.indexOf(privacyLinkText);
        final int indexOfLink2 = privacyFormatStringTextRaw.indexOf(termsConditionsText);

        if (indexOfLink != -1) {
            // Flag 0 is passed for both the underline spans and the click spans.
            privacyStatementDescriptionSpannable.setSpan(new UnderlineSpan(), indexOfLink,
                    indexOfLink + privacyLinkText.length(), 0);
        }
        if (indexOfLink2 != -1) {
            privacyStatementDescriptionSpannable.setSpan(new UnderlineSpan(), indexOfLink2,
                    indexOfLink2 + termsConditionsText.length(), 0);
        }

        if (indexOfLink != -1) {
            ClickableSpan clickPrivacyLinkSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Replaces ClickableSpan's default drawing, which also applies the link
                    // colour, so the link keeps the normal text colour and only gains the
                    // underline.
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // The navigation object is looked up through Koin at click time rather than
                    // held by the fragment.
                    LegacyUINavigation legacyUINavigation = KoinJavaComponent.get(LegacyUINavigation.class);
                    legacyUINavigation.navigateToPrivacyPolicyExt();
                }
            };

            privacyStatementDescriptionSpannable.setSpan(clickPrivacyLinkSpan, indexOfLink,
                    indexOfLink + privacyLinkText.length(), 0);
        }

        if (indexOfLink2 != -1) {
            ClickableSpan clickTermsLinkSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // Same on-demand Koin lookup as the privacy link, but it opens the terms and
                    // conditions.
                    LegacyUINavigation legacyUINavigation = KoinJavaComponent.get(LegacyUINavigation.class);
                    legacyUINavigation.navigateToTermsAndConditionsExt();
                }
            };

            privacyStatementDescriptionSpannable.setSpan(clickTermsLinkSpan, indexOfLink2,
                    indexOfLink2 + termsConditionsText.length(), 0);
        }

        txtPrivacyStatementDescription.setText(privacyStatementDescriptionSpannable);
        // ClickableSpan onClick only fires when the TextView has LinkMovementMethod as its
        // movement method.
        txtPrivacyStatementDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Implemented by the host activity: one call delivers the finished step, the other asks the
     * host to offer another address, which it can return through setAlternativeAddress.
     */
    public interface DeliveryAddressListener {
        void onDeliveryAddressValidated(UserProfile.Delivery delivery, boolean newsletterChecked, boolean profilingChecked);
        void onAlternativeDeliveryAddressButtonSelected();
    }

}
