package com.obdalio.view

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.legacy.ui.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps.find
import com.obdalio.uicomponent.R as UiR
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The native shell: after onboarding it opens on MyJumbo with the five tabs, and a tab leads to its screen.
 * The Mandje tab shows the basket, empty and then with what was added from a product list.
 */
class NavigationHomeActivityTest : BackendTest() {

    @Test
    fun `the shell shows the tabs and the promotions tab opens the promotions`() {
        val home = Shell.open()
        Screen.pass(1_000)
        assertEquals(com.obdalio.legacy.ui.R.id.myJumbo_new, home.navController.currentDestination?.id)
        val texts = Screen.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Mijn Jumbo", "Aanbiedingen", "Recepten", "Producten", "Mandje")))

        val tabs = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        tabs.selectedItemId = com.obdalio.legacy.ui.R.id.promotions_overview
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.promotions_overview })
        // the promotions themselves, so that their loads end within this test
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Acties", "Deze week")) })
        Screen.pass(1_000) // what the promotions load after them lays out within this test too
    }

    @Test
    fun `tapping Producten again opens search, where a term finds its products and lists and an unknown one none`() {
        val home = Shell.open()
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.search.R.id.search })

        val search = Shell.view(home) { it.id == com.obdalio.search.R.id.sv_search } as SearchView
        search.setQuery("kaas", true)
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Jong belegen kaas plakken", "Geraspte Parmezaanse kaas")) })
        assertTrue("Bananen" !in Screen.texts(home))
        Shell.shot(home, "j21-search")

        // a word of a public list's title suggests that list under its heading
        search.setQuery("pasta", true)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Lijstjes", "Pastavond", "Spaghetti")) })
        val (heading, list) = listOf("Lijstjes", "Pastavond").map { t -> IntArray(2).also { Shell.view(home) { v -> v is TextView && v.text.toString() == t }!!.getLocationOnScreen(it) }[1] }
        assertTrue("heading at $heading, list at $list", heading < list)
        Shell.shot(home, "j21-search-lists")

        search.setQuery("xyzzy", true)
        assertTrue(Screen.waitUntil { Screen.texts(home).any { it.startsWith("Geen resultaten gevonden voor") } })
        assertTrue("Jong belegen kaas plakken" !in Screen.texts(home))
        Shell.shot(home, "j21-search-none")
    }

    private fun View.all(predicate: (View) -> Boolean): List<View> = (if (predicate(this)) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(predicate) } } ?: emptyList())

    /** Taps the shown text [text] where a finger would: on the first view holding it that takes a click. */
    private fun tap(home: NavigationHomeActivity, text: String) {
        val view = home.window.decorView.find { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase = true) }
            ?: error("'$text' not shown: ${Screen.texts(home)}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun `Mandje shows the empty basket, then the two products added from a product list`() {
        val home = Shell.open()
        val tabs = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        tabs.selectedItemId = R.id.shopping_list
        assertTrue(Screen.waitUntil { "Je mandje is nog leeg" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/basket-empty.png"))

        tabs.selectedItemId = R.id.groceries
        assertTrue(Screen.waitUntil { "Aardappelen, groente en fruit" in Screen.texts(home) })
        tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { "Alle producten" in Screen.texts(home) })
        tap(home, "Alle producten")
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Elstar appels")) })
        // the plus of the first two product cells
        for (cell in 0..1) {
            home.window.decorView.all { it.id == UiR.id.iv_plus && it.isShown }[cell].performClick()
            Screen.pass(500)
        }

        tabs.selectedItemId = R.id.shopping_list
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Elstar appels")) })
        Screen.screenshot(home, File("target/screens/basket-two.png"))
    }
}
