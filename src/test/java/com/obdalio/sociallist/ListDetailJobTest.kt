/*
 * Opens one of the user's lists from the Producten tab, sends all of its products to the basket
 * and checks the backend's basket. It then follows and unfollows a popular list, checking the
 * backend's follower record after each step.
 */
package com.obdalio.sociallist

import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A list's page: its products, adding it whole to the basket, following a list and leaving it. */
class ListDetailJobTest : ListsUserTest() {

    @Test
    fun `a list shows its products and goes whole to the basket, and a popular list is followed and unfollowed`() {
        val home = productsTab()
        Taps.tap(home, "Mijn lijstjes")
        Taps.tap(home, "Weekboodschappen")
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        shows(home, "Weekboodschappen", "Bananen")
        Screen.screenshot(home, File("target/screens/j42-list.png"))
        Taps.tap(home, "OK") // the tip on sharing lists

        Taps.tap(home, "Alles in mandje")
        Taps.tap(home, "TOEVOEGEN")
        // The message gives the basket's product codes and the screen's texts, so a failure shows
        // what did arrive; the expected set is exactly the four codes of the list's products.
        assertTrue(backend.state.basket.lines.keys.toString() + Taps.texts(), Screen.waitUntil { backend.state.basket.lines.keys == setOf("P101", "P201", "P301", "P501") })
        assertEquals(2, backend.state.basket.lines["P201"]!!.quantity)
        Screen.screenshot(home, File("target/screens/j42-all-to-basket.png"))

        home.onBackPressedDispatcher.onBackPressed()
        Taps.tap(home, "Ontdek lijstjes")
        Taps.tap(home, "Pastavond")
        Taps.tap(home, "Volgen")
        shows(home, "Pastavond", "Ontvolgen")
        Screen.screenshot(home, File("target/screens/j42-followed.png"))
        // The followers collection is fetched once and then polled, so both waits below depend on
        // the backend changing this same collection and not replacing it.
        val followers = backend.uxApi.lists.first { it.id == "L-1002" }.followers
        assertTrue(Screen.waitUntil { followers.isNotEmpty() })
        home.onBackPressedDispatcher.onBackPressed()
        Taps.tap(home, "Pastavond")
        Taps.tap(home, "Ontvolgen")
        assertTrue(Screen.waitUntil { followers.isEmpty() })
        shows(home, "Volgen")
    }
}
