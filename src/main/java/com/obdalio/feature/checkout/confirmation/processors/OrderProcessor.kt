/*
 * Declares the order operations the checkout confirmation flow can run through one implementation:
 * save the order, add or remove a service code, and load order details. Each call returns a Flow
 * of NetworkResult<Order>, which callers collect to follow loading, success and error states.
 * Every input is nullable, so each implementation decides which missing values make a call fail.
 */
package com.obdalio.feature.checkout.confirmation.processors

import com.obdalio.feature.checkout.confirmation.mappers.OrderMapper
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import kotlinx.coroutines.flow.Flow

interface OrderProcessor {

    /**
     * Each implementation exposes its own mapper alongside the operations.
     */
    val mapper: OrderMapper

    suspend fun saveOrderDetails(
        deliveryAddress: Address?,
        fulfillmentType: FulfillmentType?,
        orderProducts: List<OrderProduct>?,
        orderId: String?,
        storeId: String?,
        bookingId: String?
    ): Flow<NetworkResult<Order>>

    suspend fun addServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?
    ): Flow<NetworkResult<Order>>

    suspend fun removeServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?
    ): Flow<NetworkResult<Order>>

    suspend fun retrieveOrderDetails(
        fulfillmentType: FulfillmentType?,
        orderId: String?,
        products: List<OrderProductData>?,
        storeId: String?,
        bookingId: String?,
        address: Address?,
        verifyUnavailableProducts: Boolean
    ): Flow<NetworkResult<Order>>
}
