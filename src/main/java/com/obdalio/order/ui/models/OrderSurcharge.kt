/*
 * Pairs a surcharge's price string and type with a list of its products.
 */
package com.obdalio.order.ui.models

data class OrderSurcharge(
    val price: String,
    val type: OrderSurchargeType,
    val products: List<OrderSurchargeProduct>
)
