/*
 * Holds one product's title and price string within a surcharge.
 */
package com.obdalio.order.ui.models

data class OrderSurchargeProduct(
    val title: String,
    val price: String
)
