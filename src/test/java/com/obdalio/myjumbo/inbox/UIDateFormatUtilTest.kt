/*
 * Checks the Dutch relative-age text of inbox messages. ago builds a timestamp that many seconds
 * before the current clock, and both tests assert the text for given ages.
 */
package com.obdalio.myjumbo.inbox

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Inbox: how long ago a message arrived, as the inbox list shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UIDateFormatUtilTest {

    /**
     * A negative seconds value gives a future timestamp, so ago(-30) is 30 seconds ahead.
     */
    private fun ago(seconds: Long) =
        UIDateFormatUtil.createRelativeTimeText(RuntimeEnvironment.getApplication(), System.currentTimeMillis() - seconds * 1000)

    /**
     * All three units are in seconds: hour is 3600 and day is 86400.
     */
    private val minute = 60L
    private val hour = 60 * minute
    private val day = 24 * hour

    @Test
    fun `recent messages count seconds, minutes and hours`() {
        assertEquals("Zojuist", ago(2))
        assertEquals("Zojuist", ago(-30))
        assertEquals("30 seconden geleden", ago(30))
        assertEquals("1 minuut geleden", ago(90))
        assertEquals("5 minuten geleden", ago(5 * minute + 10))
        assertEquals("1 uur geleden", ago(hour + 5 * minute))
        // 150 minutes is 2.5 hours, and it must read as 2 uur.
        assertEquals("2 uur geleden", ago(150 * minute))
    }

    @Test
    fun `older messages count days, weeks, months and years`() {
        assertEquals("Gisteren", ago(day + hour))
        assertEquals("3 dagen geleden", ago(3 * day + hour))
        // After the day texts, 8 days reads as last week and 15 days as 2 weken.
        assertEquals("Vorige week", ago(8 * day))
        assertEquals("2 weken geleden", ago(15 * day))
        assertEquals("Vorige maand", ago(40 * day))
        assertEquals("2 maanden geleden", ago(62 * day))
        assertEquals("Vorig jaar", ago(400 * day))
        // 1096 days, or 94,694,400 seconds, must read as 3 jaar.
        assertEquals("3 jaar geleden", ago(3 * 365 * day + day))
    }
}
