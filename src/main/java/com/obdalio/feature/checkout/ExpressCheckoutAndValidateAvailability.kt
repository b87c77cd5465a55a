/*
 * Fetches the one-click checkout result and sets the view model's checkout state from it: an empty
 * result leads to spending-limit validation, and a non-empty one to a verified express checkout.
 * It then advances with processNextStep. Only network exceptions among failures become an error
 * event.
 */
package com.obdalio.feature.checkout

import androidx.lifecycle.MutableLiveData
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult

suspend fun CheckoutViewModel.expressCheckoutAndValidateAvailability(loader: MutableLiveData<Boolean?>) {
    try {
        val result = checkoutRepository.getOneClickCheckout()
        (result as? CallResult.Success<OneClickCheckoutResult>)?.value?.let {
            when (it.isEmpty) {
                true -> {
                    checkoutState = CheckoutViewModel.CheckoutState.ValidateSpendingLimit
                }
                false -> {
                    checkoutState = CheckoutViewModel.CheckoutState.ExpressCheckoutPossibleVerified(it)
                }
            }
            // Runs only when the call succeeded with a non-null value, and only after the new
            // state has been assigned.
            processNextStep()
        }

        (result as? CallResult.Failure)?.exception?.let {
            if (it is NetworkException) {
                event.value =
                    CheckoutViewModel.CheckoutEvent.Error(it)

            }
        }
    } finally {
        // The loader is hidden whether the call succeeds or throws.
        loader.value = false
    }
}
