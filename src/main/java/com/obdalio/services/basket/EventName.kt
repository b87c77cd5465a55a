/*
 * Holds analytics event names in lowercase snake_case. Several of them mirror an EventAction entry
 * that uses spaces instead of underscores, for example ADD_NOTE.
 */
package com.obdalio.services.basket

object EventName {
    const val ADD_NOTE = "add_note"
    const val CLICK = "click"
    const val COMPONENT_IMPRESSION = "component_impression"
    const val MESSAGE_CLOSE = "message_close"
    const val MESSAGE_IMPRESSION = "message_impression"
    const val PUSH_NOTIFICATION_CLOSE = "push_notification_close"
    const val PUSH_NOTIFICATION_IMPRESSION = "push_notification_impression"
    const val PUSH_NOTIFICATION_OPEN = "push_notification_open"
    const val REMOVE_NOTE = "remove_note"
    const val SEARCH_NOTE = "search_note"
}
