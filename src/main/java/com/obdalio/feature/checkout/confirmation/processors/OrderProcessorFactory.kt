/*
 * Chooses which OrderProcessor handles a checkout by its CheckoutType, from four processors
 * injected once and reused on every call.
 */
package com.obdalio.feature.checkout.confirmation.processors

import com.obdalio.libraries.checkout.statemachine.models.CheckoutType

class OrderProcessorFactory(
    private val placeNewOrderProcessor: PlaceNewOrderProcessor,
    private val amendOrderProcessor: AmendOrderProcessor,
    private val orderDetailsProcessor: OrderDetailsProcessor,
    private val amendOrderTimeSlotProcessor: AmendOrderTimeSlotProcessor
) {
    /**
     * A null type, which is the default, and any type not listed below both fall back to
     * orderDetailsProcessor.
     */
    fun getOrderProcessor(checkoutType: CheckoutType? = null): OrderProcessor = when (checkoutType) {
        CheckoutType.CHECKOUT -> placeNewOrderProcessor
        CheckoutType.AMEND_ORDER -> amendOrderProcessor
        CheckoutType.UPDATE_ORDER_TIMESLOT -> amendOrderTimeSlotProcessor
        else -> orderDetailsProcessor
    }
}
