/*
 * Holds the address form's field values and display flags as an immutable value; copies are made
 * to change it.
 */
package com.obdalio.onboarding.registration

data class AddressState(
    val countryCode: String = "NL",
    val postalCode: String = "",
    val houseNumber: String = "",
    val houseNumberAddition: String = "",
    val street: String = "",
    val city: String = "",
    val manualMode: Boolean = false,
    val showLookup: Boolean = false,
    val showLookupError: Boolean = false,
    val showErrors: Boolean = false
) {
    /**
     * True only when the country is NL, manual mode is off and no lookup is shown, e.g. "BE"
     * always gives false.
     */
    fun inLookup() = (countryCode == "NL" && !manualMode && !showLookup)
}
