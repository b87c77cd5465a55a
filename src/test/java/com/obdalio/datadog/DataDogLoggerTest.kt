package com.obdalio.datadog

import android.app.Application
import android.content.res.Resources
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** J59 remote logging: the app starts the remote logger at launch and hands it the user's cookie consent once OneTrust knows it. */
class DataDogLoggerTest : BackendTest() {

    /** The application as a release build sees it: with a OneTrust domain id (the repository leaves it empty, "set per build"). */
    private class WithDomainId(private val app: Application) : Application() {
        init { attachBaseContext(app) }

        override fun getResources(): Resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == com.obdalio.libraries.l10n.R.string.onetrust_domain_id) "domain-id.example" else super.getString(id)
        }
    }

    /** Waits for the start the app's initializer made; if it failed for want of a domain id, starts OneTrust again with one. */
    private fun oneTrustReady(oneTrust: OneTrust) {
        var outcome: Boolean? = null
        val observer = object : OneTrustInitialiseObserverAdapter() {
            override fun onInitialised() { outcome = true }
            override fun onInitialiseFailed() { outcome = false }
        }
        oneTrust.observeState(observer)
        assertTrue(Screen.waitUntil { outcome != null })
        oneTrust.removeStateObserver(observer)
        if (outcome == false) oneTrust.initialise(WithDomainId(RuntimeEnvironment.getApplication()))
        assertTrue(Screen.waitUntil { oneTrust.initializationSucceed })
    }

    @Test
    fun `J59 the remote logger is started at launch and, without a cookie choice, gets no tracking consent`() {
        assertTrue(Screen.waitUntil { Datadog.isInitialized() }) // consent PENDING: collected data is held

        val oneTrust = GlobalContext.get().get<OneTrust>()
        oneTrustReady(oneTrust)
        assertTrue(Screen.waitUntil { Datadog.trackingConsent == TrackingConsent.NOT_GRANTED })
    }
}
