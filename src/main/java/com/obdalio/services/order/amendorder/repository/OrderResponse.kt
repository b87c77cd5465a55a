/*
 * States an order request can be in: Success carries the order and whether it is currently
 * amended, and Error carries the network failure.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.network.core.NetworkException
import com.obdalio.services.order.dto.Order

sealed class OrderResponse {
    object FetchAdditionalData : OrderResponse()
    object Idle : OrderResponse()
    object Loading : OrderResponse()
    data class Error(val networkException: NetworkException) : OrderResponse()
    data class Success(val order: Order, val currentlyAmended: Boolean) : OrderResponse()
}
