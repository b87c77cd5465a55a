/*
 * Pairs a surcharge's preformatted price string with its surcharge type.
 */
package com.obdalio.order.ui.models

data class OrderProductSurcharge(
    val price: String,
    val type: OrderSurchargeType
)
