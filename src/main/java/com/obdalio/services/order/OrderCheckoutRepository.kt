/*
 * Declares a checkout repository that exposes open orders and the time-slot reservation as
 * StateFlows for observers, alongside suspend fetch methods and a reset.
 */
package com.obdalio.services.order

import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Order

import kotlinx.coroutines.flow.StateFlow

interface OrderCheckoutRepository {

    val openOrders: StateFlow<List<Order>?>

    /**
     * Nullable at two levels: the flow value itself, and the TimeSlot inside the NetworkResult.
     */
    val reservation: StateFlow<NetworkResult<TimeSlot?>?>

    /**
     * Fetch the open orders of the user.
     */
    suspend fun fetchOpenOrders()

    suspend fun fetchReservation()

    fun reset()
}
