package com.obdalio.feature.basket.cta

import com.obdalio.services.order.dto.Order

/**
 * Counts default to -1, so a default state is never isEmpty and gets the default buttons.
 */
data class BasketState(
        val numberOfOrders: Int = -1,
        val numberOfBasketItems: Int = -1,
        val isSyncing: Boolean = true,
        val hasReservation: Boolean = false,
        val orderDate: String? = null,
        val order: Order? = null,
        val total: String? = null,
        val totalCents: String? = null
) {
    /**
     * Returns true if user has no basket items, no orders and no reservation
     */
    fun isEmpty() = numberOfBasketItems == 0 && numberOfOrders == 0 && !hasReservation
}
