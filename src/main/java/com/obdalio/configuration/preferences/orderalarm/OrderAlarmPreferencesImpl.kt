/*
 * Stores the order alarm in JumboSharedPreferences as a "day|hour|minute" string and converts it
 * to and from OrderAlarmTime on every access. setAlarm and clearAlarm write the string and then
 * call each registered listener synchronously. Reading alarmTime can also clear a corrupt value,
 * which notifies listeners as well. The permission checks read only platform state and do not
 * depend on the stored alarm.
 */
package com.obdalio.configuration.preferences.orderalarm

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.obdalio.base.logger.Log
import com.obdalio.base.utils.IdentityHashSet
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.configuration.preferences.areNotificationsEnabled
import java.time.DayOfWeek
import java.time.LocalTime

class OrderAlarmPreferencesImpl(val preferences: JumboSharedPreferences) : OrderAlarmPreferences {
    override val alarmTime: OrderAlarmTime?
        get() = preferences.orderAlarmTime?.toOrderAlarmTime()

    override fun hasPostNotificationPermission(context: Context): Boolean {
        // Below API 33 there is no runtime notification permission, so this returns true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    override fun canShowNotification(context: Context): Boolean {
        return hasPostNotificationPermission(context) && NotificationManagerCompat.from(context).areNotificationsEnabled(OrderAlarmPreferences.CHANNEL_ID)
    }

    override fun canSetAlarm(context: Context): Boolean {
        // Below API 31 exact alarms need no special access, so this returns true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
    }

    override fun setAlarm(time: OrderAlarmTime) {
        preferences.orderAlarmTime = time.serialize()
        notifyChanged()
    }

    override fun clearAlarm() {
        preferences.orderAlarmTime = null
        notifyChanged()
    }


    private val listeners = IdentityHashSet<OrderAlarmPreferences.Listener>()

    override fun addListener(listener: OrderAlarmPreferences.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: OrderAlarmPreferences.Listener) {
        listeners -= listener
    }

    private fun notifyChanged() {
        for (listener in listeners) {
            listener.onAlarmChanged()
        }
    }


    /**
     * Seconds are dropped. For example, Wednesday 18:30 becomes "3|18|30", because DayOfWeek
     * values run from 1 (Monday) to 7.
     */
    private fun OrderAlarmTime.serialize(): String {
        return "${dayOfWeek.value}|${time.hour}|${time.minute}"
    }

    private fun String.toOrderAlarmTime(): OrderAlarmTime? {
        return try {
            val tokens = split('|')
            require(tokens.size == 3) { "Incorrect number of tokens in order alarm" }

            val (day, hour, minute) = tokens
            OrderAlarmTime(
                dayOfWeek = DayOfWeek.of(day.toInt()),
                time = LocalTime.of(hour.toInt(), minute.toInt(), /*second*/ 0),
            )
        } catch (ex: RuntimeException) {
            // A wrong token count, non-numeric tokens and out-of-range values all throw
            // RuntimeExceptions. The stored value is then removed, so later reads return null
            // without logging again.
            Log.w("ORDERALARM", "Could not parse stored order alarm time, resetting...", ex)
            clearAlarm()
            null
        }
    }
}
