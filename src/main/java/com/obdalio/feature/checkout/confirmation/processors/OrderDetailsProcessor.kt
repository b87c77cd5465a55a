/*
 * Wraps the order repository's fetch, amend and voucher calls in cold flows that emit progress,
 * success or error states for the checkout confirmation screen. Each method checks its inputs,
 * calls one repository method, and maps a success into NetworkResult.Success. A failure is
 * rethrown so that it passes the remote-logging operators and is then turned into
 * NetworkResult.Error by catch. The flow's body and logging run on the injected context, and
 * nothing is fetched until a collector subscribes.
 */
package com.obdalio.feature.checkout.confirmation.processors

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.confirmation.mappers.OrderDetailsMapper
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

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The context defaults to Dispatchers.IO; passing another context, such as a test dispatcher,
 * moves the repository calls and logging onto it.
 */
class OrderDetailsProcessor(
    private val orderRepository: OrderRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : OrderProcessor {
    /**
     * Only orderId is read here; the other arguments are accepted to match the interface
     * signature.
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
        // The order is fixed: Loading first, then exactly one Success or Error.
        return flow {
            emit(NetworkResult.Loading)
            when {
                // A null or empty id emits Error(null) without reaching the repository. For
                // orderId = "" the collector sees Loading and then Error(null), and no log record
                // is built from an exception.
                orderId.isNullOrEmpty() -> emit(NetworkResult.Error(null))
                else -> when (val orderResponse = orderRepository.retrieveOrderDetails(orderId)) {
                    is CallResult.Success -> emit(NetworkResult.Success(orderResponse.value))
                    is CallResult.Failure -> throw orderResponse.exception
                }
            }
        }.logSuccess(remoteLogger) {
            // The success log takes the id from the returned order, not from the request. A null
            // value gives an empty id.
            OrderDetailsLog(it?.id.orEmpty())
        }.logError(remoteLogger, OrderDetailsLog(orderId ?: ""))
            .catch { e ->
                emit(NetworkResult.Error(e))
            }.flowOn(coroutineContext)
    }

    /**
     * storeId and bookingId may be null; they reach updateOrder as empty strings.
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
            when {
                // Both guards must pass. An empty product list is rejected just like a missing id,
                // so a request with orderId "A1" and no products gives Loading and then
                // Error(null).
                orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty() -> emit(NetworkResult.Error(null))
                else -> when (val orderResponse =
                    orderRepository.updateOrder(
                        orderId = orderId,
                        orderProducts = orderProducts,
                        storeId = storeId.orEmpty(),
                        bookingId = bookingId.orEmpty()
                    )) {
                    is CallResult.Success -> emit(NetworkResult.Success(orderResponse.value))
                    is CallResult.Failure -> throw orderResponse.exception
                }
            }
        }.logSuccess(remoteLogger) {
            // The success record holds the requested products next to the products in the
            // response, so the two lists can be compared later. The failure record below has only
            // the request side.
            AmendOrderConfirmationLogs(
                it?.id.orEmpty(),
                orderProductsRequest = orderProducts ?: listOf(),
                orderProductsResponse = it?.orderProducts.orEmpty(),
                storeId = storeId ?: "",
                bookingId = bookingId ?: ""
            )
        }.logError(
            remoteLogger,
            monitoringInfo = AmendOrderConfirmationLogs(
                orderId ?: "",
                orderProducts ?: listOf(),
                storeId = storeId ?: "",
                bookingId = bookingId ?: ""
            )
        ).catch { e -> emit(NetworkResult.Error(e)) }.flowOn(coroutineContext)
    }

    /**
     * A null serviceCode is sent to the repository as an empty voucher, while both log records
     * keep the raw nullable value.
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
            when {
                // These are the same guards as saveOrderDetails. The voucher itself is not
                // checked, so an empty code still reaches addVoucherToOrder.
                orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty() -> emit(NetworkResult.Error(null))
                else -> when (val orderResponse =
                    orderRepository.addVoucherToOrder(
                        orderId = orderId,
                        voucher = serviceCode.orEmpty(),
                        deliveryAddress = deliveryAddress,
                        orderProducts = orderProducts
                    )) {
                    is CallResult.Success -> emit(NetworkResult.Success(orderResponse.value))
                    is CallResult.Failure -> throw orderResponse.exception
                }
            }
        }.logSuccess(remoteLogger) {
            // The success and failure records are built from the same request fields, so a log
            // entry looks the same whichever way the call ends.
            AddServiceCodeToOrderLog(
                serviceCode,
                orderId ?: ""
            )
        }.logError(
            remoteLogger,
            monitoringInfo = AddServiceCodeToOrderLog(
                serviceCode,
                orderId ?: ""
            )
        ).catch { e -> emit(NetworkResult.Error(e)) }.flowOn(coroutineContext)
    }

    /**
     * This mirrors addServiceCode but calls removeVoucherFromOrder and logs with
     * RemoveServiceCodeFromOrderLog.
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
            when {
                // A failed call throws here instead of emitting. This lets the logError operator
                // downstream see the exception before catch turns it into Error(e).
                orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty() -> emit(NetworkResult.Error(null))
                else -> when (val orderResponse =
                    orderRepository.removeVoucherFromOrder(
                        orderId = orderId,
                        voucher = serviceCode.orEmpty(),
                        deliveryAddress = deliveryAddress,
                        orderProducts = orderProducts
                    )) {
                    is CallResult.Success -> emit(NetworkResult.Success(orderResponse.value))
                    is CallResult.Failure -> throw orderResponse.exception
                }
            }
        }.logSuccess(remoteLogger) { RemoveServiceCodeFromOrderLog(serviceCode, orderId ?: "") }.logError(
            remoteLogger,
            monitoringInfo = RemoveServiceCodeFromOrderLog(
                serviceCode,
                orderId ?: ""
            )
        ).catch { e -> emit(NetworkResult.Error(e)) }.flowOn(coroutineContext)
    }

    /**
     * This getter returns the shared OrderDetailsMapper object on every read; callers use it
     * through the OrderProcessor interface.
     */
    override val mapper: OrderMapper
        get() {
            return OrderDetailsMapper
        }

}
