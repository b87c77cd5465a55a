/*
 * Holds basket analytics event action strings as compile-time constants. They are written as
 * lowercase phrases separated by spaces, which is not the underscore form that EventName uses.
 */
package com.obdalio.services.basket

object EventAction {
    const val ADD_NOTE = "add note"
    const val ADD_TO_BASKET = "add to basket"
    const val BUTTON_CLICKS = "button clicks"
    const val IMPRESSION = "impression"
    /**
     * The message and push notification actions pair with entries of the same name in EventName.
     */
    const val MESSAGE_CLOSE = "message close"
    const val MESSAGE_IMPRESSION = "message impression"
    const val PUSH_NOTIFICATION_CLOSE = "push notification close"
    const val PUSH_NOTIFICATION_IMPRESSION = "push notification impression"
    const val PUSH_NOTIFICATION_OPEN = "push notification open"
    const val REMOVE_FROM_BASKET = "remove from basket"
    const val REMOVE_NOTE = "remove note"
    const val SEARCH_NOTE = "search note"
}
