/*
 * Action strings for the increment and decrement events, written with spaces rather than
 * underscores.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.BaseEventAction

enum class ChangeQuantityEventAction(override val value: String) : BaseEventAction {
    ADD_QUANTITY("add quantity"),
    REMOVE_QUANTITY("remove quantity")
}
