package com.obdalio.notification.orderalarm

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Handles system events affecting the order alarm:
 * - Reboot: the alarm is scheduled again.
 * - Exact alarm permission changed: the alarm is cleared.
 */
class OrderAlarmSystemEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            // AlarmManager alarms do not survive a reboot, so the stored alarm is scheduled again.
            Intent.ACTION_BOOT_COMPLETED -> {
                OrderAlarmScheduler.onAlarmChanged()
            }
            // Losing the exact-alarm permission clears the stored alarm.
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> {
                OrderAlarmScheduler.alarmPermissionChanged()
            }
        }
    }
}
