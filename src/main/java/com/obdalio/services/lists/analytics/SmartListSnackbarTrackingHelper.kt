/*
 * Sends analytics events for an in-app notification snackbar: shown, accepted, and rejected either
 * through a secondary button or through the close icon. Every event uses the notifications
 * category and the same fixed screen fields. The two reject paths share one private method and
 * differ only in the event label they pass.
 */
package com.obdalio.services.lists.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsTracker

internal class SmartListSnackbarTrackingHelper(private val analytics: FirebaseAnalyticsTracker) {

    /**
     * The shown event uses the notification title as its label. Unlike accept and reject, it adds
     * no notification_title or notification_type parameter.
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

    /**
     * The accept event is labelled with the primary button text, so the title travels only as a
     * bundle parameter.
     */
    fun trackSnackbarAccept(primaryButtonText: String, notificationTitle: String, notificationMessage: String) {
        analytics.trackEvent(
            "notifications",
            primaryButtonText,
            "accept",
            "accept_notification"
        ) {
            putString("notification_title", notificationTitle)
            putString("notification_message", notificationMessage)
            putString("notification_type", "in-app notification")
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    fun trackSnackbarRejectWithSecondaryButton(secondaryButtonText: String, notificationTitle: String, notificationMessage: String) {

        trackRejectButton(secondaryButtonText, notificationTitle, notificationMessage)
    }

    fun trackSnackbarRejectWithCloseButton(notificationTitle: String, notificationMessage: String) {

        // Closing through the icon has no button text, so the fixed label close x is used instead.
        trackRejectButton("close x", notificationTitle, notificationMessage)
    }

    private fun trackRejectButton(eventLabel: String, notificationTitle: String, notificationMessage: String) {

        analytics.trackEvent(
            "notifications",
            eventLabel,
            "reject",
            "reject_notification"
        ) {
            putString("notification_title", notificationTitle)
            putString("notification_message", notificationMessage)
            putString("notification_type", "in-app notification")
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }
}
