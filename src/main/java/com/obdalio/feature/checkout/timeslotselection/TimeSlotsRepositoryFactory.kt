package com.obdalio.feature.checkout.timeslotselection

import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.TimeSlotsRepository
import com.obdalio.services.order.OrderRepository

class TimeSlotsRepositoryFactory(
    private val checkoutRepository: CheckoutRepository,
    private val orderRepository: OrderRepository
) {
    /**
     * Returns the order repository when an order id is given, otherwise the checkout repository.
     */
    fun getTimeSlotsRepository(orderId: String?): TimeSlotsRepository {
        // Only null selects the checkout repository; an empty string still counts as an order id
        // and returns the order repository.
        return when (orderId) {
            null -> {
                checkoutRepository
            }

            else -> {
                orderRepository
            }
        }
    }
}
