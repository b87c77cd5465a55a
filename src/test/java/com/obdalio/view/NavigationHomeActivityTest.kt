package com.obdalio.view

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J02 the native shell: after onboarding it opens on MyJumbo with the five tabs, and a tab leads to its screen. */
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

    @Test
    fun `J21 tapping Producten again opens search, where a term finds its products and an unknown one none`() {
        val home = Shell.open()
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.search.R.id.search })

        val search = Shell.view(home) { it.id == com.obdalio.search.R.id.sv_search } as SearchView
        search.setQuery("kaas", true)
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Jong belegen kaas plakken", "Geraspte Parmezaanse kaas")) })
        assertTrue("Bananen" !in Screen.texts(home))
        Shell.shot(home, "j21-search")

        search.setQuery("xyzzy", true)
        assertTrue(Screen.waitUntil { Screen.texts(home).any { it.startsWith("Geen resultaten gevonden voor") } })
        assertTrue("Jong belegen kaas plakken" !in Screen.texts(home))
        Shell.shot(home, "j21-search-none")
    }
}
