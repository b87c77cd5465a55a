/*
 * Declares a state flow holding an order response, alongside a suspending fetch of the relevant
 * order.
 */
package com.obdalio.services.order.relevantorder

import com.obdalio.services.order.amendorder.repository.OrderResponse

import kotlinx.coroutines.flow.StateFlow

interface RelevantOrderRepository {
    val orderResponse: StateFlow<OrderResponse>
    suspend fun fetchRelevantOrder()
}
