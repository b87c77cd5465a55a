/*
 * Bundles one form state snapshot with the validators for postal code and house number and the
 * callbacks for edits, focus loss, submit and error dismissal.
 */
package com.obdalio.feature.checkout.changehdaddress

import com.obdalio.base.validation.TextInputValidator

/**
 * As a data class, two models are equal only when the state, both lists and every lambda reference
 * match.
 */
internal data class ChangeHDAddressScreenModel(
    val screenState: ChangeHdAddressUiState,
    val postalCodeValidators: List<TextInputValidator>,
    val houseNumberValidators: List<TextInputValidator>,
    val onPostalCodeChanged: (String) -> Unit,
    val onHouseNumberChanged: (String) -> Unit,
    val onPostalCodeLoseFocus: () -> Unit,
    val oHouseNumberLoseFocus: () -> Unit,
    val onAdditionalAddressInfoChanged: (String) -> Unit,
    val onUpdateAddress: () -> Unit,
    val onDismissErrorDialog: () -> Unit,
)
