/*
 * Defines the contract for a stored weekly order alarm: reading and changing its time, checking
 * platform permissions for notifications and exact alarms, and registering callbacks that run when
 * the alarm changes.
 */
package com.obdalio.configuration.preferences.orderalarm

import android.content.Context

interface OrderAlarmPreferences {
    val alarmTime: OrderAlarmTime?

    fun hasPostNotificationPermission(context: Context): Boolean

    fun canShowNotification(context: Context): Boolean

    fun canSetAlarm(context: Context): Boolean

    fun setAlarm(time: OrderAlarmTime)

    fun clearAlarm()

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onAlarmChanged()
    }

    companion object {
        const val CHANNEL_ID = "bestelwekker"
    }
}
