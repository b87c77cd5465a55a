/*
 * Snake_case event names that pair with the push notification actions in EventAction.
 */
package com.obdalio.feature.checkout

object EventName {
    const val PUSH_NOTIFICATION_IMPRESSION = "push_notification_impression"
    const val PUSH_NOTIFICATION_CLOSE = "push_notification_close"
}
