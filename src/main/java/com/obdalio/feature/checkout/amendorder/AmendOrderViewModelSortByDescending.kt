/*
 * Comparator over pairs of an order product and a flag, ranking each pair by whether the product's
 * quantity is over the maximum.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.services.order.dto.OrderProduct

// Orders products whose quantity exceeds the maximum first
class AmendOrderViewModelSortByDescending<T> : Comparator<T> {
    override fun compare(
        o1: T, o2: T
    ): Int {
        // Swapped arguments make true sort first: o1 over max and o2 not gives
        // compareValues(false, true) < 0.
        return compareValues(
            (o2 as Pair<OrderProduct, Boolean>).getOrderProduct().isQuantityOverMax(),
            (o1 as Pair<OrderProduct, Boolean>).getOrderProduct().isQuantityOverMax()
        )
    }
}
