/*
 * Event names for the increment and decrement events, paired one-to-one with the actions.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.BaseEventName

enum class ChangeQuantityEventName(override val value: String) : BaseEventName {
    ADD_QUANTITY("add_quantity"),
    REMOVE_QUANTITY("remove_quantity")
}
