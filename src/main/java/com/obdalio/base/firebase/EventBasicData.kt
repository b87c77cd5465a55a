/*
 * Holds an event's name plus an optional action and category. The name is used only by the adapter
 * as the logged event name.
 */
package com.obdalio.base.firebase

import android.os.Bundle

open class EventBasicData(
    val name: BaseEventName,
    val action: BaseEventAction? = null,
    val category: BaseEventCategory? = null
) {
    fun getEventBundle(): Bundle? {
        // Returning null when both are missing lets AnalyticsEvent skip the merge entirely.
        if (action == null && category == null) {
            return null
        }
        return Bundle().apply {
            category?.let { withEventCategory(it) }
            action?.let { withEventAction(it) }
        }
    }
}
