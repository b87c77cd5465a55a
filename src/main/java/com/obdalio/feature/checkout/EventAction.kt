/*
 * Shared action labels for basket changes and for push notification impressions and closes.
 */
package com.obdalio.feature.checkout

object EventAction {
    const val ADD_TO_BASKET = "add to basket"
    const val REMOVE_FROM_BASKET = "remove from basket"

    const val PUSH_NOTIFICATION_IMPRESSION = "push notification impression"
    const val PUSH_NOTIFICATION_CLOSE = "push notification close"
}
