/*
 * Builds an email and a password input inside one of two layouts chosen by the mode attribute.
 * initView reads validateOnEmpty and mode, inflates the matching layout and attaches an email
 * validator. In register mode it also gives the password a validator; in login mode it hides the
 * password rules instead. Email state goes through setEmailStatus and show or hideEmailError,
 * which toggle the error text and the field's marks, while password feedback is left to the
 * password view's setRulesFeedback.
 */
package com.eldevex.jumboclient.application.ui.views.registrationview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.application.util.validators.InputsEmailValidator;
import com.eldevex.jumboclient.application.util.validators.InputsPasswordValidator;
import com.obdalio.legacy_uicomponent.R;

/**
 *
 * this class handles login and register Credential input layout
 * with email and password input field.
 *
 * Attributes
 *
 * validateOnEmpty : This defines whether to validate on focus change even when a
 * field is empty or not.
 *
 * mode: this defines mode MODE_LOGIN and MODE_REGISTER; in register mode the password
 * gets a validator, in login mode the password rules are hidden
 *
 */
public class JumboCredentialsInputView extends FrameLayout implements RegistrationInput {

    private JumboValidationEditText inputEmail;
    private JumboPasswordEditText inputPassword;
    private TypefaceTextView emailError;

    private boolean validateOnEmpty = true;

    /**
     * These values match the integer read from the mode attribute. Any other value inflates the
     * register layout but gets neither a password validator nor hidden rules.
     */
    public static final int MODE_REGISTER = 0;
    public static final int MODE_LOGIN = 1;

    private int mode = MODE_REGISTER;

    public JumboCredentialsInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public JumboCredentialsInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public JumboCredentialsInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public JumboCredentialsInputView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    /**
     * initView of class
     */
    private void initView(Context context, AttributeSet attrs) {

        if(attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CredentialsInputView);
            validateOnEmpty = a.getBoolean(R.styleable.CredentialsInputView_validateOnEmpty, true);
            // Mode must be known before inflation because it picks the layout; both layouts are
            // then searched with the same ids.
            mode = a.getInt(R.styleable.CredentialsInputView_mode, MODE_REGISTER);
            a.recycle();

        }
        if(mode == MODE_LOGIN) {
            inflate(context, R.layout.login_credential_inputs_layout, this);
        } else {
            inflate(context, R.layout.register_credential_inputs_layout, this);
        }

        inputEmail = (JumboValidationEditText) findViewById(R.id.input_email);
        inputPassword = (JumboPasswordEditText) findViewById(R.id.input_password);
        emailError = (TypefaceTextView) findViewById(R.id.text_email_error);

        inputEmail.setValidator(new InputsEmailValidator());

        if(mode == MODE_REGISTER) {
            inputPassword.setValidator(new InputsPasswordValidator());
        } else if(mode == MODE_LOGIN) {
            // In login mode no password validator is set by this class.
            inputPassword.setPasswordRulesVisibility(false);
        }

        inputEmail.setInputFieldListener(new JumboValidationEditText.InputFieldListener() {
            @Override
            public void onTextChanged() {

            }

            @Override
            public void onFocusChanged(boolean hasFocus) {

                // hasFocus is not read, so this runs on both gaining and losing focus.
                if(validateOnEmpty) {
                    //validate even when user has not started typing
                    setEmailStatus();
                } else {
                    //hide error status on an empty field, otherwise validate
                    if (TextUtils.isEmpty(inputEmail.getText())) {
                        // An empty email hides the error and then drops the field's marks, so
                        // nothing is flagged until the user types.
                        hideEmailError();
                        inputEmail.clearValidation();
                    } else if (!TextUtils.isEmpty(inputEmail.getText())) {
                        setEmailStatus();
                    } else if (emailError.getVisibility() == VISIBLE) {
                        hideEmailError();
                    }
                }
            }

            @Override
            public void onCleared() {
                hideEmailError();
            }
        });


        inputPassword.setInputFieldListener(new JumboPasswordEditText.InputFieldListener() {
            @Override
            public void onTextChanged() {

            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // With validateOnEmpty, feedback is given even for an empty password.
                if(validateOnEmpty) {
                    //validate even when user has not started typing
                    setPasswordStatus();
                } else {
                    //clear validation on an empty field, otherwise validate
                    if (TextUtils.isEmpty(inputPassword.getPasswordTextInputEditText().getText())) {
                        // The password has no error text view here, so an empty field only has its
                        // marks cleared.
                        inputPassword.clearValidation();
                    } else if (!TextUtils.isEmpty(inputPassword.getPasswordTextInputEditText().getText())) {
                        setPasswordStatus();
                    }
                }
            }

            @Override
            public void onCleared() {
                // hidePasswordError only marks the field validated when it passes; it hides no
                // view.
                hidePasswordError();
            }
        });

    }

    //======================================================================================
    // Handle email and password error view state and etc
    //======================================================================================

    /**
     * this method sets email status
     */
    private void setEmailStatus() {
        // A valid email hides the error, and hideEmailError also marks the field validated.
        if(inputEmail.isValid()) {
            hideEmailError();
        } else {
            showEmailError();
            inputEmail.setInvalidated();
        }
    }

    /**
     * this method sets password status
     */
    private void setPasswordStatus() {
        inputPassword.setRulesFeedback();
    }


    /**
     * this method shows email error status
     */
    private void showEmailError() {
        emailError.setVisibility(VISIBLE);
        // The invalid mark is added only when the validator rejects, so setDuplicateErrorStatus
        // sets it beforehand to flag an address that passes validation.
        if(!inputEmail.isValid()) {
            inputEmail.setInvalidated();
        }
    }

    /**
     * this method hides email error status
     */
    private void hideEmailError() {
        emailError.setVisibility(GONE);
        if (inputEmail.isValid()) {
            inputEmail.setValidated();
        }
    }

    /**
     * hide password error status
     */
    private void hidePasswordError(){
        // Without a validator, as in login mode, the outcome depends on the password view's own
        // isValid.
        if (inputPassword.isValid()) {
            inputPassword.setValidated();
        }
    }

    /**
     * this method clear password field
     */
    public void clearPasswordField() {
        // The order matters: the text is emptied first, then any validated mark from
        // hidePasswordError is removed by clearValidation, leaving the field unmarked.
        inputPassword.getPasswordTextInputEditText().setText("");
        hidePasswordError();
        inputPassword.clearValidation();
    }

    //======================================================================================
    // Public access to view data
    //======================================================================================

    public String getEmailText() {
        return inputEmail.getText().toString().trim();
    }

    public String getPasswordText() {
        return inputPassword.getPasswordTextInputEditText().getText().toString().trim();
    }

    public void setDuplicateErrorStatus() {
        // Empties the password and marks the email invalid; showEmailError then shows the error
        // text even if the address itself is valid.
        inputPassword.clearValidation();
        inputPassword.getPasswordTextInputEditText().setText("");

        inputEmail.setInvalidated();
        //set duplicate error
        showEmailError();
    }

    public JumboPasswordEditText getPasswordLayout() {
        return inputPassword;
    }

    @Override
    public void validateFields() {
        setEmailStatus();
        setPasswordStatus();
    }

    @Override
    public boolean isAllValid() {
        // Refreshes both fields' feedback first, then returns the validators' verdicts rather than
        // the visible state.
        setEmailStatus();
        setPasswordStatus();
        return inputEmail.isValid() && inputPassword.isValid();
    }
}
