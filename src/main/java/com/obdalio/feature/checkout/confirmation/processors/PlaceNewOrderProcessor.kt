/*
 * Runs checkout order operations against OrderRepository, each as a flow that emits Loading and
 * then a Success or an Error. Every method checks the fulfillment type, makes at most one
 * repository call, emits Success on CallResult.Success and throws on CallResult.Failure, so the
 * catch operator emits the exception as an Error. Each flow also reports to RemoteLogger via
 * logSuccess and logError and runs upstream on the injected context. Loading the order can instead
 * fail with UnavailableProductsException.
 */
package com.obdalio.feature.checkout.confirmation.processors

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.confirmation.mappers.OrderMapper
import com.obdalio.feature.checkout.confirmation.mappers.PlaceNewOrderMapper
import com.obdalio.feature.checkout.confirmation.monitoring.AddServiceCodeNewOrderLog
import com.obdalio.feature.checkout.confirmation.monitoring.GetOrderConfirmationLogs
import com.obdalio.feature.checkout.confirmation.monitoring.PurchaseLogs
import com.obdalio.feature.checkout.confirmation.monitoring.RemoveServiceCodeNewOrderLog
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.core.logError
import com.obdalio.network.core.logSuccess
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.DeliveryAddress
import com.obdalio.services.order.dto.DeliveryAddressInfo
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlaceNewOrderProcessor(
    private val orderRepository: OrderRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
): OrderProcessor {

    /**
     * PlaceNewOrderMapper is referenced as an object, so every access yields the same instance.
     */
    override val mapper: OrderMapper
        get() = PlaceNewOrderMapper

    override suspend fun retrieveOrderDetails(
        fulfillmentType: FulfillmentType?,
        orderId: String?,
        products: List<OrderProductData>?,
        storeId: String?,
        bookingId: String?,
        address: Address?,
        verifyUnavailableProducts: Boolean,
    ): Flow<NetworkResult<Order>> = flow {
        emit(NetworkResult.Loading)
        // Without a fulfillment type nothing can be queried, so the flow ends with an Error
        // carrying no cause.
        if (fulfillmentType == null) {
            emit(NetworkResult.Error(null))
            return@flow
        }
        when (val result = orderRepository.getCheckoutOrder(fulfillmentType)) {
            is CallResult.Success -> {
                val (order, unavailableProducts) = result.value

                // Unavailable products fail the call only when the caller asks for the check;
                // otherwise the order is emitted despite them.
                if (verifyUnavailableProducts && unavailableProducts.isNotEmpty()) {
                    // Keys by SKU, with a missing SKU becoming an empty key; duplicate keys keep
                    // the last product, and null availabilities are dropped, so the map can be
                    // empty while the Error is still emitted.
                    val unavailableProductsMap = unavailableProducts.associate {
                        Pair(it.sku.orEmpty(), it.availability)
                    }.filterNotNullValues()
                    emit(NetworkResult.Error(UnavailableProductsException(unavailableProductsMap)))
                } else {
                    emit(NetworkResult.Success(order))
                }
            }
            is CallResult.Failure -> throw result.exception
        }
    }.catch {
        // Comes before logSuccess and logError, so repository failures pass them as emitted Error
        // values; the other methods catch after logging instead.
        emit(NetworkResult.Error(it))
    }.logSuccess(remoteLogger) { GetOrderConfirmationLogs(it?.id.orEmpty(), it?.orderProducts.orEmpty()) }
        .logError(remoteLogger, GetOrderConfirmationLogs())
        .flowOn(coroutineContext)

    override suspend fun saveOrderDetails(
        deliveryAddress: Address?,
        fulfillmentType: FulfillmentType?,
        orderProducts: List<OrderProduct>?,
        orderId: String?,
        storeId: String?,
        bookingId: String?
    ): Flow<NetworkResult<Order>> = flow {
        emit(NetworkResult.Loading)
        when {
            // Home delivery cannot be placed without an address, so it fails at once; other
            // fulfillment types place the order even with a null address.
            fulfillmentType == FulfillmentType.HOME_DELIVERY && deliveryAddress == null -> emit(NetworkResult.Error(null))
            // Hands over this flow's collector so the helper emits from the same coroutine, as
            // Flow requires.
            fulfillmentType != null -> retrieveCheckoutOrder(this,  deliveryAddress, fulfillmentType)
            else -> emit(NetworkResult.Error(null))
        }
    }.logSuccess(remoteLogger) { PurchaseLogs(it?.id.orEmpty(), it?.orderProducts.orEmpty()) }
        .logError(remoteLogger, PurchaseLogs())
        .catch {
            // Because it sits after the logging operators, this also turns anything they throw
            // into an Error.
            emit(NetworkResult.Error(it))
        }.flowOn(coroutineContext)

    private suspend fun retrieveCheckoutOrder(collector: FlowCollector<NetworkResult<Order>>, deliveryAddress: Address?, fulfillmentType: FulfillmentType) {
        // A null address becomes a null DeliveryAddress; the fulfillment type is sent as its type
        // value.
        val deliveryAddressInfo = DeliveryAddressInfo(deliveryAddress?.let { DeliveryAddress(it) }, fulfillmentType.type)
        when (val result = orderRepository.placeOrder(deliveryAddressInfo)) {
            is CallResult.Success -> {
                collector.emit(NetworkResult.Success(result.value.order.data))
            }
            is CallResult.Failure -> throw result.exception
        }
    }

    override suspend fun addServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?
    ): Flow<NetworkResult<Order>> = flow{
        emit(NetworkResult.Loading)

        if (fulfillmentType == null) {
            emit(NetworkResult.Error(null))
            return@flow
        }
        // A null service code is sent as an empty string instead of failing the call.
        when(val result =  orderRepository.addVoucherToBasket(serviceCode.orEmpty(), fulfillmentType)) {
            is CallResult.Success -> {
                emit(NetworkResult.Success(result.value))
            }
            is CallResult.Failure -> {
                throw result.exception
            }
        }
    }.logSuccess(remoteLogger) {
        // Both logs carry the service code as passed, which may be null.
        AddServiceCodeNewOrderLog(serviceCode)
    }
        .logError(remoteLogger, AddServiceCodeNewOrderLog(serviceCode))
        .catch {
            emit(NetworkResult.Error(it))
        }.flowOn(coroutineContext)

    override suspend fun removeServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?
    ): Flow<NetworkResult<Order>> = flow{
        emit(NetworkResult.Loading)

        if (fulfillmentType == null) {
            emit(NetworkResult.Error(null))
            return@flow
        }
        // Same shape as addServiceCode, but removes the voucher from the basket.
        when(val result =  orderRepository.removeVoucherFromBasket(serviceCode.orEmpty(), fulfillmentType)) {
            is CallResult.Success -> {
                emit(NetworkResult.Success(result.value))
            }
            is CallResult.Failure -> {
                throw result.exception
            }
        }
    }.logSuccess(remoteLogger) {
        RemoveServiceCodeNewOrderLog(serviceCode)
    }
        .logError(remoteLogger, RemoveServiceCodeNewOrderLog(serviceCode))
        .catch {
            emit(NetworkResult.Error(it))
        }.flowOn(coroutineContext)
}

/**
 * Drops entries with null values and narrows the value type; for example, {a=X, b=null} becomes
 * {a=X}.
 */
private fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (key, value) ->
        value?.let { key to it }
    }.toMap()
