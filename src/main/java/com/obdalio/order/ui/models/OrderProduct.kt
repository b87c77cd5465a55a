/*
 * Holds one order line's display values as preformatted strings, plus an optional surcharge that
 * defaults to null.
 */
package com.obdalio.order.ui.models

data class OrderProduct(
    val quantity: String,
    val productImageUrl: String,
    val name: String,
    val quantityDescription: String,
    val hasDiscount: Boolean,
    val originalPrice: String,
    val displayPrice: String,
    val displayCents: String,
    val totalSurcharge: OrderProductSurcharge? = null
)
