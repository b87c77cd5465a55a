package com.obdalio.services.order

import com.obdalio.services.order.dto.CalculatePricesRequest
import com.obdalio.services.order.dto.CalculatePricesResponse
import com.obdalio.services.order.dto.CheckoutOrderResponse
import com.obdalio.services.order.dto.CouponCode
import com.obdalio.services.order.dto.DeliveryAddressInfo
import com.obdalio.services.order.dto.OrderDetailsRequest
import com.obdalio.services.order.dto.OrderDetailsResponse
import com.obdalio.services.order.dto.OrdersResult
import com.obdalio.services.order.dto.PlacedOrderResponse
import com.obdalio.services.order.dto.ShippingStatusResult
import com.obdalio.services.order.dto.ValidateOrderRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface: paths are relative to the client's base URL, and each function returns an
 * unstarted Call that must be executed or enqueued.
 */
interface OrderService {

    /**
     * Deletes basket of a store for the user
     */
    @DELETE("basket")
    fun deleteBasket(@Query("store_id") storeId: String): Call<Unit>

    /**
     * Gets the order from the basket for the user
     * @param fulfillmentType
     */
    @GET("basket/checkout")
    fun getCheckoutOrder(@Query("fulfillment_type") fulfillmentType: String): Call<CheckoutOrderResponse>

    /**
     * Calculates prices of an order for a user
     * @param calculatePricesRequest information about the order to calculate price for
     * @return a response that contains information on the price
     */
    @POST("order/pricing")
    fun getOrderPricing(@Body calculatePricesRequest: CalculatePricesRequest): Call<CalculatePricesResponse>

    /**
     * Retrieves the details of an already placed order
     *
     * @param orderId order id
     * @return the details of an order
     */
    @GET("users/me/orders/{orderId}")
    fun getOrderDetails(@Path("orderId") orderId: String): Call<OrderDetailsResponse>

    /**
     * Retrieves the details of an already placed order
     *
     * @param orderId the order to retrieve
     * @param orderDetailsRequest Details request
     * @return the details of an order
     */
    @POST("users/me/orders/{orderId}")
    fun getOrderDetails(@Path("orderId") orderId: String, @Body orderDetailsRequest: OrderDetailsRequest?): Call<OrderDetailsResponse>

    @POST("users/me/orders/{orderId}/preview")
    fun getOrderDetailsWithPriceLines(@Path("orderId") orderId: String, @Body calculatePricesRequest: CalculatePricesRequest): Call<OrderDetailsResponse>

    /**
     * Place an order for the user
     * @param deliveryAddressInfo with the id of the selected address or the new address
     */
    @POST("users/me/orders/purchase")
    fun placeOrder(@Body deliveryAddressInfo: DeliveryAddressInfo): Call<PlacedOrderResponse>

    /**
     * Same endpoint as the overload above. A DeliveryAddressInfo argument resolves to that
     * overload, while no argument sends a bare Any() body, serialized by the converter.
     */
    @POST("users/me/orders/purchase")
    fun placeOrder(@Body deliveryAddressInfo: Any = Any()): Call<PlacedOrderResponse>

    /**
     * Place a request to retrieve all open orders
     * @param relevant should the provided orders be relevant?
     */
    @GET("users/me/orders")
    fun getRelevantOrdersOpenOrders(@Query("relevant") relevant: Boolean = true): Call<OrdersResult>

    /**
     * Place a request to retrieve all orders
     */
    @GET("users/me/orders")
    fun getAllOrders(@Query("offset") offset: Int = 0, @Query("count") count: Int = 3, @Query("status") status: String? = null): Call<OrdersResult>

    /**
     * Cancel order
     * @param orderId the order to cancel
     * @return Unit
     */
    @PUT("users/me/orders/{orderId}/cancel")
    fun cancelOrder(@Path("orderId") orderId: String): Call<Unit>

    /**
     * Get shipping status for order
     * @param orderId the order to get shipping status from
     * @return shipping status for the supplied order
     */
    @GET("users/me/orders/{orderId}/shipping-status")
    fun getShippingStatus(@Path("orderId") orderId: String): Call<ShippingStatusResult>

    /**
     * A null orderId makes Retrofit throw when the Call is built, since path values must not be
     * null.
     */
    @PUT("users/me/orders/{orderId}")
    fun updateOrder(@Path("orderId") orderId: String?, @Body orderDetailsRequest: OrderDetailsRequest?): Call<OrderDetailsResponse>

    /**
     * Same POST path and body type as getOrderDetails; only the request contents tell the two
     * apart.
     */
    @POST("users/me/orders/{orderId}")
    fun addVoucherToOrder(@Path("orderId") orderId: String?, @Body orderDetailsRequest: OrderDetailsRequest?): Call<OrderDetailsResponse>

    /**
     * Returns Unit, so only the HTTP status carries the outcome.
     */
    @POST("users/me/orders/{orderId}/validate")
    fun validateOrder(@Path("orderId") orderId: String?, @Body validateOrderRequest: ValidateOrderRequest?): Call<Unit>

    @POST("basket/coupon")
    fun addVoucherToBasket(@Body couponCode: CouponCode?): Call<OrderDetailsResponse>

    /**
     * The voucher goes in the path, so Retrofit URL-encodes it; a null voucher throws like a null
     * orderId.
     */
    @DELETE("basket/coupon/{voucher}")
    fun removeVoucherFromBasket(@Path("voucher") voucher: String?, @Query("fulfillment_type") fulfillmentType: String): Call<OrderDetailsResponse>
}
