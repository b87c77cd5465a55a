/*
 * Drives the profile screen through the real UI against the test backend: each test opens the
 * member home, taps its top-left icon and waits for the profile before acting. The store test
 * grants location permission, waits for the store list to fill, clicks Kies on the Tilburg
 * Spoorlaan row and polls the backend's user record until its store changes. The business test
 * taps the free-delivery row, compares the help screen's texts exactly and closes it with OK.
 * Screenshots are written under target/screens.
 */
package com.obdalio.myjumbo.profile

import android.Manifest
import android.widget.ListView
import android.widget.TextView
import com.eldevex.jumboclient.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell.view
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing the home store, and the help on a business account, from the home's profile icon, for the member anna@example.com. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the profile's sections are on screen
class ChangeHomeStoreJobTest : BackendTest() {

    /**
     * A getter, so each read searches the backend's current users and sees changes the app has
     * just made.
     */
    private val anna get() = backend.state.users.first { it.email == "anna@example.com" }

    /** The member's profile, reached as they reach it: the home's profile icon. */
    private fun profile(): NavigationHomeActivity {
        val home = Member.openMemberHome()
        Member.tapTopLeft(home)
        // Fails with the visible texts if the contact section never appears, so later taps never
        // run against the home instead.
        check(Screen.waitUntil { "Gegevens contactpersoon" in Screen.texts(home) }) { Screen.texts(home) }
        return home
    }

    @Test
    fun `Mijn winkel lists the stores, Kies makes Tilburg the home store`() {
        // Granted before the profile opens, so the store screen finds the permission already held
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = profile()
        Member.tapBeside(home, "Mijn winkel")
        val list = home.view<ListView>(R.id.store_list)
        // The list fills asynchronously; waiting for two rows gives the Tilburg search below
        // something to scan.
        assertTrue(Screen.waitUntil { list.childCount >= 2 })
        Screen.screenshot(home, File("target/screens/change-home-store.png"))
        // Only rows currently laid out as children are searched; first throws if the Tilburg row
        // is not among them.
        val tilburg = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_store_name)?.text == "Tilburg Spoorlaan" }
        val choose = tilburg.findViewById<TextView>(R.id.select_button)!!
        assertEquals("Kies", choose.text)
        choose.performClick()
        // The stored store value is turned into text, so the check holds whatever shape that entry
        // has.
        assertTrue(Screen.waitUntil { "Tilburg" in "${anna.profile["store"]}" })
    }

    @Test
    fun `the business-account button of the profile opens its help, whose OK closes it`() {
        Member.tap(profile(), "Gratis bezorging")
        val help = Member.nextScreen()
        val texts = listOf("Overstappen naar een zakelijk account", "Zakelijk bestellen?",
            "Wil je je account omzetten naar een zakelijk account? Neem dan contact op met de klantenservice.", "OK")
        // The list must match exactly and in order, so any extra, missing or reordered text fails
        // the test.
        assertTrue(Screen.texts(help).toString(), Screen.waitUntil { Screen.texts(help) == texts })
        Screen.screenshot(help, File("target/screens/j10-business-help.png"))
        Member.tap(help, "OK")
        assertTrue(Screen.waitUntil { help.isFinishing })
    }
}
