/*
 * Checkout state that asks the after-sales repository whether to show the checkout survey and
 * emits an event for that choice instead of navigating.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Parcelize
class SurveyValidationState : CheckoutState(), KoinComponent {

    /**
     * Kept out of the parcel and resolved from Koin when the instance is constructed.
     */
    @IgnoredOnParcel
    private val afterSalesRepository: AfterSalesRepository = get()

    /**
     * Back here cancels, unlike the survey screen, where back completes.
     */
    override val backNavigationEvent: CheckoutEvent?
        get() = CheckoutEvent.OnCancel

    override suspend fun getOnEnterAction(): CheckoutAction {
        // Only a success whose data is true shows the survey; false or any non-success result
        // completes checkout and skips the survey.
        return CheckoutAction.Event(
            when (val result = afterSalesRepository.showCheckoutSurvey()) {
                is NetworkResult.Success -> if (result.data) CheckoutEvent.OnShowSurvey
                else CheckoutEvent.OnComplete

                else -> CheckoutEvent.OnComplete
            }
        )
    }
}
