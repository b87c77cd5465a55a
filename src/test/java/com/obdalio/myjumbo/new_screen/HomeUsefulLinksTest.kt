package com.obdalio.myjumbo.new_screen

import android.os.Bundle
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.google.firebase.messaging.RemoteMessage
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.legacy.ui.R
import com.obdalio.notification.JumboMessagingService
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The inbox link of the home's useful links, and the read state of the inbox's messages; its Wat eten we vandaag? link. */
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: the home's last block (useful links) is on screen
class HomeUsefulLinksTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `Berichten in the useful links opens the inbox, whose new message shows bold until all are marked as read, without a folder configured there is no Folder link, and Wat eten we vandaag opens the recipes tab`() {
        // Braze, which hands out the inbox's messages, with an API key (this build carries none; its calls go to the stand-in)
        Braze.configure(app, BrazeConfig.Builder().setApiKey("test-key").setCustomEndpoint(backend.state.baseUrl).build())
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
        // two messages arrive as Braze hands out its content cards, by push: one she has opened before, one new; the new one's title is bold
        val anna = GlobalContext.get().get<AccountDao>().customerID
        for ((id, title, opened) in listOf(Triple("c1", "Gelezen bericht", true), Triple("c2", "Nieuw bericht", false))) {
            val card = """{"id":"$id","tp":"text_announcement","ca":${System.currentTimeMillis() / 1000},"ea":-1,"tt":"$title","ds":"Bekijk de acties","cl":$opened,"v":$opened,"db":true,"e":{}}"""
            Robolectric.buildService(JumboMessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage(Bundle().apply { putString("_ab", "true"); putString("ab_cd", card); putString("ab_cd_uid", anna) }))
        }
        val title = { text: String -> Shell.view(home) { it is TextView && it.text.toString() == text } as TextView? }
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { title("Gelezen bericht") != null && title("Nieuw bericht") != null })
        assertNotEquals(title("Gelezen bericht")!!.typeface, title("Nieuw bericht")!!.typeface)
        Shell.shot(home, "j18-inbox-unread")
        // its ⋮ opens a sheet of both actions, worded, one under the other; marking all as read closes it on the inbox
        Shell.view(home) { it.id == com.obdalio.myjumbo.R.id.menu_app_bar_overflow }!!.performClick()
        val actions = listOf("Alles als gelezen markeren", "Alle berichten verwijderen")
        assertTrue(Screen.waitUntil { actions.all { Shell.shows(home, it) } })
        val (read, delete) = actions.map { action -> Shell.view(home) { it is TextView && it.text.toString() == action }!! }
        assertTrue(delete.top >= read.bottom)
        Screen.screenshot(ShadowDialog.getLatestDialog().window!!.decorView, File("target/screens/j18-inbox-menu.png"))
        Shell.tap(home, actions[0])
        // all read: the new message's title as the read one's
        assertTrue(Screen.waitUntil { !ShadowDialog.getLatestDialog().isShowing && title("Nieuw bericht")!!.typeface == title("Gelezen bericht")!!.typeface })
        Shell.shot(home, "j18-inbox-read")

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
