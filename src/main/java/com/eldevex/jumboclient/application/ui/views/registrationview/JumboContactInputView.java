/*
 * Builds a composite form view with three name fields, their labels and error texts, and a pair of
 * gender radio buttons. initView reads the validateOnEmpty attribute, inflates the layout, looks
 * up the children, attaches name validators and registers a focus listener on each field. Focus
 * changes, the text setters and validateFields all route through setInputStatus. It shows or hides
 * a field's error view and marks the field validated or invalidated, using error text from the
 * three get...ErrorText helpers. The insertion field may be left empty, while first and last name
 * may not, and isAllValid refreshes every field's status before reading validity.
 */
package com.eldevex.jumboclient.application.ui.views.registrationview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.eldevex.jumboclient.application.util.validators.InputsNameValidator;
import com.obdalio.legacy_uicomponent.R;
import com.obdalio.services.account.user.UserProfile;

/**
 * This class contains Contact input view with first name, middle name and last name fields
 * (checks for validation with provided validation rules.). User gender view (Male/Female).
 *
 *  Attributes
 *
 *  validateOnEmpty This attribute defines whether fields are validated on focus change even
 *  when they are empty. Default value is true.
 */
public class JumboContactInputView extends FrameLayout implements RegistrationInput {

    private RadioButton maleRadioButton;
    private RadioButton femaleRadioButton;
    private JumboValidationEditText inputName;
    private JumboValidationEditText inputInsertion;
    private JumboValidationEditText inputLastName;

    private TypefaceTextView nameLabel;
    private TypefaceTextView insertionLabel;
    private TypefaceTextView lastnameLabel;

    private TypefaceTextView nameError;
    private TypefaceTextView insertionError;
    private TypefaceTextView lastNameError;

    /**
     * Stays true when the view is built from code or the attribute is absent; when false, an empty
     * field shows no error on focus change.
     */
    private boolean validateOnEmpty = true;

    public JumboContactInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public JumboContactInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public JumboContactInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public JumboContactInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * initView of class
     */
    private void initView(Context context, AttributeSet attrs) {
        // attrs is null only when the one-argument constructor is used, and then the attribute
        // default is kept.
        if(attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ContactInputView);
            validateOnEmpty = a.getBoolean(R.styleable.ContactInputView_validateOnEmpty, true);
            // Returns the TypedArray to the framework; it must not be read after this call, so the
            // value is copied out first.
            a.recycle();
        }

        // Passing this as root attaches the layout's children to this FrameLayout, which is why
        // the findViewById calls below can find them; they would return null if run before
        // inflation.
        inflate(context, R.layout.name_inputs_layout, this);

        inputName = (JumboValidationEditText) findViewById(R.id.input_name);
        inputInsertion = (JumboValidationEditText) findViewById(R.id.input_insertion);
        inputLastName = (JumboValidationEditText) findViewById(R.id.input_surname);

        nameLabel = (TypefaceTextView) findViewById(R.id.name_label);
        insertionLabel = (TypefaceTextView) findViewById(R.id.insertion_label);
        lastnameLabel = (TypefaceTextView) findViewById(R.id.lastname_label);

        femaleRadioButton = (RadioButton) findViewById(R.id.female_radio_button);
        maleRadioButton = (RadioButton) findViewById(R.id.male_radio_button);

        inputName.setValidator(new InputsNameValidator());
        inputInsertion.setValidator(new InputsNameValidator(true));
        inputLastName.setValidator(new InputsNameValidator());

        nameError = (TypefaceTextView) findViewById(R.id.name_error);
        insertionError = (TypefaceTextView) findViewById(R.id.insertion_error);
        lastNameError = (TypefaceTextView) findViewById(R.id.last_name_error);

        //set input field listener here
        setNameInputFieldListener();
        setInsertionInputFieldListener();
        setLastNameFieldListener();

        // Each click unchecks the other button, so a click leaves exactly one of the two checked.
        maleRadioButton.setOnClickListener(view -> femaleRadioButton.setChecked(false));
        femaleRadioButton.setOnClickListener(view -> maleRadioButton.setChecked(false));
    }

    //======================================================================================
    // Handle input and error view state and etc
    //======================================================================================

    /**
     * NAME view InputFieldListener
     */
    private void setNameInputFieldListener() {
        inputName.setInputFieldListener(new JumboValidationEditText.InputFieldListener() {
            @Override
            public void onTextChanged() {

            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // hasFocus is not read, so this runs both on gaining and on losing focus. With
                // validateOnEmpty, an empty first name is shown as an error because setInputStatus
                // gets isEmptyFieldValid false.
                if(validateOnEmpty) {
                    //validate even when user has not started typing
                    setInputStatus(inputName, false, nameError, getNameInputErrorText());
                } else {
                    //hide error status on an empty field, otherwise validate
                    if (TextUtils.isEmpty(inputName.getText())) {
                        // An empty field drops both the error view and the validated or
                        // invalidated mark, so nothing is flagged until the user types.
                        hideInputError(nameError);
                        inputName.clearValidation();
                    } else if (!inputName.isValid()) {
                        showInputError(nameError);
                        inputName.setInvalidated();
                    } else {
                        hideInputError(nameError);
                        inputName.setValidated();
                    }
                }
            }

            @Override
            public void onCleared() {
                // Only the error view is hidden here; the field's validated or invalidated mark is
                // left as it was.
                hideInputError(nameError);
            }
        });
    }


    /**
     * Insertion view InputFieldListener
     */
    private void setInsertionInputFieldListener() {
        inputInsertion.setInputFieldListener(new JumboValidationEditText.InputFieldListener() {
            @Override
            public void onTextChanged() {

            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Passing true lets an empty insertion pass whenever its validator accepts it; the
                // error text helper returns null for empty input, so the old text stays.
                if(validateOnEmpty) {
                    //validate even when user has not started typing
                    setInputStatus(inputInsertion, true, insertionError, getInsertionInputErrorText());
                } else {
                    //hide error status on an empty field, otherwise validate
                    if (TextUtils.isEmpty(inputInsertion.getText())) {
                        hideInputError(insertionError);
                        inputInsertion.clearValidation();
                    } else if (!inputInsertion.isValid()) {
                        showInputError(insertionError);
                        inputInsertion.setInvalidated();
                    } else {
                        hideInputError(insertionError);
                        inputInsertion.setValidated();
                    }
                }
            }

            @Override
            public void onCleared() {
                hideInputError(insertionError);
            }
        });
    }


    /**
     * Last name view InputFieldListener
     */
    private void setLastNameFieldListener() {
        inputLastName.setInputFieldListener(new JumboValidationEditText.InputFieldListener() {
            @Override
            public void onTextChanged() {

            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Same rules as the first name: empty is an error when validateOnEmpty is set.
                if(validateOnEmpty) {
                    //validate even when user has not started typing
                    setInputStatus(inputLastName, false, lastNameError, getLastNameInputErrorText());
                } else {
                    //hide error status on an empty field, otherwise validate
                    if (TextUtils.isEmpty(inputLastName.getText())) {
                        hideInputError(lastNameError);
                        inputLastName.clearValidation();
                    } else if (!inputLastName.isValid()) {
                        showInputError(lastNameError);
                        inputLastName.setInvalidated();
                    } else {
                        hideInputError(lastNameError);
                        inputLastName.setValidated();
                    }
                }
            }

            @Override
            public void onCleared() {
                hideInputError(lastNameError);
            }
        });
    }

    /**
     * this method sets the input view status to valid or invalid and shows or hides
     * the error view accordingly.
     *
     * @param inputField the field to check
     * @param isEmptyFieldValid whether an empty field is accepted
     * @param contactNameError the error view of the field
     * @param errorText the error text to show, or null to keep the current text
     */
    private void setInputStatus(JumboValidationEditText inputField, Boolean isEmptyFieldValid,
                          TypefaceTextView contactNameError, String errorText) {
        // A null errorText keeps the view's current text, which is harmless because a null text
        // only comes with a valid or allowed-empty field whose error view is then hidden.
        if(errorText != null) {
            contactNameError.setText(errorText);
        }

        // Empty and not allowed gives invalid without asking the validator; empty and allowed, or
        // non-empty, follows isValid. For example, an empty insertion with isEmptyFieldValid true
        // is valid only if its validator accepts empty text.
        boolean isEmpty = TextUtils.isEmpty(inputField.getText());
        if(isEmpty){
            if(!isEmptyFieldValid) {
                showInputError(contactNameError);
                inputField.setInvalidated();
            } else if (inputField.isValid()) {
                hideInputError(contactNameError);
                inputField.setValidated();
            } else {
                showInputError(contactNameError);
                inputField.setInvalidated();
            }
        } else if(inputField.isValid()) {
            hideInputError(contactNameError);
            inputField.setValidated();
        }else {
            showInputError(contactNameError);
            inputField.setInvalidated();
        }
    }

    /**
     * this method shows input error
     * @param view the error view
     */
    private void showInputError(View view) {
        // Error views switch between VISIBLE and GONE, so a hidden error takes no space in the
        // layout.
        view.setVisibility(View.VISIBLE);
    }


    /**
     * this method hides input error
     * @param view the error view
     */
    private void hideInputError(View view) {
        view.setVisibility(View.GONE);
    }

    //======================================================================================
    // Public access of class views
    //======================================================================================

    public JumboValidationEditText getNameView() {
        return inputName;
    }

    public JumboValidationEditText getLastNameView() {
        return inputLastName;
    }

    public View getInsertionView() {
        return inputInsertion;
    }

    public View getNameTextView() {
        return nameLabel;
    }

    public View getLastNameTextView() {
        return lastnameLabel;
    }

    public View getInsertionTextView() {
        return insertionLabel;
    }

    //======================================================================================
    // Public access of class views data entry and exit
    //======================================================================================


    public String getNameText() {
        // The stored text is not changed; only the returned copy is trimmed, so "  Anna " gives
        // "Anna".
        return inputName.getText().toString().trim();
    }

    public void setNameText(String name) {
        inputName.setText(name);
        // Null or empty input skips validation, so the field's previous marks and error view stay
        // as they were.
        if (!TextUtils.isEmpty(name)) {
            setInputStatus(inputName, false, nameError, getNameInputErrorText());
        }
    }

    public String getInsertionText() {
        return inputInsertion.getText().toString().trim();
    }

    public void setInsertionText(String insertion) {
        inputInsertion.setText(insertion);
        if (!TextUtils.isEmpty(insertion)) {
            // The error text is fetched after setText so it reflects the new value.
            String error = getInsertionInputErrorText();
            setInputStatus(inputInsertion, true, insertionError, error);
        }
    }

    public String getLastNameText() {
        return inputLastName.getText().toString().trim();
    }

    public void setLastNameText(String lastname) {
        inputLastName.setText(lastname);
        // Same as setNameText: only non-empty values trigger a status update.
        if (!TextUtils.isEmpty(lastname)) {
            setInputStatus(inputLastName, false, lastNameError, getLastNameInputErrorText());
        }
    }

    public String getGenderValue() {
        // Any state where male is not checked, including neither button checked, reports FEMALE.
        if(maleRadioButton.isChecked()) {
            return UserProfile.Gender.MALE.toString();
        } else {
            return UserProfile.Gender.FEMALE.toString();
        }
    }

    public void setGender(UserProfile.Gender gender) {
        // Every value other than FEMALE, null included, selects the male button.
        if(gender == UserProfile.Gender.FEMALE) {
            femaleRadioButton.setChecked(true);
            maleRadioButton.setChecked(false);
        } else {
            femaleRadioButton.setChecked(false);
            maleRadioButton.setChecked(true);
        }
    }

    @Override
    public void validateFields() {
        // All three texts are read from the current field contents before any status is changed.
        String name = getNameInputErrorText();
        String insertion = getInsertionInputErrorText();
        String lastname = getLastNameInputErrorText();

        //validate even when user has not started typing
        setInputStatus(inputName, false, nameError, name);
        // The insertion is the only field passed true, so it is the only one that may be empty.
        setInputStatus(inputInsertion, true, insertionError, insertion);
        setInputStatus(inputLastName, false, lastNameError, lastname);
    }

    private String getNameInputErrorText() {
        if(TextUtils.isEmpty(inputName.getText())) {
            // An empty first name gets its own message; a non-empty value the validator rejects
            // gets the shared input message; a valid value gives null.
            return getContext().getString(R.string.loginRegistration_label_contactNameError);
        } else if(!inputName.isValid()) {
            return getContext().getString(R.string.loginRegistration_label_contactInputError);
        }

        return null;
    }

    private String getInsertionInputErrorText() {
        if(TextUtils.isEmpty(inputInsertion.getText())) {
            // No message for an empty insertion, matching that setInputStatus may accept it empty.
            return null;
        } else if(!inputInsertion.isValid()) {
            return getContext().getString(R.string.loginRegistration_label_contactInputError);
        }

        return null;
    }

    private String getLastNameInputErrorText() {
        if(TextUtils.isEmpty(inputLastName.getText())) {
            // Same pattern as the first name, with a last-name-specific message for the empty
            // case.
            return getContext().getString(R.string.loginRegistration_label_contactLastNameError);
        } else if(!inputLastName.isValid()) {
            return getContext().getString(R.string.loginRegistration_label_contactInputError);
        }

        return null;
    }


    @Override
    public boolean isAllValid() {
        // validateFields runs first so the error views match the result. The return value comes
        // from each validator's isValid, not from the marks just set.
        validateFields();
        return inputName.isValid() && inputInsertion.isValid() && inputLastName.isValid();
    }
}
