/*
 * Pairs each quantity-change direction with the readable action string sent with its analytics
 * event.
 */
package com.obdalio.services.order.amendorder

import com.obdalio.base.firebase.BaseEventAction

enum class AmendOrderEventAction(
    override val value: String
) : BaseEventAction {
    REMOVE_QUANTITY(
        value = "remove quantity"
    ),
    ADD_QUANTITY(
        value = "add quantity"
    )
}
