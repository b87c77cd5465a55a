/*
 * Snake_case event names for the two quantity-change events, used alongside the matching actions
 * by QuantityChangeTracker.
 */
package com.obdalio.services.order.amendorder

import com.obdalio.base.firebase.BaseEventName

enum class AmendOrderEventName(
    override val value: String
) : BaseEventName {
    REMOVE_QUANTITY(
        value = "remove_quantity"
    ),
    ADD_QUANTITY(
        value = "add_quantity"
    )
}
