/*
 * Turns order, pricing, voucher, checkout and time-slot requests into calls on the two injected
 * services and returns each awaited reply as a CallResult. Most calls that return an order pull it
 * out of the reply's order.data, so callers get the Order itself rather than the reply wrapper.
 * The repository also holds one piece of shared state, the current relevant-order flow.
 * fetchRelevantOrder drives that flow through loading and a final state, and a successful
 * cancelOrder puts it back to idle.
 */
package com.obdalio.services.order

import com.obdalio.base.data.InfoItem
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.map
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.StoreTimeSlotsResult
import com.obdalio.services.checkout.storefinder.TimeSlotService
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.order.dto.CalculatePricesRequest
import com.obdalio.services.order.dto.CalculatePricesResponse
import com.obdalio.services.order.dto.CouponCode
import com.obdalio.services.order.dto.DeliveryAddressInfo
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderDetailsRequest
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.OrdersResult
import com.obdalio.services.order.dto.PlacedOrderResponse
import com.obdalio.services.order.dto.PriceLine
import com.obdalio.services.order.dto.ShippingStatusResult
import com.obdalio.services.order.dto.UnavailableProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Other methods are stateless pass-throughs, so only the orderResponse flow depends on the order
 * in which fetchRelevantOrder and cancelOrder are called.
 */
class OrderRepositoryImpl(
    private val orderService: OrderService,
    private val timeSlotService: TimeSlotService
) : OrderRepository {

    /**
     * Starts as Idle. It is written only by fetchRelevantOrder and cancelOrder, and collectors see
     * just the read-only view below.
     */
    private val _orderResponse = MutableStateFlow<OrderResponse>(OrderResponse.Idle)
    override val orderResponse: StateFlow<OrderResponse> = _orderResponse.asStateFlow()

    override suspend fun retrieveOrderDetails(orderId: String): CallResult<Order> {
        return orderService.getOrderDetails(orderId)
            .awaitBodyResult()
            .map { it.order.data }
    }

    /**
     * Products are always wrapped in an InfoItem, even when the list is null. The address is
     * wrapped only when present, so a null address leaves deliveryAddress null in the request.
     */
    override suspend fun retrieveOrderDetails(
        orderId: String,
        products: List<OrderProduct>?,
        storeId: String,
        bookingId: String,
        address: Address?,
        ageValidated: Boolean
    ): CallResult<Order> {
        return orderService.getOrderDetails(
            orderId = orderId,
            orderDetailsRequest = OrderDetailsRequest(
                orderProducts = InfoItem(data = products),
                storeId = storeId,
                bookingId = bookingId,
                deliveryAddress = address?.let { InfoItem(data = it) },
                ageValidated = ageValidated
            )
        ).awaitBodyResult()
            .map { it.order.data }

    }

    override suspend fun retrieveOrderPrices(
        customerId: String,
        storeId: String,
        orderId: String,
        products: List<OrderProduct>?
    ): CallResult<CalculatePricesResponse> {
        // Only the success value passes through; the pricing reply is returned as is, with no
        // unwrapping.
        return orderService.getOrderPricing(
            CalculatePricesRequest(
                customerId = customerId.orEmpty(),
                storeId = storeId.orEmpty(),
                orderId = orderId,
                lines = products?.map {
                    // The product id fills both lineId and sku, so a product "A1" with quantity 2
                    // becomes one line with lineId "A1", sku "A1" and quantity 2. A null product
                    // list sends null lines rather than an empty list.
                    PriceLine(
                        lineId = it.product.id,
                        quantity = it.quantity.amount,
                        sku = it.product.id,
                        unit = it.quantity.unit
                    )
                }
            )
        ).awaitBodyResult()
    }

    override suspend fun getShippingStatus(orderId: String): CallResult<ShippingStatusResult> {
        return orderService.getShippingStatus(orderId).awaitBodyResult()
    }

    override suspend fun updateOrder(
        orderId: String,
        orderProducts: List<OrderProduct>,
        storeId: String,
        bookingId: String
    ): CallResult<Order> {
        return orderService.updateOrder(
            orderId = orderId,
            orderDetailsRequest = OrderDetailsRequest(
                orderProducts = InfoItem(data = orderProducts),
                storeId = storeId,
                bookingId = bookingId
            )
        ).awaitBodyResult()
            .map { it.order.data }
    }

    override suspend fun cancelOrder(orderId: String): CallResult<Unit> {
        // apply hands back the same result. Only a non-null success value resets the shared flow
        // to Idle, and a failed cancel leaves the flow's current state in place.
        return orderService.cancelOrder(orderId = orderId).awaitBodyResult()
            .apply { this.getOrNull()?.let { _orderResponse.value = OrderResponse.Idle } }
    }

    /**
     * offset, count and status are forwarded unchanged. A null status is passed through as null.
     */
    override suspend fun getAllOrders(
        offset: Int,
        count: Int,
        status: String?
    ): CallResult<OrdersResult> {
        return orderService.getAllOrders(offset = offset, count = count, status = status)
            .awaitBodyResult()
    }

    override suspend fun fetchOpenOrders(): CallResult<OrdersResult> {
        // Only the status is given, so offset and count take whatever defaults the service call
        // declares.
        return orderService.getAllOrders(status = STATUS_EDITABLE).awaitBodyResult()
    }

    override suspend fun fetchCompletedOrders(): CallResult<OrdersResult> {
        return orderService.getAllOrders(status = STATUS_COMPLETED).awaitBodyResult()
    }

    override suspend fun addVoucherToBasket(
        voucher: String,
        fulfillmentType: FulfillmentType
    ): CallResult<Order> {
        return orderService.addVoucherToBasket(
            couponCode = CouponCode(
                couponCode = voucher,
                fulfillmentType = fulfillmentType.type
            )
        ).awaitBodyResult().map { data ->
            data.order.data
        }
    }

    override suspend fun removeVoucherFromBasket(
        voucher: String,
        fulfillmentType: FulfillmentType
    ): CallResult<Order> {
        return orderService.removeVoucherFromBasket(
            voucher = voucher,
            fulfillmentType = fulfillmentType.type
        ).awaitBodyResult().map { data ->
            data.order.data
        }
    }

    /**
     * The order and the products that can't be supplied come back together, so a caller needs one
     * request to show both.
     */
    override suspend fun getCheckoutOrder(fulfillmentType: FulfillmentType): CallResult<Pair<Order, List<UnavailableProduct>>> {
        return orderService.getCheckoutOrder(
            fulfillmentType = fulfillmentType.type
        ).awaitBodyResult()
            .map { data ->
                val order = data.order.data
                // A missing unavailable list becomes empty, so callers never receive null here.
                val unavailableProducts = data.unavailableProducts.orEmpty()
                order to unavailableProducts
            }
    }

    override suspend fun placeOrder(deliveryAddressInfo: DeliveryAddressInfo?): CallResult<PlacedOrderResponse> {
        // Without an address the service's default argument is used
        return if (deliveryAddressInfo != null) {
            orderService.placeOrder(deliveryAddressInfo).awaitBodyResult()
        } else {
            orderService.placeOrder().awaitBodyResult()
        }
    }

    override suspend fun fetchSlots(
        storeId: String,
        type: String,
        complexNumber: String,
        orderId: String?
    ): CallResult<StoreTimeSlotsResult> {
        // A non-null orderId picks the order's own slots and ignores storeId, type and
        // complexNumber. The store-based lookup runs only when orderId is null.
        return orderId?.let {
            timeSlotService.fetchOrderSlots(orderId).awaitBodyResult()
        } ?: timeSlotService.fetchSlots(
            storeId = storeId,
            type = type,
            complexNumber = complexNumber
        ).awaitBodyResult()
    }

    /**
     * Callers observe the outcome through orderResponse rather than a return value.
     */
    override suspend fun fetchRelevantOrder() {
        // Set before the request so collectors can show progress while the call is awaited.
        _orderResponse.value = OrderResponse.Loading
        orderService.getRelevantOrdersOpenOrders().awaitBodyResult().apply {
            // On success the first returned order becomes Success with the flag false. An empty
            // list yields FetchAdditionalData instead, so there is always a final state after
            // Loading.
            this.getOrNull()?.let { result ->
                _orderResponse.value = result.orders.data.firstOrNull()?.let {
                    OrderResponse.Success(it, false)
                } ?: OrderResponse.FetchAdditionalData
            }
            // Any failure is reported as a generic server error, and the original exception is not
            // kept in the flow.
            exceptionOrNull()?.let {
                _orderResponse.value =
                    OrderResponse.Error(NetworkException(ErrorCode.SERVER_ERROR))
            }
        }
    }

    override suspend fun addVoucherToOrder(
        orderId: String,
        voucher: String,
        deliveryAddress: Address?,
        orderProducts: List<OrderProduct>
    ): CallResult<Order> {
        // The voucher travels in addCoupon next to the current products and the optional address.
        // An absent address stays null, as in the details overload.
        return orderService.addVoucherToOrder(
            orderId = orderId,
            orderDetailsRequest = OrderDetailsRequest(
                addCoupon = voucher,
                deliveryAddress = deliveryAddress?.let { InfoItem(data = it) },
                orderProducts = InfoItem(data = orderProducts)
            )
        ).awaitBodyResult().map {
            it.order.data
        }
    }

    override suspend fun removeVoucherFromOrder(
        orderId: String,
        voucher: String,
        deliveryAddress: Address?,
        orderProducts: List<OrderProduct>
    ): CallResult<Order> {
        // Uses the same service call as addVoucherToOrder. The code is sent in removeCoupon rather
        // than addCoupon, and the other fields are built the same way.
        return orderService.addVoucherToOrder(
            orderId = orderId,
            orderDetailsRequest = OrderDetailsRequest(
                removeCoupon = voucher,
                deliveryAddress = deliveryAddress?.let { InfoItem(data = it) },
                orderProducts = InfoItem(data = orderProducts)
            )
        ).awaitBodyResult().map {
            it.order.data
        }
    }

    companion object {
        // orders status
        const val STATUS_COMPLETED = "picked_up"
        /**
         * Sent as the status filter by fetchOpenOrders.
         */
        const val STATUS_EDITABLE = "editable"
        const val STATUS_OPEN = "open"
    }

}
