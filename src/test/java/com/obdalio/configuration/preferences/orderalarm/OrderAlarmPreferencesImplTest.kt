/*
 * Tests OrderAlarmPreferencesImpl over a real JumboSharedPreferences, made by reflection, so the
 * stored raw string can be read and written directly. A listener added in init counts each
 * onAlarmChanged in changes. JUnit makes a new instance for each test, so the count starts at zero
 * every time. The tests check that seconds are dropped on the way through, that clearing removes
 * the stored value, and that a stored string the parser rejects reads as null and is deleted by
 * that same read.
 */
package com.obdalio.configuration.preferences.orderalarm

import android.app.Application
import com.obdalio.configuration.preferences.JumboSharedPreferences
import java.time.DayOfWeek
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The weekly order alarm as it is stored in the preferences and announced to the scheduler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderAlarmPreferencesImplTest {

    // JumboSharedPreferencesImpl is internal to the app module: created the way Koin creates it, by its constructor.
    private val shared = Class.forName("com.obdalio.configuration.preferences.JumboSharedPreferencesImpl")
        .getDeclaredConstructor(android.content.Context::class.java)
        .newInstance(RuntimeEnvironment.getApplication()) as JumboSharedPreferences
    private val preferences = OrderAlarmPreferencesImpl(shared)
    private var changes = 0

    /**
     * Added before any test body runs, so every setAlarm and clearAlarm of a test is counted.
     */
    init {
        preferences.addListener(object : OrderAlarmPreferences.Listener {
            override fun onAlarmChanged() { changes++ }
        })
    }

    @Test
    fun `a set alarm reads back as the same weekday and minute, and the scheduler hears of it`() {
        // Stored at 19:05:42, the alarm reads back as 19:05, so the seconds are lost.
        preferences.setAlarm(OrderAlarmTime(DayOfWeek.SUNDAY, LocalTime.of(19, 5, 42)))

        assertEquals(OrderAlarmTime(DayOfWeek.SUNDAY, LocalTime.of(19, 5)), preferences.alarmTime)
        assertEquals(1, changes)
    }

    @Test
    fun `clearing the alarm leaves none`() {
        preferences.setAlarm(OrderAlarmTime(DayOfWeek.MONDAY, LocalTime.of(7, 0)))
        preferences.clearAlarm()

        assertNull(preferences.alarmTime)
        assertNull(shared.orderAlarmTime)
        // One change for the set and one for the clear.
        assertEquals(2, changes)
    }

    @Test
    fun `an unreadable stored alarm reads as none and is removed`() {
        // A raw value the parser does not accept, written straight into the shared preferences.
        shared.orderAlarmTime = "8|7|5"

        assertNull(preferences.alarmTime)
        assertNull(shared.orderAlarmTime)

        // A value with one part fewer is likewise read as none and removed.
        shared.orderAlarmTime = "1|7"
        assertNull(preferences.alarmTime)
        assertNull(shared.orderAlarmTime)
    }
}
