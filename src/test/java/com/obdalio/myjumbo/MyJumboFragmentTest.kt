package com.obdalio.myjumbo

import android.graphics.Rect
import android.text.Layout
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.navigation.Navigator
import com.obdalio.onboarding.HelloFragmentTest
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.view
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** The older My Jumbo screen (start of the nav_my_jumbo graph), which the app opens on leaving amend-order mode. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp") // a tall phone on which the cells down to the onboarding links show
class MyJumboFragmentTest : BackendTest() {

    @Test
    fun `My Jumbo as the app opens it shows the homepage cells, and logged out its Tijdvak kiezen opens the login sheet, whose Inloggen logs Anna in`() {
        val home = Shell.open()

        GlobalContext.get().get<Navigator>().navigateToMyJumbo(home)

        // the inspiration header and the onboarding links' title come from the stand-in's homepage configuration (seed.json)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Wat eten we vandaag?", "Zo werkt de app")) })
        assertTrue(home.navController.currentDestination?.id == R.id.myJumbo)

        // the order cell opens the login sheet, its buttons with their words
        Member.tap(home, "Tijdvak kiezen")
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        val buttons = listOf("Inloggen", "Inloggen met je Extra's-account", "Account aanmaken", "Cookie-instellingen")
        assertTrue(Screen.waitUntil { Screen.texts(sheet()).containsAll(buttons) })
        Screen.screenshot(sheet(), File("target/screens/j06-login-sheet.png"))
        // as from Hello, she lands on My Jumbo, which greets her above the bottom bar
        HelloFragmentTest.logInInBrowser(home)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Hallo Anna" in Screen.texts(home) && home.navController.currentDestination?.id == R.id.myJumbo })
        assertTrue(home.view<View>(com.eldevex.jumboclient.R.id.bottom_navigation_container).isShown)
    }

    @Test
    fun `for a member its lists and grocery-list cells carry their words under the order-alarm snackbar, which closes, and Bekijk alle lijstjes opens the lists`() {
        val home = Member.openMemberHome()
        GlobalContext.get().get<Navigator>().navigateToMyJumbo(home)
        val cells = listOf("Mijn lijstjes", "Bekijk alle lijstjes", "Boodschappenlijst", "Alles wat je nodig hebt op één lijst", "Naar je boodschappenlijst")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(cells) })
        // the order-alarm snackbar over the cells closes by its cross, for good
        val close = { Shell.view(home) { it.id == com.obdalio.uicomponent.R.id.iv_close } }
        assertTrue(Screen.waitUntil { close() != null })
        close()!!.performClick()
        assertTrue(Screen.waitUntil { close() == null })
        assertTrue(GlobalContext.get().get<JumboSharedPreferences>().hasSeenSnackbarPromoteOrderAlarm)
        Shell.shot(home, "my-jumbo-member-cells")
        Shell.tap(home, "Bekijk alle lijstjes")
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id != R.id.myJumbo })
    }

    @Test
    fun `for a business user My Jumbo shows the spending limit with one euro sign, the order cell the delivery on its way, and down the list the Goed om te weten rows and Berichten beside their icons`() {
        Member.logIn("inkoop@bakkerij.example")
        GlobalContext.get().get<JumboSharedPreferences>().hasSeenSnackbarPromoteOrderAlarm = true // closed before, as in the test above
        val home = Shell.open()
        GlobalContext.get().get<Navigator>().navigateToMyJumbo(home)
        // the company with its spending limit under its name, its euro sign once; the stand-in's delivery on its way (with its shipping data) in the order cell
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bakkerij Spoorlaan B.V.", "Je boodschappen zijn onderweg")) })
        val limit = home.view<TextView>(R.id.text_company_spend_limit)
        assertEquals("€ 1.000,00", limit.text.toString().replace('\u00a0', ' '))
        assertTrue(limit.top >= home.view<View>(R.id.tv_company_name).bottom)
        Shell.shot(home, "j15-my-jumbo-business")

        // swiped down to the end: each row on screen, its title whole between its icon and its arrow
        val list = home.view<RecyclerView>(R.id.rv_root)
        val rows = listOf("Groene tijdvakken", "Spaar voor pannen", "Berichten")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); Screen.texts(home).containsAll(rows) })
        for (title in rows) {
            val label = Shell.view(home) { it is TextView && it.text.toString() == title } as TextView
            val (icon, arrow) = listOf(R.id.iv_link_icon, R.id.iv_arrow).map { (label.parent as View).findViewById<View>(it)!! }
            val seen = Rect().also { label.getGlobalVisibleRect(it) }
            assertTrue(title, seen.height() == label.height && icon.width > 0 && icon.right <= label.left && label.right <= arrow.left && arrow.width > 0 &&
                Layout.getDesiredWidth(title, label.paint) <= label.width - label.totalPaddingLeft - label.totalPaddingRight)
        }
        Shell.shot(home, "j15-my-jumbo-rows")
    }
}
