/*
 * Event names for setting and saving the order alarm, each with its reported string.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.BaseEventName

enum class ProfileEventName(override val value: String) : BaseEventName {
    SET_ORDER_ALARM("ordertimer_set"),
    SAVE_ORDER_ALARM("ordertimer_save")
}
