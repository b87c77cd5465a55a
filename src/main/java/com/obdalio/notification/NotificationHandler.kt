/*
 * Contract for opening a notification of type T from an Activity.
 */
package com.obdalio.notification

import android.app.Activity

interface NotificationHandler<T: JumboNotification> {
    fun openNotification(notification: T, activity: Activity)
}
