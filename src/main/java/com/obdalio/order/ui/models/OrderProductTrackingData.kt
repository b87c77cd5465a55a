/*
 * Holds one product's tracking values, with prices as Double and quantity and position as Int
 * rather than display strings.
 */
package com.obdalio.order.ui.models

data class OrderProductTrackingData(
    //product
    val id: String,
    val name: String,
    val category: String,
    val variant: String,
    val price: Double,
    val currency: String,
    val quantity: Int,
    val quantityType: String,
    val isAvailable: Boolean,
    val originalPrice: Double,
    val position: Int,
    val stickers: String,
    val tags: String,
    val brand: String
)
