/*
 * Turns a product's unit price from an integer with two implied decimals into a BigDecimal, so 249
 * becomes 2.49 and a missing price gives 0.00.
 */
package com.obdalio.basketlegacy.analytics

import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit
import java.math.BigDecimal

object FirebaseUtil {

    fun calculateUnitPrice(product: ProductListItem): Double {
        return calculateUnitPrice(product, product.quantityOption).toDouble()
    }

    fun calculateUnitPrice(product: ProductListItem, quantity: QuantityUnit): BigDecimal {
        val priceWithoutCents = product.prices?.unitPrice?.price?.amount ?: 0L
        return BigDecimal.valueOf(priceWithoutCents, 2)
    }
}
