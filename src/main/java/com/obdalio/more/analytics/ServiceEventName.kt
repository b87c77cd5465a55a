/*
 * Names of the customer service events; value holds the string that is reported.
 */
package com.obdalio.more.analytics

import com.obdalio.base.firebase.BaseEventName

enum class ServiceEventName(
    override val value: String
) : BaseEventName {
    CUSTOMER_SERVICE_VIEW("app_view_klantenservice"),
    CHAT_BUTTON_CLICK("chat_button_click")
}
