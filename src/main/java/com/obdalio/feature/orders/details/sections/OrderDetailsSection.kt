package com.obdalio.feature.orders.details.sections

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.order.dto.Order

/**
 * Base interface for order details sections.
 */
interface OrderDetailsSection {

    /**
     * Section item is visible if [order] meets certain conditions.
     */
    fun isVisible(order: Order): Boolean = true

    /**
     * Builds item to display within section for provided [order].
     */
    fun build(order: Order): ListItemViewModel
}
