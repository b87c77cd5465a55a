/*
 * Holds the registration form's validation rules, each a list of validators paired with a
 * localized error string resource, and the functions that check one field by passing its text to
 * the shared validate extension on such a list. Most fields pair a required check with a format
 * check, while street and city have only the required check. Postal code rules are built per call
 * because their format depends on a mode. Phone numbers are joined with a country code before
 * checking.
 */
package com.obdalio.onboarding.registration.validation

import com.obdalio.base.validation.EmailValidator
import com.obdalio.base.validation.HouseNumberValidator
import com.obdalio.base.validation.NameValidator
import com.obdalio.base.validation.PasswordLengthValidator
import com.obdalio.base.validation.PasswordLetterValidator
import com.obdalio.base.validation.PasswordSpecialCharacterValidator
import com.obdalio.base.validation.PhoneNumberValidator
import com.obdalio.base.validation.PostalCodeMode
import com.obdalio.base.validation.PostalCodeValidator
import com.obdalio.base.validation.RequiredValidator
import com.obdalio.base.validation.TextInputValidator
import com.obdalio.base.validation.ValidatorResult
import com.obdalio.base.validation.validate
import com.obdalio.libraries.l10n.R

object Validators {
    /**
     * The three password rules are public one by one while their list stays private, so outside
     * code can read each rule, but checking a whole password goes through validatePassword.
     */
    val passwordLengthValidator =
        PasswordLengthValidator(R.string.registration_password_validation_minimum_length_requirement)
    val passwordLetterValidator =
        PasswordLetterValidator(R.string.registration_password_validation_minimum_one_letter_requirement)
    val passwordSpecialCharacterValidator =
        PasswordSpecialCharacterValidator(R.string.registration_password_validation_special_character_requirement)
    private val passwordValidators: List<TextInputValidator> =
        listOf(passwordLengthValidator, passwordLetterValidator, passwordSpecialCharacterValidator)

    val emailValidators: List<TextInputValidator> =
        listOf(
            RequiredValidator(R.string.registration_email_error_required),
            EmailValidator(R.string.registration_email_error_email)
        )

    val firstNameValidators: List<TextInputValidator> =
        listOf(
            RequiredValidator(R.string.registration_firstname_error_required),
            NameValidator(R.string.registration_firstname_error_badchars)
        )

    val surnameValidators: List<TextInputValidator> =
        listOf(
            RequiredValidator(R.string.registration_surname_error_required),
            NameValidator(R.string.registration_surname_error_badchars)
        )

    val houseNumberValidators: List<TextInputValidator> =
        listOf(
            RequiredValidator(R.string.registration_housenumber_error_required),
            HouseNumberValidator(R.string.registration_housenumber_error_incorrect)
        )

    /**
     * Typed as List<RequiredValidator>, since the street has only the required rule and no format
     * rule; cityValidators below follows the same pattern.
     */
    val streetValidators: List<RequiredValidator> =
        listOf(RequiredValidator(R.string.registration_street_error_required))

    /**
     * A new list is built on every call, and a null mode falls back to PostalCodeMode.DUTCH, so
     * callers with no mode get that format check.
     */
    fun postalCodeValidators(mode: PostalCodeMode?): List<TextInputValidator> =
        listOf(
            RequiredValidator(R.string.registration_postalcode_error_required),
            PostalCodeValidator(
                errorMessage = R.string.registration_postalcode_error_incorrect,
                mode = mode ?: PostalCodeMode.DUTCH
            )
        )

    val cityValidators: List<RequiredValidator> =
        listOf(RequiredValidator(R.string.registration_city_error_required))

    val phoneNumberValidators: List<TextInputValidator> =
        listOf(
            RequiredValidator(R.string.registration_phone_error_required),
            PhoneNumberValidator(R.string.registration_phone_error_invalid)
        )

    fun validateEmail(email: String) = emailValidators.validate(email)
    fun validatePassword(password: String) = passwordValidators.validate(password)
    fun validateFirstName(firstName: String) = firstNameValidators.validate(firstName)
    fun validateSurname(surname: String) = surnameValidators.validate(surname)
    /**
     * For example, country code "+31" and number "612345678" are validated as "+31612345678",
     * while an empty number is validated as the empty string.
     */
    fun validatePhoneNumber(countryCode: String, number: String): ValidatorResult =
        // Only use the country code if the phone number has been filled out.
        // If the phone number is empty, the required check will fail and we don't have to use the
        // country code. (prefix + empty => prefix. Required check will pass)
        phoneNumberValidators.validate(if (number.isNotEmpty()) "$countryCode$number" else number)
}
