/*
 * Action text for the amend-order mode event, exposed through BaseEventAction.value.
 */
package com.obdalio.shoppingmode.manager

import com.obdalio.base.firebase.BaseEventAction

enum class ModeEventAction(override val value: String) : BaseEventAction {
    START_AMEND_ORDER_MODE("enter amend order mode")
}
