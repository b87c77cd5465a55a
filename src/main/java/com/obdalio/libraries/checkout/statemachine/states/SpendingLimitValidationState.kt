/*
 * Checkout state that, on entry, asks the spending limit validator about the given master email
 * and turns the result into a state machine event rather than a navigation.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.models.SpendingLimitResult
import com.obdalio.libraries.checkout.spendinglimit.SpendingLimitValidator
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Parcelize
class SpendingLimitValidationState(
    private val masterEmail: String?
) : CheckoutState(), KoinComponent {

    /**
     * Resolved from Koin when the state is constructed, so a SpendingLimitValidator must be
     * registered before this state is created.
     */
    private val spendingLimitValidator: SpendingLimitValidator = get()

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Event(
            when (val spendingLimitResult = spendingLimitValidator.getSpendingLimit(masterEmail)) {
                // The when covers all three result types; the exceeded and error cases pass the
                // result object inside their events, while the not-exceeded case sends a plain
                // event.
                SpendingLimitResult.SpendingLimitNotExceeded -> CheckoutEvent.OnSpendingLimitNotExceeded
                is SpendingLimitResult.SpendingLimitExceeded -> CheckoutEvent.OnSpendingLimitExceeded(spendingLimitResult)
                is SpendingLimitResult.SpendingLimitError -> CheckoutEvent.OnSpendingLimitError(spendingLimitResult)
            }
        )
}
