/*
 * Order record parsed from JSON by Moshi; every field except id, type and storeId has a default,
 * so a missing key becomes zero, null or UNKNOWN instead of failing the parse.
 */
package com.obdalio.services.order.dto

import com.obdalio.basketlegacy.domain.data.ecommerce.EarlyOrderConclusion
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.basketlegacy.domain.data.products.Prices
import com.obdalio.basketlegacy.mvvm.model.data.DeliveryCommunication
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter reads storeId from the JSON key "storeID"; delivery is the only var, so it
 * alone can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class OrderDetails(
    val id: String,
    val type: OrderDetails.Type,
    @Json(name = "storeID")
    val storeId: String,
    val basketId: String? = null,
    val numberOfBoxes: Int = 0,
    val created: Long = 0,
    val pickedUp: Long = 0,
    val prices: Prices? = null,
    val numberOfCrates: Long = 0,
    val numberOfPlasticBags: Long = 0,
    val status: Order.OrderStatus = Order.OrderStatus.UNKNOWN,
    val leftToPay: Price? = null,
    val orderDiscounts: List<Order.OrderDiscount>? = null,
    val productDiscounts: List<Order.OrderDiscount>? = null,
    val invalidDiscounts: List<Order.OrderDiscount>? = null,
    val payments: List<Order.Payment>? = null,
    val paymentMethod: PaymentMethod? = null,
    val excess: Long = 0,
    val earlyOrderConclusion: EarlyOrderConclusion? = null,
    val shipping: DeliveryCommunication? = null,
    var delivery: Order.Delivery? = null,
    val pickup: Order.Pickup? = null,
    val orderCutOffDate: Long? = null,
    val orderProducts: List<OrderProduct>? = null,
    val notInStockProducts: List<OrderProduct>? = null
) {
    /**
     * Each constant's value repeats its JSON name, so code can get the wire string back from the
     * enum.
     */
    enum class Type(val value: String) {
        /**
         * A JSON type of "collection" parses as PICKUP.
         */
        @Json(name = "collection")
        PICKUP("collection"),
        /**
         * A JSON type of "homeDelivery" parses as DELIVERY.
         */
        @Json(name = "homeDelivery")
        DELIVERY("homeDelivery")
    }
}
