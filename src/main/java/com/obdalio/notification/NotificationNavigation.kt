package com.obdalio.notification

import android.content.Context

/**
 * navigateToUrl takes a nullable url, so implementations must handle a missing link, such as a
 * null actionLink.
 */
interface NotificationNavigation {
    /**
     * Navigates to a URL.
     *
     * @param context the Android context
     * @param url the URL to navigate to
     */
    fun navigateToUrl(context: Context, url: String?)

    /**
     * Navigates to the details of a JumboNotification.
     *
     * @param context the Android context
     * @param jumboNotification the JumboNotification item to navigate to
     */
    fun navigateToJumboNotificationDetails(context: Context, jumboNotification: JumboNotification)
}
