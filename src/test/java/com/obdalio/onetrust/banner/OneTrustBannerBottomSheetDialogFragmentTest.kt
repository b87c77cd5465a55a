package com.obdalio.onetrust.banner

import android.app.Application
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J13 cookie consent: once OneTrust is ready the native shell shows its banner; accepting all gives tracking consent. */
class OneTrustBannerBottomSheetDialogFragmentTest : BackendTest() {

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

    private fun banner(activity: NavigationHomeActivity) =
        activity.supportFragmentManager.findFragmentByTag("OT_Banner") as? OneTrustBannerBottomSheetDialogFragment

    @Test
    fun `J13 the banner appears once OneTrust is ready, and accepting all gives tracking consent`() {
        val koin = GlobalContext.get()
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
        val oneTrust = koin.get<OneTrust>()
        oneTrustReady(oneTrust)
        assertFalse(oneTrust.isTrackingProfilingConsented)

        val activity = Robolectric.buildActivity(NavigationHomeActivity::class.java,
            NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        assertTrue(Screen.waitUntil { banner(activity)?.isResumed == true })
        val dialog = banner(activity)!!.requireDialog()
        assertEquals("Wij gebruiken cookies", dialog.findViewById<TextView>(com.obdalio.onetrust.R.id.tv_banner_title)!!.text.toString())

        dialog.findViewById<View>(com.obdalio.onetrust.R.id.bt_accept_all)!!.performClick()
        assertTrue(Screen.waitUntil { banner(activity) == null })
        assertTrue(oneTrust.isTrackingProfilingConsented)
    }
}
