package com.obdalio.myjumbo.new_screen

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.legacy.ui.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J18 the inbox link of the home's useful links; J15 its Wat eten we vandaag? link. */
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: the home's last block (useful links) is on screen
class HomeUsefulLinksTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `J18 Berichten in the useful links opens the inbox, without a folder configured there is no Folder link, and Wat eten we vandaag opens the recipes tab`() {
        val home = Member.openMemberHome()
        Screen.waitUntil { "Berichten" in Screen.texts(home) }
        assertFalse("Folder" in Screen.texts(home))
        Member.tap(home, "Berichten")
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == R.id.nav_inbox_notification || home.navController.currentDestination?.parent?.id == R.id.nav_inbox_notification })
        Screen.pass(500)
        // no messages yet: the empty inbox's placeholder shape above its words
        val picture = { Shell.view(home) { it is LottieAnimationView } as LottieAnimationView? }
        assertTrue(Screen.waitUntil { picture()?.composition?.layers?.isNotEmpty() == true && "Geen berichten" in Screen.texts(home) })
        Shell.shot(home, "inbox")
        assertTrue(Screen.texts(home).toString(), "Berichten" in Screen.texts(home))
        // its ⋮ opens a sheet of both actions, worded, one under the other; marking all as read closes it on the inbox
        Shell.view(home) { it.id == com.obdalio.myjumbo.R.id.menu_app_bar_overflow }!!.performClick()
        val actions = listOf("Alles als gelezen markeren", "Alle berichten verwijderen")
        assertTrue(Screen.waitUntil { actions.all { Shell.shows(home, it) } })
        val (read, delete) = actions.map { action -> Shell.view(home) { it is TextView && it.text.toString() == action }!! }
        assertTrue(delete.top >= read.bottom)
        Screen.screenshot(ShadowDialog.getLatestDialog().window!!.decorView, File("target/screens/j18-inbox-menu.png"))
        Shell.tap(home, actions[0])
        assertTrue(Screen.waitUntil { !ShadowDialog.getLatestDialog().isShowing && "Geen berichten" in Screen.texts(home) })

        // back on the home: the app's own link, through the deep-link entry, opens the recipes tab in the running shell
        home.onBackPressedDispatcher.onBackPressed()
        Member.tap(home, "Wat eten we vandaag?")
        assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
        assertSame(home, Member.nextScreen())
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == R.id.recipesMainFragment && "Zoek recepten" in Screen.texts(home) })
        Shell.shot(home, "j15-wat-eten-we")
        // Back: the home the link was tapped on, no second one
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == R.id.myJumbo_new && "Wat eten we vandaag?" in Screen.texts(home) })
    }
}
