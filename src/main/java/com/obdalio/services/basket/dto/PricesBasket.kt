/*
 * Holds a basket's price breakdown. The four totals default to an empty Price, and discount and
 * deposits default to null. JvmOverloads also gives Java callers constructors that leave out
 * trailing parameters.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricesBasket @JvmOverloads constructor(
    val total: Price = Price(),
    val gross: Price = Price(),
    val tax: Price = Price(),
    val shippingCosts: Price = Price(),
    val discount: Price? = null,
    val deposits: Price? = null) {
    // Shared instance with empty prices and no discount or deposits
    companion object {
        val DEFAULT = PricesBasket(
            total = Price(),
            gross = Price(),
            tax = Price(),
            shippingCosts = Price(),
            discount = null,
            deposits = null
        )
    }
}
