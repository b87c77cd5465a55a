/*
 * Sets the weekly order alarm through OrderAlarmPreferences from Koin and reads the exact alarm
 * the app schedules, through Robolectric's alarm manager shadow. Exact alarms are allowed first;
 * then an alarm is set for tomorrow at 23:59, then one for today at midnight, which has already
 * passed, and finally the alarm is cleared.
 */
package com.obdalio.notification.orderalarm

import android.app.AlarmManager
import android.content.Context
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferences
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime
import com.obdalio.startup.BackendTest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The weekly order alarm set in the profile becomes an exact alarm at its next moment; clearing it cancels the alarm. */
class OrderAlarmSchedulerTest : BackendTest() {

    /**
     * A getter over the shadow of the application's alarm manager, read fresh on each use.
     */
    private val alarms get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Converts in the system default zone, giving the epoch milliseconds the scheduled trigger
     * time is compared against.
     */
    private fun millis(date: LocalDate, time: LocalTime) = LocalDateTime.of(date, time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun `an alarm is set for the coming weekday, a moment already past this week goes to next week, clearing cancels it`() {
        // Without this permission the app could not schedule an exact alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val preferences = GlobalContext.get().get<OrderAlarmPreferences>()
        val today = LocalDate.now()

        preferences.setAlarm(OrderAlarmTime(today.plusDays(1).dayOfWeek, LocalTime.of(23, 59)))
        // Tomorrow at 23:59 is still ahead, so it triggers tomorrow rather than a week later.
        assertEquals(millis(today.plusDays(1), LocalTime.of(23, 59)), alarms.peekNextScheduledAlarm()?.triggerAtTime)

        preferences.setAlarm(OrderAlarmTime(today.dayOfWeek, LocalTime.MIDNIGHT))
        // Today's midnight has always passed, so the same weekday moves seven days on; the
        // earlier, nearer alarm must have been replaced for this to be the next one.
        assertEquals(millis(today.plusDays(7), LocalTime.MIDNIGHT), alarms.peekNextScheduledAlarm()?.triggerAtTime)

        preferences.clearAlarm()
        // Clearing leaves no alarm scheduled at all.
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
