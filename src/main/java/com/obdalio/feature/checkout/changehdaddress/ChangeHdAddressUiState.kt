/*
 * Holds the address form's three text fields, per-field validation flags and progress and error
 * flags; the defaults describe an empty, idle form.
 */
package com.obdalio.feature.checkout.changehdaddress

data class ChangeHdAddressUiState(
    val postalCode: String = "",
    val houseNumber: String = "",
    val addressAdditionalInfo: String = "",
    val postalCodeValidationEnabled: Boolean = false,
    val houseNumberValidationEnabled: Boolean = false,
    val updateActionInProgress: Boolean = false,
    val showError: Boolean = false,
)
