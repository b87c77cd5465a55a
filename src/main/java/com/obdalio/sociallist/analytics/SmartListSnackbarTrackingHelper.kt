/*
 * Reports an in-app notification snackbar being shown, accepted or rejected, each as a
 * "notifications" event sent through FirebaseAnalyticsTracker. Each method passes the category,
 * label, action and event name in that order and fills the event's parameters in the trailing
 * block. Every event carries the same three fixed screen name, type and subtype values. Both
 * reject entry points go through one private method and differ only in the label: the secondary
 * button's text, or "close x" for the close icon.
 */
package com.obdalio.sociallist.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsTracker

class SmartListSnackbarTrackingHelper(
    private val analytics: FirebaseAnalyticsTracker
) {

    /**
     * The notification title goes only into the event label here, while accept and reject also
     * copy it into a notification_title parameter and add a notification_type.
     */
    fun trackSnackbarShown(notificationTitle: String, notificationMessage: String) {
        analytics.trackEvent(
            "notifications",
            notificationTitle,
            "open in-app notification",
            "open_inapp_notification"
        ) {
            putString("notification_message", notificationMessage)
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    fun trackSnackbarAccept(
        primaryButtonText: String,
        notificationTitle: String,
        notificationMessage: String
    ) {
        analytics.trackEvent("notifications", primaryButtonText, "accept", "accept_notification") {
            putString("notification_title", notificationTitle)
            putString("notification_message", notificationMessage)
            putString("notification_type", "in-app notification")
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    fun trackSnackbarRejectWithSecondaryButton(
        secondaryButtonText: String,
        notificationTitle: String,
        notificationMessage: String
    ) {
        trackSnackbarReject(secondaryButtonText, notificationTitle, notificationMessage)
    }

    fun trackSnackbarRejectWithCloseButton(
        notificationTitle: String,
        notificationMessage: String
    ) {
        trackSnackbarReject("close x", notificationTitle, notificationMessage)
    }

    /**
     * Shared body of both reject events, so the two reject paths can only differ in the label they
     * pass as eventLabel.
     */
    private fun trackSnackbarReject(
        eventLabel: String,
        notificationTitle: String,
        notificationMessage: String
    ) {
        analytics.trackEvent("notifications", eventLabel, "reject", "reject_notification") {
            putString("notification_title", notificationTitle)
            putString("notification_message", notificationMessage)
            putString("notification_type", "in-app notification")
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }
}
