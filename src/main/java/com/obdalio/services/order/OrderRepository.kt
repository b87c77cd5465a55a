package com.obdalio.services.order

import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.TimeSlotsRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.dto.CalculatePricesResponse
import com.obdalio.services.order.dto.DeliveryAddressInfo
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.OrdersResult
import com.obdalio.services.order.dto.PlacedOrderResponse
import com.obdalio.services.order.dto.ShippingStatusResult
import com.obdalio.services.order.dto.UnavailableProduct
import com.obdalio.services.order.relevantorder.RelevantOrderRepository

import kotlin.Pair

/**
 * Implementations must also fulfil the relevant-order and time-slot contracts inherited here.
 */
interface OrderRepository : RelevantOrderRepository, TimeSlotsRepository {

    suspend fun cancelOrder(orderId: String): CallResult<Unit>

    /**
     * The order and its unavailable products come back in one result, so a failed call yields
     * neither.
     */
    suspend fun getCheckoutOrder(fulfillmentType: FulfillmentType): CallResult<Pair<Order, List<UnavailableProduct>>>

    /**
     * Gets the price details of an order
     *
     * @param customerId customer id
     * @param storeId store id
     * @param orderId order id
     * @param products products of the order
     */
    suspend fun retrieveOrderPrices(customerId: String, storeId: String, orderId: String, products: List<OrderProduct>?): CallResult<CalculatePricesResponse>

    /**
     * Retrieves the details of an already placed order
     *
     * @param orderId order id
     * @param products products of the order
     * @param storeId String store id
     * @param bookingId booking id
     * @return the details of an order
     */
    suspend fun retrieveOrderDetails(orderId: String, products: List<OrderProduct>?, storeId: String, bookingId: String, address: Address?, ageValidated: Boolean = false): CallResult<Order>

    /**
     * Gets the details of an order
     *
     * @param orderId order id
     * @return the details of an order
     */
    suspend fun retrieveOrderDetails(orderId: String): CallResult<Order>

    /**
     * Address info is optional here, and the service also has a purchase overload that takes no
     * address.
     */
    suspend fun placeOrder(deliveryAddressInfo: DeliveryAddressInfo? = null): CallResult<PlacedOrderResponse>

    /**
     * Offset and count page through orders; a null status matches the service default, which
     * Retrofit leaves out of the query.
     */
    suspend fun getAllOrders(offset: Int, count: Int, status: String? = null): CallResult<OrdersResult>

    /**
     * Unlike OrderCheckoutRepository.fetchOpenOrders, which returns Unit, this hands the result to
     * the caller.
     */
    suspend fun fetchOpenOrders(): CallResult<OrdersResult>

    suspend fun fetchCompletedOrders(): CallResult<OrdersResult>

    suspend fun getShippingStatus(orderId: String): CallResult<ShippingStatusResult>

    suspend fun updateOrder(orderId: String, orderProducts: List<OrderProduct>, storeId: String, bookingId: String): CallResult<Order>

    suspend fun addVoucherToOrder(orderId: String, voucher: String, deliveryAddress: Address?, orderProducts: List<OrderProduct>): CallResult<Order>

    suspend fun removeVoucherFromOrder(orderId: String, voucher: String, deliveryAddress: Address?, orderProducts: List<OrderProduct>): CallResult<Order>

    /**
     * Basket variants are keyed by fulfillment type, not by order id.
     */
    suspend fun addVoucherToBasket(voucher: String, fulfillmentType: FulfillmentType): CallResult<Order>

    suspend fun removeVoucherFromBasket(voucher: String, fulfillmentType: FulfillmentType): CallResult<Order>
}
