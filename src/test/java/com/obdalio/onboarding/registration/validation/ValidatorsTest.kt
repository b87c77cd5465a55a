/*
 * Pins the error that each registration input rule reports. The per-field Validators return a
 * ValidatorResult, and an Error carries a string resource id. The AddressState extensions instead
 * return a list of ids, which is empty when the input passes. Postal-code checks depend on a
 * PostalCodeMode, and sanitize is expected to tidy whitespace before validateAddress runs.
 */
package com.obdalio.onboarding.registration.validation

import com.obdalio.base.validation.PostalCodeMode
import com.obdalio.base.validation.ValidatorResult
import com.obdalio.base.validation.validate
import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.registration.AddressState
import com.obdalio.onboarding.registration.sanitize
import com.obdalio.onboarding.registration.validateAddress
import com.obdalio.onboarding.registration.validateLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The registration form's input rules: which error each field reports for which input. */
class ValidatorsTest {

    /** The message id of the first error, or null when the input passes. */
    private fun ValidatorResult.error(): Int? = (this as? ValidatorResult.Error)?.messageId

    @Test
    fun `e-mail must be filled in and look like an address`() {
        assertNull(Validators.validateEmail("anna@example.com").error())
        // Dots, hyphens, a plus tag and a multi-level domain all pass.
        assertNull(Validators.validateEmail("anna.de-vries+shop@mail.example.nl").error())
        // Whitespace alone counts as empty, so the required error is reported rather than the
        // format one.
        assertEquals(R.string.registration_email_error_required, Validators.validateEmail("  ").error())
        // A domain without a dot, and a space in place of the @, both get the format error.
        assertEquals(R.string.registration_email_error_email, Validators.validateEmail("anna@example").error())
        assertEquals(R.string.registration_email_error_email, Validators.validateEmail("anna example.com").error())
    }

    @Test
    fun `password needs eight characters without spaces, a letter and a digit or symbol`() {
        assertNull(Validators.validatePassword("Welkom123").error())
        // Eight characters is enough, and two symbols can take the place of a digit; lowercase
        // letters alone satisfy the letter rule.
        assertNull(Validators.validatePassword("welkom!!").error())
        assertEquals(R.string.registration_password_validation_minimum_length_requirement, Validators.validatePassword("Welk12").error())
        // Ten characters with a space still report the length error, so a space is refused under
        // that same message.
        assertEquals(R.string.registration_password_validation_minimum_length_requirement, Validators.validatePassword("Welkom 123").error())
        // All digits lack a letter and all letters lack a digit or symbol; each case has its own
        // message.
        assertEquals(R.string.registration_password_validation_minimum_one_letter_requirement, Validators.validatePassword("12345678").error())
        assertEquals(R.string.registration_password_validation_special_character_requirement, Validators.validatePassword("Welkomwelkom").error())
    }

    @Test
    fun `names take letters of any script, hyphens and apostrophes, nothing else`() {
        assertNull(Validators.validateFirstName("Anna").error())
        assertNull(Validators.validateFirstName("Jan-Willem").error())
        // Apostrophes and letters outside ASCII are accepted, as are hyphens in a first name.
        assertNull(Validators.validateSurname("d'Hondt").error())
        assertNull(Validators.validateSurname("Çelik").error())
        assertEquals(R.string.registration_firstname_error_required, Validators.validateFirstName(" ").error())
        // A single digit is enough to reject a first name.
        assertEquals(R.string.registration_firstname_error_badchars, Validators.validateFirstName("Anna2").error())
        assertEquals(R.string.registration_surname_error_badchars, Validators.validateSurname("de Vries!").error())
    }

    @Test
    fun `phone number is checked with its country code, and an empty one is reported as missing`() {
        // The national number is given without its leading zero, because the country code is
        // passed separately.
        assertNull(Validators.validatePhoneNumber("+31", "612345678").error())
        assertNull(Validators.validatePhoneNumber("+32", "470123456").error())
        // An empty number reports the required error; too few digits and letters both report the
        // invalid error.
        assertEquals(R.string.registration_phone_error_required, Validators.validatePhoneNumber("+31", "").error())
        assertEquals(R.string.registration_phone_error_invalid, Validators.validatePhoneNumber("+31", "1234").error())
        assertEquals(R.string.registration_phone_error_invalid, Validators.validatePhoneNumber("+31", "abc").error())
    }

    @Test
    fun `postal code follows the country, Dutch when none is given`() {
        // Builds the validator list for [mode], runs it on [code] and returns the id of the error,
        // or null.
        fun postal(mode: PostalCodeMode?, code: String) = Validators.postalCodeValidators(mode).validate(code).error()
        // A null mode accepts a Dutch postal code.
        assertNull(postal(null, "5611AB"))
        // The Dutch rule accepts a space between digits and letters, and lowercase letters.
        assertNull(postal(PostalCodeMode.DUTCH, "5611 ab"))
        assertNull(postal(PostalCodeMode.BELGIUM, "1000"))
        assertNull(postal(PostalCodeMode.GERMAN, "10115"))
        // Four digits is too short for a Dutch code but passes the Belgian rule; the German rule
        // needs five digits.
        assertEquals(R.string.registration_postalcode_error_incorrect, postal(PostalCodeMode.DUTCH, "5611"))
        assertEquals(R.string.registration_postalcode_error_incorrect, postal(PostalCodeMode.BELGIUM, "5611AB"))
        assertEquals(R.string.registration_postalcode_error_incorrect, postal(PostalCodeMode.GERMAN, "1000"))
        // Empty input reports the required error, not the incorrect one.
        assertEquals(R.string.registration_postalcode_error_required, postal(PostalCodeMode.DUTCH, ""))
    }

    @Test
    fun `address lookup needs postal code and house number, the full address also street and city`() {
        val lookup = AddressState(postalCode = "5611AB", houseNumber = "12")
        // A lookup needs only postal code and house number, so street and city may still be empty.
        assertEquals(emptyList<Int>(), lookup.validateLookup(PostalCodeMode.DUTCH))
        // The full address check lists the street error before the city error.
        assertEquals(listOf(R.string.registration_street_error_required, R.string.registration_city_error_required),
            lookup.validateAddress(PostalCodeMode.DUTCH))
        assertEquals(emptyList<Int>(), lookup.copy(street = "Stationsplein", city = "Eindhoven").validateAddress(PostalCodeMode.DUTCH))
        // Both lookup errors are collected, not only the first; a letter after the house number is
        // rejected.
        assertEquals(listOf(R.string.registration_postalcode_error_incorrect, R.string.registration_housenumber_error_incorrect),
            AddressState(postalCode = "56", houseNumber = "12a").validateLookup(PostalCodeMode.DUTCH))
    }

    @Test
    fun `typed address is tidied before it is checked`() {
        val typed = AddressState(postalCode = " 5611   AB ", houseNumber = " 12 ", street = " Stationsplein ", city = "Eindhoven ")
        // sanitize trims each field and shrinks an inner run of spaces to one space; the postal
        // code keeps its case and its single space.
        val clean = typed.sanitize()
        assertEquals(AddressState(postalCode = "5611 AB", houseNumber = "12", street = "Stationsplein", city = "Eindhoven"), clean)
        // The tidied state passes the full address check without further changes.
        assertEquals(emptyList<Int>(), clean.validateAddress(PostalCodeMode.DUTCH))
    }
}
