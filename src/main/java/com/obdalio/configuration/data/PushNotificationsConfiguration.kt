/*
 * Mutable settings for push notifications, defaulting to a background call without a permission
 * question.
 */
package com.obdalio.configuration.data

data class PushNotificationsConfiguration(
    var triggerBackgroundCall: Boolean = true,
    var showPermissionQuestion: Boolean = false
)
