/*
 * Order analytics event names, each holding its string in value.
 */
package com.obdalio.services.order.analytics

import com.obdalio.base.firebase.BaseEventName

enum class OrderEventName(override val value: String) : BaseEventName {
	CHAT_BUTTON_CLICK("chat_button_click"),
}
