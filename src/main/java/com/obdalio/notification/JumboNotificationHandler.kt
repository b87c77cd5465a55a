/*
 * Opens a notification according to its concrete type: Braze notifications go to a new Braze
 * handler using this navigation, and any other type is ignored.
 */
package com.obdalio.notification

import android.app.Activity
import com.obdalio.notification.braze.BrazeNotificationHandler

class JumboNotificationHandler(private val navigation: NotificationNavigation) :
    NotificationHandler<JumboNotification> {
    override fun openNotification(notification: JumboNotification, activity: Activity) {
        when(notification) {
            is JumboBrazeNotification -> BrazeNotificationHandler(navigation).openNotification(
                notification,
                activity
            )
        }
    }
}
