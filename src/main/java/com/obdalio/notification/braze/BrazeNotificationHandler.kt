/*
 * Opens a Braze notification by handing it, with the current activity, to the navigation's details
 * screen, keeping no state of its own.
 */
package com.obdalio.notification.braze

import android.app.Activity
import com.obdalio.notification.JumboBrazeNotification
import com.obdalio.notification.NotificationHandler
import com.obdalio.notification.NotificationNavigation

internal class BrazeNotificationHandler(
    private val navigation: NotificationNavigation
) : NotificationHandler<JumboBrazeNotification> {

    override fun openNotification(notification: JumboBrazeNotification, activity: Activity) {
        navigation.navigateToJumboNotificationDetails(activity, notification)
    }
}
