package com.obdalio.onboarding

import android.os.SystemClock
import android.view.View
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell.view
import com.obdalio.stubs.backend.s
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J04/J08: a new user goes from Hello's "Account aanmaken" through the registration steps to a new account in the stand-in, and on to the home. */
@Config(qualifiers = "w411dp-h891dp") // a phone of today: the opt-ins show below their title
class HelloRegistrationTest : BackendTest() {

    @Test
    fun `J04 Account aanmaken leads through the registration steps to a new account`() {
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 }
        Member.tap(home, "Account aanmaken")
        Member.tap(home, "Particulier")
        Member.type(home, "bram@example.com")
        Member.tap(home, "Doorgaan")
        Member.type(home, "Geheim123!")
        Member.tap(home, "Doorgaan")
        Member.type(home, "Bram")
        Member.tap(home, "Doorgaan")
        Member.tap(home, "Ik ga akkoord met de algemene voorwaarden en de privacyverklaring")
        Member.tap(home, "Akkoord en doorgaan")
        assertTrue(Screen.waitUntil { "Nieuwsbrief" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/j04-opt-ins.png"))
        Member.tap(home, "Account aanmaken")
        assertTrue(Screen.waitUntil(30_000) { "Welkom!" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/j04-registered.png"))
        val user = backend.state.userByEmail("bram@example.com")!!
        assertEquals("Bram", user.profile.s("firstName"))
        assertTrue(GlobalContext.get().get<AccountDao>().isLoggedIn)
        Member.tap(home, "Begin met boodschappen doen")
        val greeted = Screen.waitUntil { "Hallo Bram" in Screen.texts(home) }
        Screen.pass(2000)
        Screen.screenshot(home, File("target/screens/j04-home.png"))
        assertTrue(Screen.texts(home).toString(), greeted)
        // Hello has left the back stack: the home shows its bottom bar, and Back leaves the app
        assertTrue(home.view<View>(com.eldevex.jumboclient.R.id.bottom_navigation_container).isShown)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
