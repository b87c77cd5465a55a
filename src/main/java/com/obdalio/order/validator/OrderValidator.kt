/*
 * Declares order validation that callers start or cancel and follow through events on a shared
 * flow, where each event is a state or the next screen to show.
 */
package com.obdalio.order.validator

import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.order.validator.unavailableproducts.UnavailableProduct
import kotlinx.coroutines.flow.SharedFlow

interface OrderValidator {

    val event: SharedFlow<Event>

    fun startOrderValidation()

    fun cancel()

    /**
     * A closed set of outcomes, so a when over Event can be exhaustive.
     */
    sealed class Event {
        object Loading : Event()

        data class NavigateToUnavailableProductsWarning(
            val unavailableProducts: List<UnavailableProduct>,
        ) : Event()

        data class SpendingLimitSurpassed(val amount: String) : Event()

        data class NavigateToAgeChecker(val validateBasketResult: ValidateBasketResult) : Event()

        object Continue : Event()

        object Error : Event()

        object Cancelled : Event()
    }
}
