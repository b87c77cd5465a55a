/*
 * A registration step that collects the invoice email and reference and shows the invoice address.
 * The address comes from the arguments on first creation and from saved state after recreation.
 * setAlternativeAddress can replace it, and onSaveInstanceState writes the current value back so
 * the replacement survives. The email is checked on focus change and again when Next is tapped. On
 * a valid tap, the invoice from the arguments is updated, or a new one is built if there was none,
 * and it is handed to the hosting activity through InvoiceValidationListener. The listener is
 * taken from the attached context, so the host must implement it for Next and the edit-address
 * button to do anything.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import androidx.core.os.BundleCompat;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.application.util.validators.InputsEmailValidator;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.account.user.UserProfile;

import java.util.Objects;

/**
 * Fragment to let user input their email and their reference.
 */
public class AccountRegistrationInvoiceFragment extends BaseAnalyticsFragment {

    /**
     * Must be implemented by the host activity. onAttach casts the context to this type.
     */
    public interface InvoiceValidationListener {
        void onInvoiceValidated(UserProfile.Invoice invoice);
        void onAlternativeAddress();
    }


    private static final String BUNDLE_EMAIL = "bundle_email";
    private static final String BUNDLE_NEXT_BUTTON = "bundle_next_button_title";
    private static final String BUNDLE_ADDRESS = "bundle_address";
    private static final String BUNDLE_INVOICE = "bundle_reference";

    /**
     * Stays null if the host does not implement InvoiceValidationListener, and then both buttons
     * ignore clicks.
     */
    private InvoiceValidationListener listener;
    private TypefaceTextView invoiceAddress;
    private TypefaceTextView invoiceAddressCountry;
    /**
     * The address currently shown. It can differ from the argument once setAlternativeAddress has
     * run.
     */
    private Address address;


    private JumboValidationEditText inputEmail;
    private JumboValidationEditText inputReference;
    private TypefaceTextView emailError;
    private String emailString;

    /**
     * Returns an instance of AccountRegistrationInvoiceFragment
     * @param buttonTitle title of the next button to be set
     * @return instance of AccountRegistrationInvoiceFragment
     */
    public static AccountRegistrationInvoiceFragment newInstance(String emailString, Address address, UserProfile.Invoice invoice, String buttonTitle) {
        AccountRegistrationInvoiceFragment fragment = new AccountRegistrationInvoiceFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_EMAIL, emailString);
        args.putParcelable(BUNDLE_ADDRESS, address);
        args.putParcelable(BUNDLE_INVOICE, invoice);
        args.putString(BUNDLE_NEXT_BUTTON, buttonTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null){
            // Reads the argument only while no address is held yet, so an address set before
            // onCreate is kept.
            if(address == null){
                address = BundleCompat.getParcelable(requireArguments(), AccountRegistrationInvoiceFragment.BUNDLE_ADDRESS, Address.class);
            }
        }else{
            // After recreation the saved address wins over the argument, keeping a replacement
            // chosen earlier.
            address = BundleCompat.getParcelable(savedInstanceState, AccountRegistrationInvoiceFragment.BUNDLE_ADDRESS, Address.class);
        }
        emailString = requireArguments().getString(AccountRegistrationInvoiceFragment.BUNDLE_EMAIL);
    }

    /**
     * Inflate the layout
     * @param inflater LayoutInflater used to inflate the view
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.b2b_register_invoice_layout, container, false);
    }

    /**
     * Initialize view objects.
     * @param view View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        invoiceAddress = view.findViewById(R.id.invoice_address);
        invoiceAddressCountry = view.findViewById(R.id.invoice_address_country_name);
        final TypefaceButton nextBtn = view.findViewById(R.id.register_b2b_invoice_next_button);
        ImageButton editAddressButton = view.findViewById(R.id.edit_address_button);
        inputEmail = view.findViewById(R.id.input_email);
        inputReference = view.findViewById(R.id.input_reference);
        emailError = view.findViewById(R.id.text_email_error);

        //Hides keyboard
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        String nextButtonTitle = requireArguments().getString(BUNDLE_NEXT_BUTTON);
        nextBtn.setText(nextButtonTitle);
        inputEmail.setValidator(new InputsEmailValidator());
        inputEmail.setText(emailString);
        // A prefilled email is validated right away so its state shows, while an empty one starts
        // without an error.
        if (!TextUtils.isEmpty(emailString)) {
            validateEmail();
        }

        if(address != null){
            invoiceAddress.setText(address.createAddressString());
            invoiceAddressCountry.setText(address.getCountry());
        }

        inputEmail.setInputFieldListener(new JumboValidationEditText.InputFieldListener() {
            @Override
            public void onCleared() {
                hideEmailError();
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                validateEmail();
            }

            @Override
            public void onTextChanged() {
            }
        });

        /*
         * Next button clicked listener,
         * validates email input field and
         * generates Invoice object with email
         * and reference to proceed to the next registration
         * step.
         */
        nextBtn.setOnClickListener(v -> {
            // Both the listener and a valid email are required. The reference only gets its valid
            // marking and never blocks submission.
            if (listener != null && inputEmail.isValid()) {
                inputEmail.setValidated();
                emailError.setVisibility(View.GONE);
                validateReference();

                // Throws NullPointerException if a field has no Editable text, instead of sending
                // a null value.
                String email = Objects.requireNonNull(inputEmail.getText()).toString();
                String reference = Objects.requireNonNull(inputReference.getText()).toString();
                // The invoice is read from the arguments again on every tap. An existing invoice
                // keeps its other data, and only the reference, email and address are overwritten.
                UserProfile.Invoice invoice = BundleCompat.getParcelable(requireArguments(), BUNDLE_INVOICE, UserProfile.Invoice.class);
                if (invoice == null) {
                    // The null second argument is passed through as given when no invoice was
                    // supplied.
                    invoice = new UserProfile.Invoice(address, null, email, reference);
                } else {
                    invoice.setReference(reference);
                    invoice.setEmail(email);
                    invoice.setAddress(address);
                }
                listener.onInvoiceValidated(invoice);
            }
            // Runs independently of the block above: an invalid email gets its error shown whether
            // or not a listener exists.
            if (!inputEmail.isValid()) {
                inputEmail.setInvalidated();
                emailError.setVisibility(View.VISIBLE);
            }
        });


        editAddressButton.setOnClickListener(v -> {
            if(listener != null){
                listener.onAlternativeAddress();
            }
        });

        // Prefills the reference from a supplied invoice. A null reference leaves the field empty
        // and unmarked.
        UserProfile.Invoice invoice = BundleCompat.getParcelable(requireArguments(), BUNDLE_INVOICE, UserProfile.Invoice.class);
        if(invoice != null && invoice.getReference() != null){
            inputReference.setText(invoice.getReference());
            validateReference();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Saves the current address, including a replacement, for onCreate to restore.
        outState.putParcelable(BUNDLE_ADDRESS, address);
    }

    /**
     * Validate reference number
     */
    private void validateReference(){
        // Only marks a valid reference. An invalid one is left unmarked rather than flagged.
        if(inputReference.isValid()) {
            inputReference.setValidated();
        }
    }

    /**
     * Validate email input field
     */
    private void validateEmail(){
        // Three cases: empty clears both the error and the marking, invalid shows the error, and
        // valid hides the error and marks the field valid.
        if (TextUtils.isEmpty(inputEmail.getText())) {
            hideEmailError();
            inputEmail.clearValidation();
        } else if(!inputEmail.isValid()){
            showEmailError();
            inputEmail.setInvalidated();
        }else{
            hideEmailError();
            inputEmail.setValidated();
        }
    }

    /**
     * Shows error for email input
     */
    public void showEmailError() {
        emailError.setVisibility(View.VISIBLE);
    }

    /**
     * Hides error for email input
     */
    public void hideEmailError() {
        emailError.setVisibility(View.GONE);
    }

    /**
     * Attaches {@link InvoiceValidationListener} from a context
     * @param context context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an InvoiceValidationListener only logs the ClassCastException, so the
        // fragment keeps working without callbacks.
        try {
            listener = (InvoiceValidationListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the view to exist, because it writes straight into the address text views set up in
     * onViewCreated. A null address is ignored and the current one is kept.
     */
    public void setAlternativeAddress(Address address){
        if(address != null){
            this.address = address;
            invoiceAddress.setText(this.address.createAddressString());
            invoiceAddressCountry.setText(this.address.getCountry());
        }
    }
}
