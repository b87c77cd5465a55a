package com.obdalio.more

import android.content.SharedPreferences
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The service tab (J53-J55) as a customer opens it from the shell's home, against the backend stand-in. */
class ServiceJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Where the Remote Config stand-in takes its "fetched" values from: its settings preferences (SETTINGS_FILE). Its
     * singleton outlives the test that built it, with that test's preferences object, so that very object is used.
     */
    private fun remoteConfigValues() = FirebaseRemoteConfig::class.java.getDeclaredField("settingsPrefs")
        .apply { isAccessible = true }.get(koin.get<FirebaseRemoteConfig>()) as SharedPreferences

    /** Taps the view [id] of the shell once it is shown. */
    private fun NavigationHomeActivity.tap(id: Int) {
        var view: View? = null
        assertTrue("view not shown", Screen.waitUntil { view = findViewById(id); view?.isShown == true })
        view!!.performClick()
    }

    private fun NavigationHomeActivity.waitFor(destination: Int) =
        assertTrue("not on ${resources.getResourceEntryName(destination)}: ${navController.currentDestination}",
            Screen.waitUntil { navController.currentDestination?.id == destination })

    /** The shell after onboarding, on its home, and the service screen opened there with "Klantenservice". */
    private fun serviceTab(): NavigationHomeActivity {
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup().get()
        home.tap(R.id.bt_service)
        home.waitFor(R.id.serviceMainFragment)
        return home
    }

    private fun look(home: NavigationHomeActivity, name: String) = Screen.screenshot(home, File("target/screens/$name.png"))

    @Test
    fun `J53 the service tab opens customer service`() {
        val home = serviceTab()
        look(home, "j53-service")
        assertTrue(Screen.texts(home).toString(), Screen.texts(home).containsAll(listOf("Klantenservice", "Winkels")))
        home.tap(R.id.btn_service)
        home.waitFor(R.id.customerServiceFragment)
        look(home, "j53-customer-service")
    }
}
