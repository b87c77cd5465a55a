package com.obdalio.datadog

import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.obdalio.onetrust.OneTrust
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Remote logging: the app starts the remote logger at launch and hands it the user's cookie consent once OneTrust knows it. */
class DataDogLoggerTest : BackendTest() {

    @Test
    fun `the remote logger is started at launch and, without a cookie choice, gets no tracking consent`() {
        assertTrue(Screen.waitUntil { Datadog.isInitialized() }) // consent PENDING: collected data is held

        val oneTrust = GlobalContext.get().get<OneTrust>()
        assertTrue(Screen.waitUntil { oneTrust.initializationSucceed }) // started by the app's initializer
        assertTrue(Screen.waitUntil { Datadog.trackingConsent == TrackingConsent.NOT_GRANTED })
    }
}
