package com.obdalio.feature.recipe

import androidx.appcompat.widget.SearchView
import com.obdalio.search.SearchFragment
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** Recipes home and search from the Recepten tab. Each test class runs in a process of its own. */
class RecipeJobsTest : RecipeUserTest() {

    @Test
    fun `the Ontdekken tab shows the recipes of the overview page, and its search finds recipes or says none match`() {
        val home = recipesTab()
        shows(home, "Wat eten we vandaag?", "Spaghetti bolognese", "5 ingrediënten", "35 min.")
        Screen.screenshot(home, File("target/screens/j45-recipes.png"))

        Taps.tap(home, "Zoek recepten")
        assertTrue(Screen.waitUntil { Taps.shown<SearchFragment>(home) != null })
        val search = { home.window.decorView.find { it is SearchView } as SearchView }
        search().setQuery("curry", true)
        // the Ontdekken page, which also holds the curry, may still show while the search opens
        showsWithout(home, "Groentecurry met rijst", "Spaghetti bolognese")
        Screen.screenshot(home, File("target/screens/j45-search.png"))

        search().setQuery("kangoeroe", true)
        showsWithout(home, "Geen recepten gevonden voor kangoeroe", "Groentecurry met rijst")
        Screen.screenshot(home, File("target/screens/j45-search-empty.png"))
    }

    private fun showsWithout(home: NavigationHomeActivity, text: String, gone: String) = assertTrue(
        Screen.texts(home).toString(),
        Screen.waitUntil { Screen.texts(home).let { text in it && gone !in it } }
    )
}
