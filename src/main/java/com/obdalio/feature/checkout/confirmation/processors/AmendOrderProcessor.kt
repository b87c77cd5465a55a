/*
 * Supports amending an order that has already been placed. One method reads the order totals for
 * the locally saved products, and three methods send product or service-code changes through the
 * order repository. Each method returns a cold flow that emits Loading first and then one Success
 * or Error. Repository failures are thrown, and the trailing catch turns them into an Error. Every
 * flow sends a remote log entry through logSuccess or logError and runs on the injected coroutine
 * context, which defaults to Dispatchers.IO.
 */
package com.obdalio.feature.checkout.confirmation.processors

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.confirmation.mappers.AmendOrderMapper
import com.obdalio.feature.checkout.confirmation.mappers.OrderMapper
import com.obdalio.feature.checkout.confirmation.monitoring.AddServiceCodeToOrderLog
import com.obdalio.feature.checkout.confirmation.monitoring.AmendOrderConfirmationLogs
import com.obdalio.feature.checkout.confirmation.monitoring.AmendOrderDetailsLog
import com.obdalio.feature.checkout.confirmation.monitoring.RemoveServiceCodeFromOrderLog
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.core.logError
import com.obdalio.network.core.logSuccess
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlin.coroutines.CoroutineContext

/**
 * orderRepository is internal, unlike the other dependencies, so other code in the same module can
 * reach it.
 */
class AmendOrderProcessor(
    internal val orderRepository: OrderRepository,
    private val amendOrderRepository: AmendOrderRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : OrderProcessor {

    /**
     * Every parameter except orderId is ignored. The order comes only from the amend-order
     * repository's locally saved products, and orderId is used only to label the error log.
     */
    override suspend fun retrieveOrderDetails(
        fulfillmentType: FulfillmentType?,
        orderId: String?,
        products: List<OrderProductData>?,
        storeId: String?,
        bookingId: String?,
        address: Address?,
        verifyUnavailableProducts: Boolean
    ): Flow<NetworkResult<Order>> = flow<NetworkResult<Order>> {
        // Loading is emitted before any repository call, so a collector sees it even when the call
        // fails.
        emit(NetworkResult.Loading)

        // A Success or Error result is rewrapped as a NetworkResult of Order. Any other result
        // subtype becomes Error(null), so the flow always ends on a terminal state.
        when (val amendOrderFetched = amendOrderRepository.retrieveOrderTotalsWithLocalSavedProducts()) {
            is NetworkResult.Success -> {
                NetworkResult.Success(amendOrderFetched.data)
            }
            is NetworkResult.Error -> NetworkResult.Error(amendOrderFetched.throwable)
            else -> NetworkResult.Error(null)
        }.let { fetched: NetworkResult<Order> -> emit(fetched) }

    }.logSuccess(remoteLogger) { amendOrder ->
        AmendOrderDetailsLog(amendOrder?.id.orEmpty(), amendOrder?.orderProducts.orEmpty())
    }.logError(remoteLogger, AmendOrderDetailsLog(orderId ?: "")).catch { cause ->
        emit(NetworkResult.Error(cause))
    }.flowOn(coroutineContext)


    override suspend fun saveOrderDetails(
        deliveryAddress: Address?,
        fulfillmentType: FulfillmentType?,
        orderProducts: List<OrderProduct>?,
        orderId: String?,
        storeId: String?,
        bookingId: String?
    ): Flow<NetworkResult<Order>> = flow {
        emit(NetworkResult.Loading)

        // Both orderId and the product list must be non-empty. For example, an orderId of "" emits
        // Error(null) and skips updateOrder. The early return also lets the compiler treat both
        // values as non-null below.
        if (orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty()) {
            emit(NetworkResult.Error(null))
            return@flow
        }

        // A null storeId or bookingId is sent as an empty string.
        when (val result = orderRepository.updateOrder(orderId, orderProducts, storeId.orEmpty(), bookingId.orEmpty())) {
            is CallResult.Failure -> {
                // This exception is not emitted here. It propagates up the operator chain to
                // catch, which emits it as NetworkResult.Error(cause).
                throw result.exception
            }
            is CallResult.Success -> {
                emit(NetworkResult.Success(result.value))
            }
        }
    }.logSuccess(remoteLogger) { order ->
        AmendOrderConfirmationLogs(
            orderId = order?.id.orEmpty(),
            orderProductsRequest = orderProducts ?: emptyList(),
            orderProductsResponse = order?.orderProducts.orEmpty()
        )
    }.logError(remoteLogger, AmendOrderConfirmationLogs(orderId = orderId ?: "")).catch { cause: Throwable ->
        emit(NetworkResult.Error(cause))
    }.flowOn(coroutineContext)

    /**
     * This method applies a service code to the order through addVoucherToOrder. fulfillmentType
     * is not used, and the null and empty checks on orderId and orderProducts match those in
     * saveOrderDetails.
     */
    override suspend fun addServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?
    ): Flow<NetworkResult<Order>> = flow {
        emit(NetworkResult.Loading)

        if (orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty()) {
            emit(NetworkResult.Error(null))
            return@flow
        }

        // A null serviceCode is sent as an empty string. deliveryAddress is passed through as it
        // is, including when it is null.
        when (val result = orderRepository.addVoucherToOrder(orderId, serviceCode.orEmpty(), deliveryAddress, orderProducts.orEmpty())) {
            is CallResult.Failure -> {
                throw result.exception
            }
            is CallResult.Success -> {
                emit(NetworkResult.Success(result.value))
            }
        }
    }.logSuccess(remoteLogger) { order -> AddServiceCodeToOrderLog(serviceCode = serviceCode, orderId = orderId ?: "") }
        .logError(remoteLogger, AddServiceCodeToOrderLog(serviceCode = serviceCode, orderId = orderId ?: ""))
        .catch { cause: Throwable -> emit(NetworkResult.Error(cause)) }
        .flowOn(coroutineContext)

    /**
     * This method mirrors addServiceCode but calls removeVoucherFromOrder. It uses the same guard,
     * the same mapping of a failure to a thrown exception, and a matching log entry for success
     * and for error.
     */
    override suspend fun removeServiceCode(
        serviceCode: String?,
        fulfillmentType: FulfillmentType?,
        deliveryAddress: Address?,
        orderId: String?,
        orderProducts: List<OrderProduct>?
    ): Flow<NetworkResult<Order>> = flow {
        emit(NetworkResult.Loading)

        if (orderId.isNullOrEmpty() || orderProducts.isNullOrEmpty()) {
            emit(NetworkResult.Error(null))
            return@flow
        }

        when (val result = orderRepository.removeVoucherFromOrder(orderId, serviceCode.orEmpty(), deliveryAddress, orderProducts.orEmpty())) {
            is CallResult.Failure -> throw result.exception
            is CallResult.Success -> {
                emit(NetworkResult.Success(result.value))
            }
        }
    }.logSuccess(remoteLogger) { order -> RemoveServiceCodeFromOrderLog(serviceCode, orderId ?: "") }
        .logError(remoteLogger, RemoveServiceCodeFromOrderLog(serviceCode, orderId ?: ""))
        .catch { cause: Throwable -> emit(NetworkResult.Error(cause)) }
        .flowOn(coroutineContext)

    /**
     * Each access returns the same AmendOrderMapper object, so every amend flow uses one mapper.
     */
    override val mapper: OrderMapper get() = AmendOrderMapper

}
