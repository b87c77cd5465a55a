/*
 * Event actions for the order alarm flow, each carrying its reported string value.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.BaseEventAction

enum class ProfileEventAction(override val value: String) : BaseEventAction {
    SET_ORDER_ALARM("bestelwekker stel in"),
    SAVE_ORDER_ALARM("bestelwekker opslaan")
}
