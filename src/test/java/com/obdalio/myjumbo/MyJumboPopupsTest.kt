package com.obdalio.myjumbo

import android.app.Activity
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.LoginMenuFragment
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.stubs.backend.b
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The older My Jumbo screen's pop-ups, each started as MyJumboMainFragment starts it through the app's
 * navigation: the login menu, the push question and the profiling question, against the backend stand-in.
 */
class MyJumboPopupsTest : BackendTest() {

    private val navigation get() = GlobalContext.get().get<MyJumboNavigation>()

    @Test
    fun `the login menu offers login and registration, and a choice closes it with that choice`() {
        val home = Shell.open()
        val menu = Robolectric.buildActivity(com.eldevex.jumboclient.modules.ui.activity.myjumbo.LoginMenuActivity::class.java,
            navigation.getLoginMenuIntent(home, "my jumbo", "my jumbo")).setup().get()
        assertTrue(Screen.waitUntil { Screen.texts(menu).containsAll(listOf("Inloggen", "Account aanmaken", "Zakelijk account aanmaken")) })
        Shell.shot(menu, "j65-login-menu")
        Shell.tap(menu, "Account aanmaken")
        assertTrue(Screen.waitUntil { menu.isFinishing })
        assertEquals(LoginMenuFragment.REGISTER_B2C_RESULT, shadowOf(menu).resultCode)
    }

    @Test
    fun `the push question saves the choice in the account`() {
        Member.logIn()
        val home = Shell.open()
        navigation.navigateToPushPermission(home)
        val question = Member.nextScreen()
        assertTrue(Screen.waitUntil { "Pushberichten aanzetten" in Screen.texts(question) })
        Shell.shot(question, "j65-push-permission")
        Shell.tap(question, "Pushberichten aanzetten")
        assertTrue(Screen.waitUntil { question.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(question).resultCode)
        assertEquals(true, backend.state.userByEmail("anna@example.com")!!.profile.b("commercialOptin"))
    }

    @Test
    fun `the profiling question saves the consent in the profile`() {
        Member.logIn()
        val home = Shell.open()
        navigation.navigateToProfilingPopup(home, "mijn jumbo")
        val question = Member.nextScreen()
        assertTrue(Screen.waitUntil { "Ja, graag" in Screen.texts(question) })
        // the buttons take a tap once the profile is in, and the sheet has slid up
        assertTrue(Screen.waitUntil { question.findViewById<android.view.View>(com.obdalio.legacy.ui.R.id.allowProfiling)?.isClickable == true })
        Screen.pass(1_000)
        // a drawing into a bitmap does not move the window's drawing time on, so the slide-up would stay on its first frame
        val content = question.findViewById<android.view.View>(com.obdalio.legacy.ui.R.id.contentView)!!
        content.clearAnimation()
        Shell.shot(question, "j65-profiling")
        Shell.tap(question, "Ja, graag")
        assertTrue(Screen.waitUntil { question.isFinishing })
        assertEquals(true, backend.state.userByEmail("anna@example.com")!!.profile.b("allowProfiling"))
    }
}
