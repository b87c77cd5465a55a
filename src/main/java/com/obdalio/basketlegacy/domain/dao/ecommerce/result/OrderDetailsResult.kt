/*
 * Bundles an optional wrapped Order with mutable booking and store ids; getOrder returns the
 * wrapped Order, or null when no wrapper is set.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.InfoItem
import com.obdalio.services.order.dto.Order

data class OrderDetailsResult(
        private val order: InfoItem<Order>? = null,
        var bookingId: String? = null,
        var storeId: String? = null) {
    fun getOrder(): Order? = order?.data
}
