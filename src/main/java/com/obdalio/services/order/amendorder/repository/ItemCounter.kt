/*
 * Adds up an item count over the non-deleted product items. A GRAMS item counts as one, and any
 * other item adds its quantity divided by its option's step size.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.storage.order.models.getAllProductItems

// Counts weighed products as one item, others by quantity steps
internal val ItemCounter = { items: List<LocalOrderItem> ->
    var total = 0
    val productItems = items.filterOutDeleted().getAllProductItems()
    productItems.forEach { item ->
        total += when (item.quantityType) {
            // For the other types, integer division truncates: quantity 5 with step size 2 adds 2.
            QuantityType.GRAMS -> 1
            else -> item.quantityAmount / item.quantityOption.stepSize
        }
    }
    total
}
