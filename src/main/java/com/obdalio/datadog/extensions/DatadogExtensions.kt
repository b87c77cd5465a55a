/*
 * Extensions that send the signed-in customer id and session to Datadog user info, and tag a
 * logger with the basket mode: amend order or normal basket. clearContext sets the tag back to the
 * normal basket value rather than removing it.
 */
package com.obdalio.datadog.extensions

import com.datadog.android.Datadog
import com.datadog.android.log.Logger

private const val DATADOG_ATTR_USR_SESSION = "session"
private const val DATADOG_ATTR_BASKET = "basket"
private const val DATADOG_ATTR_AMEND_ORDER = "amend_order"
private const val DATADOG_ATTR_BASKET_MODE = "basket_mode"

fun Datadog.updateUserInfo(customerId: String?, userSessionId: String?) {
    val userObject = mutableMapOf<String, String>().apply {
        // A null or blank session id is left out, so the extra info map can be empty.
        if (!userSessionId.isNullOrBlank()) {
            this[DATADOG_ATTR_USR_SESSION] = userSessionId
        }
    }
    setUserInfo(
        id = customerId,
        extraInfo = userObject
    )
}

fun Logger.updateContext(isAmendOrderModeEnabled: Boolean) {
    addAttribute(
        key = DATADOG_ATTR_BASKET_MODE,
        value = if (isAmendOrderModeEnabled) DATADOG_ATTR_AMEND_ORDER else DATADOG_ATTR_BASKET,
    )
}

fun Logger.clearContext() {
    addAttribute(
        key = DATADOG_ATTR_BASKET_MODE,
        value = DATADOG_ATTR_BASKET,
    )
}
