package com.obdalio.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.uicomponent.R as UiR
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * J02 the native shell: after onboarding it opens on MyJumbo with the five tabs, and a tab leads to its screen.
 * J26: the Mandje tab shows the basket, empty and then with what was added from a product list.
 */
class NavigationHomeActivityTest : BackendTest() {

    private fun View.find(predicate: (View) -> Boolean): View? = if (predicate(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(predicate) } }

    @Test
    fun `the shell shows the tabs and the promotions tab opens the promotions`() {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        Screen.pass(2_000)
        assertEquals(com.obdalio.legacy.ui.R.id.myJumbo_new, home.navController.currentDestination?.id)
        val texts = Screen.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Mijn Jumbo", "Aanbiedingen", "Recepten", "Producten", "Mandje")))

        val tabs = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        tabs.selectedItemId = com.obdalio.legacy.ui.R.id.promotions_overview
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.promotions_overview })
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
    fun `J26 Mandje shows the empty basket, then the two products added from a product list`() {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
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
