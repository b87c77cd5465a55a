package com.obdalio.startup.initializers

import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** Startup housekeeping: the first-time initializer counts the launches, notes an update, and resets the session flags. */
class FirstTimeInitializerTest : BackendTest() {

    @Test
    fun `the first start counts one launch, a later start after an update records the new version`() {
        val preferences = GlobalContext.get().get<JumboSharedPreferences>()
        assertEquals(1, preferences.timesOpened) // the start as on a device ran the initializer once

        preferences.lastAppVersion = "11.7.0"
        preferences.hasSeenSwipeToAddBannerInSession = true
        preferences.hasSeenLabelOnboardingHeaderInSession = true
        FirstTimeInitializer().create(RuntimeEnvironment.getApplication()) // the next launch

        assertEquals(2, preferences.timesOpened)
        assertEquals("11.8.9", preferences.lastAppVersion)
        assertFalse(preferences.hasSeenSwipeToAddBannerInSession)
        assertFalse(preferences.hasSeenLabelOnboardingHeaderInSession)
    }
}
