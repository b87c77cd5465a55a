/*
 * Amend-order analytics actions, each exposing the spaced, readable string reported as its value.
 */
package com.obdalio.services.order.amendorder.analytics

import com.obdalio.base.firebase.BaseEventAction

enum class AmendOrderEventAction(override val value: String) : BaseEventAction {
    REMOVE_QUANTITY("remove quantity"),
    ADD_QUANTITY("add quantity"),
    ORDER_UPDATE("order update")
}
