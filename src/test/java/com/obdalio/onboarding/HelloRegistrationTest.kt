package com.obdalio.onboarding

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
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

/** A new user goes from Hello's "Account aanmaken", or a web page's registration link, through the registration steps to a new account in the stand-in, and on to the home. */
@Config(qualifiers = "w411dp-h891dp") // a phone of today: the opt-ins show below their title
class HelloRegistrationTest : BackendTest() {

    @Test
    fun `Account aanmaken leads through the registration steps to a new account`() {
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 }
        Member.tap(home, "Account aanmaken")
        register(home, "bram@example.com", "Bram")
        val user = backend.state.userByEmail("bram@example.com")!!
        assertEquals("Bram", user.profile.s("firstName"))
        assertTrue(GlobalContext.get().get<AccountDao>().isLoggedIn)
        Screen.screenshot(home, File("target/screens/j04-home.png"))
        // Hello has left the back stack: the home shows its bottom bar, and Back leaves the app
        assertTrue(home.view<View>(com.eldevex.jumboclient.R.id.bottom_navigation_container).isShown)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun `the registration link of a web page leads a user of the app through the registration to the home with its bar`() {
        Shell.open()
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(com.obdalio.libraries.resources.R.string.deeplink_register)))
            .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
        val home = Member.nextScreen() as NavigationHomeActivity
        register(home, "cor@example.com", "Cor")
        // the registration has left the back stack: the home shows its bottom bar
        assertTrue(home.view<View>(com.eldevex.jumboclient.R.id.bottom_navigation_container).isShown)
    }

    /** The registration steps, from the account type to the home that greets the new user. */
    private fun register(home: NavigationHomeActivity, email: String, name: String) {
        Member.tap(home, "Particulier")
        Member.type(home, email)
        Member.tap(home, "Doorgaan")
        Member.type(home, "Geheim123!")
        Member.tap(home, "Doorgaan")
        Member.type(home, name)
        Member.tap(home, "Doorgaan")
        Member.tap(home, "Ik ga akkoord met de algemene voorwaarden en de privacyverklaring")
        Member.tap(home, "Akkoord en doorgaan")
        assertTrue(Screen.waitUntil { "Nieuwsbrief" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/registration-$name-opt-ins.png"))
        Member.tap(home, "Account aanmaken")
        assertTrue(Screen.waitUntil(30_000) { "Welkom!" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/registration-$name-done.png"))
        Member.tap(home, "Begin met boodschappen doen")
        val greeted = Screen.waitUntil { "Hallo $name" in Screen.texts(home) }
        Screen.pass(2000)
        assertTrue(Screen.texts(home).toString(), greeted)
    }
}
