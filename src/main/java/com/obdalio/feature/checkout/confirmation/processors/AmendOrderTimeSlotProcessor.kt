/*
 * Amends an existing order's time slot through four operations: fetch the order's details, save
 * the updated order, and add or remove a service code. Each operation returns a cold Flow that
 * first emits Loading, checks its inputs, calls one OrderRepository method and emits Success with
 * the returned Order. A repository failure is thrown inside the flow so that it reaches the
 * chained logSuccess, logError and catch operators, and catch turns any thrown exception into an
 * Error emission. The whole chain runs on the injected coroutine context because flowOn is applied
 * last.
 */
package com.obdalio.feature.checkout.confirmation.processors

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.confirmation.mappers.AmendOrderTimeSlotMapper
import com.obdalio.feature.checkout.confirmation.mappers.OrderMapper
import com.obdalio.feature.checkout.confirmation.monitoring.AddServiceCodeToOrderLog
import com.obdalio.feature.checkout.confirmation.monitoring.AmendOrderConfirmationLogs
import com.obdalio.feature.checkout.confirmation.monitoring.OrderDetailsLog
import com.obdalio.feature.checkout.confirmation.monitoring.RemoveServiceCodeFromOrderLog
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.core.logError
import com.obdalio.network.core.logSuccess
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.QuantityUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * The coroutineContext defaults to Dispatchers.IO and only affects the upstream flow through
 * flowOn; collectors still receive values in their own context.
 */
class AmendOrderTimeSlotProcessor(
    private val orderRepository: OrderRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : OrderProcessor {

    override val mapper: OrderMapper get() = AmendOrderTimeSlotMapper

    /**
     * Unlike the other three operations, a null or empty product list does not stop the request;
     * it is sent as an empty list, and only a missing order id short-circuits. ageValidated is
     * always passed as true.
     */
    override suspend fun retrieveOrderDetails(
        fulfillmentType: FulfillmentType?,
        orderId: String?,
        products: List<OrderProductData>?,
        storeId: String?,
        bookingId: String?,
        address: Address?,
        verifyUnavailableProducts: Boolean,
    ): Flow<NetworkResult<Order>> {
        return flow {
            emit(NetworkResult.Loading)
            // A null or empty id emits Error with no throwable and completes without calling the
            // repository, so catch never sees an exception on this path.
            if (orderId.isNullOrEmpty()) {
                emit(NetworkResult.Error(null))
            } else {
                val orderProducts =
                    products?.map {
                        // Each OrderProductData becomes a minimal product holding only its id plus
                        // a blank Availability, with unit and amount moved into QuantityUnit. For
                        // example, id "A" with amount 2 becomes an OrderProduct whose quantity
                        // amount is 2, and its free-gift flag carries over as triggeredByFreeGift.
                        OrderProduct(
                            product = ProductListItemImpl(id = it.id, quantity = null, availability = Availability(""), topLevelCategory = null, brand = null),
                            quantity = QuantityUnit(unit = it.unit, amount = it.amount),
                            triggeredByFreeGift = it.isFreeGift,
                        )
                    } ?: emptyList()
                // A null storeId or bookingId is sent as an empty string rather than rejected.
                orderRepository.retrieveOrderDetails(
                    orderId = orderId,
                    products = orderProducts,
                    storeId = storeId.orEmpty(),
                    bookingId = bookingId.orEmpty(),
                    address = address,
                    ageValidated = true,
                ).let {
                    // The failure is thrown, not emitted, so that logError can record it with the
                    // OrderDetailsLog payload and catch can convert it into NetworkResult.Error.
                    when (it) {
                        is CallResult.Success -> emit(NetworkResult.Success(it.value))
                        is CallResult.Failure -> throw it.exception
                    }
                }
            }
        }.logSuccess(remoteLogger) { order ->
            OrderDetailsLog(order?.id.orEmpty())
        }.logError(remoteLogger, OrderDetailsLog(orderId ?: ""))
            .catch { e ->
                emit(NetworkResult.Error(e))
            }.flowOn(coroutineContext)
    }

    /**
     * The success log records both the products sent and the products in the returned order, so
     * request and response can be compared. The error log carries only the request side.
     */
    override suspend fun saveOrderDetails(
        deliveryAddress: Address?,
        fulfillmentType: FulfillmentType?,
        orderProducts: List<OrderProduct>?,
        orderId: String?,
        storeId: String?,
        bookingId: String?,
    ): Flow<NetworkResult<Order>> {
        return flow {
            emit(NetworkResult.Loading)
            // Both checks must pass: for example, orderId "123" with an empty product list still
            // emits Error(null) and skips updateOrder.
            if (orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty()) {
                emit(NetworkResult.Error(null))
            } else {
                // Only the id, products, store and booking are forwarded to updateOrder; a null
                // store or booking becomes an empty string.
                orderRepository.updateOrder(
                    orderId = orderId,
                    orderProducts = orderProducts,
                    storeId = storeId.orEmpty(),
                    bookingId = bookingId.orEmpty(),
                ).let {
                    when (it) {
                        is CallResult.Success -> emit(NetworkResult.Success(it.value))
                        is CallResult.Failure -> throw it.exception
                    }
                }
            }
        }.logSuccess(remoteLogger) { order ->
            AmendOrderConfirmationLogs(
                orderId = order?.id.orEmpty(),
                orderProductsRequest = orderProducts ?: emptyList(),
                orderProductsResponse = order?.orderProducts.orEmpty(),
                bookingId = bookingId ?: "",
                storeId = storeId ?: "",
            )
        }.logError(
            remoteLogger,
            AmendOrderConfirmationLogs(
                orderId = orderId ?: "",
                orderProductsRequest = orderProducts ?: emptyList(),
                storeId = storeId ?: "",
                bookingId = bookingId ?: "",
            ),
        ).catch { e ->
            emit(NetworkResult.Error(throwable = e))
        }.flowOn(coroutineContext)
    }

    /**
     * Shares the same validation, logging and error conversion as saveOrderDetails. A null
     * serviceCode is sent to the repository as an empty string, while both log payloads keep the
     * original nullable value.
     */
    override suspend fun addServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?,
    ): Flow<NetworkResult<Order>> {
        return flow {
            emit(NetworkResult.Loading)
            if (orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty()) {
                emit(NetworkResult.Error(null))
            } else {
                // deliveryAddress is forwarded as given and may be null; the repository decides
                // how a null address is handled.
                orderRepository.addVoucherToOrder(
                    orderId = orderId,
                    voucher = serviceCode.orEmpty(),
                    deliveryAddress = deliveryAddress,
                    orderProducts = orderProducts,
                ).let {
                    when (it) {
                        is CallResult.Success -> emit(NetworkResult.Success(it.value))
                        is CallResult.Failure -> throw it.exception
                    }
                }
            }
        }.logSuccess(remoteLogger) { _ ->
            AddServiceCodeToOrderLog(
                serviceCode = serviceCode,
                orderId = orderId ?: "",
            )
        }.logError(remoteLogger, AddServiceCodeToOrderLog(serviceCode, orderId ?: ""))
            .catch { e ->
                emit(NetworkResult.Error(throwable = e))
            }.flowOn(coroutineContext)
    }

    /**
     * Mirrors addServiceCode step for step, calling removeVoucherFromOrder and logging with
     * RemoveServiceCodeFromOrderLog instead.
     */
    override suspend fun removeServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?,
    ): Flow<NetworkResult<Order>> {
        return flow {
            emit(NetworkResult.Loading)
            // Removing a code from an order with no products is treated as invalid input and emits
            // Error(null) without any network call.
            if (orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty()) {
                emit(NetworkResult.Error(null))
            } else {
                orderRepository.removeVoucherFromOrder(
                    orderId = orderId,
                    voucher = serviceCode.orEmpty(),
                    deliveryAddress = deliveryAddress,
                    orderProducts = orderProducts,
                ).let {
                    // As in the other operations, throwing here routes the failure through
                    // logError before catch emits it as NetworkResult.Error with the original
                    // exception.
                    when (it) {
                        is CallResult.Success -> emit(NetworkResult.Success(it.value))
                        is CallResult.Failure -> throw it.exception
                    }
                }
            }
        }.logSuccess(remoteLogger) { _ ->
            RemoveServiceCodeFromOrderLog(
                serviceCode = serviceCode,
                orderId = orderId ?: "",
            )
        }.logError(remoteLogger, RemoveServiceCodeFromOrderLog(serviceCode, orderId ?: ""))
            .catch { e ->
                emit(NetworkResult.Error(throwable = e))
            }.flowOn(coroutineContext)
    }
}
