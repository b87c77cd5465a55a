/*
 * Pairs a discount's title with its price, both kept as display strings.
 */
package com.obdalio.order.ui.models

data class OrderDiscount(
    val title: String,
    val price: String
)
