/*
 * Android helpers that check whether a channel's notifications can show and that open the system
 * screens for notification settings and exact-alarm permission.
 */
package com.obdalio.configuration.preferences

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

fun NotificationManagerCompat.areNotificationsEnabled(channelId: String): Boolean {

    if (!areNotificationsEnabled()) return false
    // Before API 26 there are no channels, so the app-wide check decides alone; from API 26, a
    // channel at IMPORTANCE_NONE counts as blocked, and a missing channel counts as enabled.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = getNotificationChannel(channelId)
        !(notificationChannel != null && notificationChannel.importance == NotificationManager.IMPORTANCE_NONE)
    } else {
        true
    }
}

fun Context.goToNotificationSettings() {
    val intent = Intent()
    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("app_package", packageName)
    intent.putExtra("app_uid", applicationInfo.uid)
    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
    startActivity(intent)
}

fun Context.goToExactAlarmPermission() {
    // The exact-alarm settings action exists only from API 31, so older devices return without
    // doing anything.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        return

    val intent = Intent()
    intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
    startActivity(intent)
}
