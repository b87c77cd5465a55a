/*
 * Drives an address edit screen for one address slot of a user profile, chosen by addressType,
 * moving from an entry step to a confirm step and then saving. A lookup turns a postal code and
 * house number into a pending address, shows it formatted and switches the state to CONFIRM.
 * Saving writes the pending or given address into the chosen slot of the shared profile object,
 * then sends the whole profile to the repository. On success it goes back, on failure it shows a
 * toast. A default save does nothing until a lookup has succeeded.
 */
package com.obdalio.myjumbo.profile.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.util.toFormattedString
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicomponent.views.showConfirmToast
import java.lang.ref.WeakReference

class EditAddressViewModel(
    private val addressType: AddressType,
    private val userProfile: UserProfile,
    private val accountRepository: AccountRepository
) : CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * Starts in ENTRY, and inEntry and inConfirm are derived from it, so only one of them is true
     * at a time.
     */
    private val state = MutableLiveData(ViewState.ENTRY)
    val inEntry: LiveData<Boolean> = state.map { it == ViewState.ENTRY }
    val inConfirm: LiveData<Boolean> = state.map { it == ViewState.CONFIRM }
    /**
     * Holds no value until updateCountryState is first called.
     */
    val notDutch = MutableLiveData<Boolean>()

    /**
     * The starting value is read from the chosen slot, and it is null when the invoice or delivery
     * part is absent.
     */
    val address = MutableLiveData<Address?>(
        when (addressType) {
            AddressType.PROFILE -> userProfile.address
            AddressType.INVOICE -> userProfile.invoice?.address
            AddressType.DELIVERY -> userProfile.delivery?.address
        }
    )

    /**
     * Only a successful lookup sets this, and it is the default input of saveAddress.
     */
    private var newAddress: Address? = null
    val addressString = MutableLiveData<String>()

    fun updateCountryState(countryCode: String) {
        // The check is case-sensitive: "NL" gives false, while "BE" or "nl" gives true.
        notDutch.value = countryCode != "NL"
    }

    fun lookupAddress(postalCode: String, houseNumber: String, houseNumberAddition: String) {
        launchWithLoader {
            val result = accountRepository.lookupAddress(postalCode, houseNumber)
            if (result is CallResult.Success) {
                // A success with a null value changes nothing, so the screen stays in ENTRY.
                result.value?.let {
                    // The lookup result does not carry the addition, so keep the one that was entered
                    newAddress = it.copy(houseNumberAddition = houseNumberAddition)
                    addressString.value = newAddress.toFormattedString()
                    state.value = ViewState.CONFIRM
                }
            }
            if (result is CallResult.Failure) {
                // A failure without an exception shows nothing.
                result.exception?.let { exception ->
                    navigate { fragment ->
                        val dialogFragment =
                            JumboErrorDialogOkFragment.newInstance(
                                ErrorInfo(
                                    fragment.requireActivity(),
                                    CafException(
                                        IceException.IceExceptionType.SERVER,
                                        exception
                                    )
                                )
                            ) { dialog, _ ->
                                dialog.dismiss()
                            }
                        // The dialog can only be closed through its button, which dismisses it.
                        dialogFragment.isCancelable = false
                        fragment.requireActivity().supportFragmentManager.beginTransaction()
                            .add(
                                dialogFragment,
                                "errordialog"
                            )
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    fun saveAddress(inputAddress: Address? = newAddress) {
        // A null input returns before the profile is touched or any call is made.
        val address = inputAddress ?: return
        when (addressType) {
            AddressType.PROFILE -> userProfile.address = address
            // If invoice or delivery is null, the assignment is skipped but the profile is still
            // sent.
            AddressType.INVOICE -> userProfile.invoice?.address = address
            AddressType.DELIVERY -> userProfile.delivery?.address = address
        }
        launchWithLoader {
            // The profile was already changed above, so after a failed call it still holds the new
            // address locally.
            val result = accountRepository.updateProfile(userProfile.getRegistrationInfoForUpdate())
            if (result is CallResult.Success && result.value != null) {
                // A success with a null value neither navigates nor shows a toast.
                navigate { WeakReference(it.activity).get()?.onBackPressedDispatcher?.onBackPressed() }
            }
            if (result is CallResult.Failure && result.exception != null) {
                navigate { it.showConfirmToast(Text.of(R.string.error_state_main_text)) }
            }
        }
    }

    enum class ViewState {
        ENTRY,
        CONFIRM
    }
}
