/*
 * Keeps an address form's state in a StateFlow that the UI updates through setters, and looks up
 * the address once the postal code and house number pass their validators. The verify calls and
 * lookupProfile switch on the flags for showing field errors, and only clear switches them off
 * again. lookupProfile sets the progress and error flags in uiState and sends the result through
 * the returned flow.
 */
package com.obdalio.feature.checkout.changehdaddress

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.validation.DutchPostalCodeValidator
import com.obdalio.base.validation.RequiredValidator
import com.obdalio.base.validation.TextInputValidator
import com.obdalio.base.validation.isOk
import com.obdalio.base.validation.validate
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Key under which the looked-up postal code is attached to the success log entry.
 */
private const val POSTAL_CODE = "postalCode"

private const val UPDATE_ADDRESS_SUCCESS = "UPDATE_ADDRESS_SUCCESS"

private const val UPDATE_ADDRESS_ERROR = "UPDATE_ADDRESS_ERROR"

class ChangeHdAddressViewModel(
    private val accountRepository: AccountRepository,
    private val remoteLogger: RemoteLogger
) : CoroutineBaseViewModel() {

    private val _uiState = MutableStateFlow(ChangeHdAddressUiState())
    internal val uiState: StateFlow<ChangeHdAddressUiState> = _uiState.asStateFlow()

    /**
     * Order matters for reporting: an empty value fails RequiredValidator before the Dutch format
     * check runs, and both share one message.
     */
    val postalCodeValidators: List<TextInputValidator> = listOf(
        RequiredValidator(R.string.loginRegistration_label_postcodeError),
        DutchPostalCodeValidator(R.string.loginRegistration_label_postcodeError)
    )
    val houseNumberValidators = listOf(
        RequiredValidator(R.string.loginRegistration_label_houseNumberError)
    )

    /**
     * Recomputed on every read from the current state, so it always checks the latest setter
     * values.
     */
    private val isFormValid: Boolean
        get() = postalCodeValidators.validate(_uiState.value.postalCode).isOk &&
                houseNumberValidators.validate(_uiState.value.houseNumber).isOk

    fun setPostalCode(postalCode: String)  {
        // Only stores the text; no validation runs until isFormValid is read.
        _uiState.value = _uiState.value.copy(postalCode = postalCode)
    }

    fun setHouseNumber(houseNumber: String) {
        _uiState.value = _uiState.value.copy(houseNumber = houseNumber)
    }

    fun setAddressAdditionalInfo(addressAdditionalInfo: String) {
        _uiState.value = _uiState.value.copy(addressAdditionalInfo = addressAdditionalInfo)
    }

    fun onDismissErrorDialog() {
        _uiState.value = _uiState.value.copy(showError = false)
    }

    fun verifyPostalCode() {
        _uiState.value = _uiState.value.copy(postalCodeValidationEnabled = true)
    }

    fun verifyHouseNumber() {
        _uiState.value = _uiState.value.copy(houseNumberValidationEnabled = true)
    }

    fun clear() {
        // Replaces the whole state with defaults, including the validation flags.
        _uiState.update { ChangeHdAddressUiState() }
    }

    // Emits the looked-up address, or null when the form is invalid or the lookup fails
    fun lookupProfile(): Flow<Address?> = channelFlow {
        // Both flags go on before the check so every invalid field shows its error, even one the
        // user never touched.
        _uiState.value = _uiState.value.copy(postalCodeValidationEnabled = true, houseNumberValidationEnabled = true)

        if (isFormValid) {
            _uiState.value = _uiState.value.copy(updateActionInProgress = true)
            // Launching in the channelFlow's scope lets send suspend until the collector takes the
            // value.
            launch {
                val result = accountRepository.lookupAddress(
                    _uiState.value.postalCode,
                    _uiState.value.houseNumber,
                    _uiState.value.addressAdditionalInfo.takeUnless { it.isBlank() }
                )
                // The two branches test Success and Failure separately; a Success holding null or
                // any other result type runs neither.
                val address = if (result is CallResult.Success) result.value else null
                if (address != null) {
                    remoteLogger.logInfo(UPDATE_ADDRESS_SUCCESS, null, mapOf(POSTAL_CODE to address.postalCode))
                    _uiState.value = _uiState.value.copy(updateActionInProgress = false)
                    // The addition from the response is replaced by the form's non-blank extra
                    // info, read again from the state.
                    send(address.copy(houseNumberAddition = _uiState.value.addressAdditionalInfo.takeUnless { it.isBlank() }))
                }
                val exception = if (result is CallResult.Failure) result.exception else null
                if (exception != null) {
                    remoteLogger.logInfo(UPDATE_ADDRESS_ERROR, exception)
                    // showError stays true until onDismissErrorDialog or clear.
                    _uiState.value = _uiState.value.copy(updateActionInProgress = false, showError = true)
                    send(null)
                }
            }
        } else {
            send(null)
        }
    }
}
