/*
 * Schedules or cancels the exact alarm that broadcasts to OrderAlarmReceiver, based on the alarm
 * time stored in OrderAlarmPreferences. Being registered as a listener on the preferences and the
 * account DAO, it rebuilds the alarm when the preferences report a change, and clears the stored
 * alarm on login or logout. The alarm intent carries the account's first name for the notification
 * text.
 */
package com.obdalio.notification.orderalarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferences
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime
import com.obdalio.services.store.Store
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object OrderAlarmScheduler : KoinComponent, OrderAlarmPreferences.Listener, AccountDaoListener {
    private val orderAlarmPreferences: OrderAlarmPreferences by inject()
    private val accountDao: AccountDao by inject()
    private val context: Context by inject()

    /**
     * Runs once, on first access to the object, so the listeners exist only after some code first
     * touches OrderAlarmScheduler.
     */
    init {
        orderAlarmPreferences.addListener(this)
        accountDao.addListener(this)
    }

    fun alarmPermissionChanged() {
        orderAlarmPreferences.clearAlarm()
    }

    override fun onAlarmChanged() {
        val alarmTime = orderAlarmPreferences.alarmTime
        val alarmIntent = Intent(context, OrderAlarmReceiver::class.java).apply {
            putExtra(OrderAlarmReceiver.USER_EXTRA, accountDao.userFirstName)
        }
        // The same component and request code are used for setting and cancelling, so cancel
        // matches the scheduled alarm. FLAG_CANCEL_CURRENT replaces an older PendingIntent,
        // refreshing the name extra.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            alarmIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (alarmTime == null) {
            alarmManager.cancel(pendingIntent)
        } else {
            // When exact alarms are not allowed, the stored alarm is cleared instead of being
            // scheduled.
            if (orderAlarmPreferences.canSetAlarm(context)) {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    alarmTime.timeInMillis(),
                    pendingIntent
                )
            } else {
                alarmPermissionChanged()
            }
        }
    }

    /**
     * Example: if today is Wednesday 10:00 and the alarm is Wednesday 09:00, nextOrSame yields
     * today, which has already passed, so seven days are added, giving next Wednesday 09:00. An
     * alarm for Friday would instead land on this Friday.
     */
    private fun OrderAlarmTime.timeInMillis(): Long {
        // find the next dayOfWeek starting from today
        val date = LocalDate.now().with(TemporalAdjusters.nextOrSame(dayOfWeek))
        // calculate the alarm time
        val alarmDate = LocalDateTime.of(date, time)
        val alarmEpochTime = alarmDate.atZone(ZoneId.systemDefault())

        // if for whatever reason the alarm time has already passed, set the alarm for the next alarm week
        val now = ZonedDateTime.now()
        val fixedEpochTime = if (alarmEpochTime.isBefore(now)) {
            alarmEpochTime.plusDays(7)
        } else {
            alarmEpochTime
        }
        // toEpochSecond drops fractions of a second, and the result is scaled to the milliseconds
        // that AlarmManager expects.
        return fixedEpochTime.toEpochSecond() * 1000
    }

    override fun onLoggedIn() {
        orderAlarmPreferences.clearAlarm()
    }

    override fun onLoggedOut() {
        orderAlarmPreferences.clearAlarm()
    }

    override fun onHomeStoreChanged(homeStore: Store) {
    }
}
