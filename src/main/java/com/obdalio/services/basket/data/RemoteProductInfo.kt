/*
 * Groups product details from a remote source for one SKU: optional prices, an availability and a
 * quantity unit.
 */
package com.obdalio.services.basket.data

import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit

data class RemoteProductInfo(
    val sku: String,
    val prices: ProductPrices?,
    val availability: Availability,
    val quantity: QuantityUnit
)
