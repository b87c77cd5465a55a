/*
 * Runs the spending-limit check before checkout moves on. With no excess it sets the next state
 * and calls processNextStep; otherwise it posts an excess or error event. The loader flag is
 * cleared in every outcome.
 */
package com.obdalio.feature.checkout

import androidx.lifecycle.MutableLiveData

suspend fun CheckoutViewModel.checkSpendingLimitAndContinue(
    loader: MutableLiveData<Boolean>,
    checkoutStateForNextStep: CheckoutViewModel.CheckoutState
) {
    try {
        when (val result = spendingLimitValidator.getSpendingLimit(userMasterEmail)) {
            SpendingLimitValidator.SpendingLimitResult.SpendingLimitNotExceeded -> {
                // Only this branch advances checkoutState; the other two branches leave it
                // unchanged and stop the flow with an event.
                checkoutState = checkoutStateForNextStep
                processNextStep()
            }
            is SpendingLimitValidator.SpendingLimitResult.SpendingLimitExceeded -> {
                event.value =
                    CheckoutViewModel.CheckoutEvent.SpendingLimitExcess(
                        result.spendingLimitExcess,
                        result.masterEmail
                    )
            }
            is SpendingLimitValidator.SpendingLimitResult.SpendingLimitError -> {
                event.value = CheckoutViewModel.CheckoutEvent.Error(result.error)
            }
        }
    } finally {
        // The finally block resets the loader even if getSpendingLimit or processNextStep throws,
        // and the exception still propagates.
        loader.value = false
    }
}
