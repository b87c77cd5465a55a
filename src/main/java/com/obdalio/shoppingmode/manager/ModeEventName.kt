/*
 * Event name for entering amend-order mode; unlike the action text, it uses underscores.
 */
package com.obdalio.shoppingmode.manager

import com.obdalio.base.firebase.BaseEventName

enum class ModeEventName(override val value: String) : BaseEventName {
    START_AMEND_ORDER_MODE("enter_amend_order_mode")
}
