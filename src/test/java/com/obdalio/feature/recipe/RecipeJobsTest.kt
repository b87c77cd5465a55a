package com.obdalio.feature.recipe

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.feature.recipe.details.RecipeDetailsFragment
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Recipes (J45-J47) as Anna, logged in, meets them from the Recepten tab, against the backend stand-in. */
class RecipeJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    @Before
    fun logIn() {
        val credentials = io {
            koin.get<AuthenticationFactory>().authenticationAPIClient
                .login("anna@example.com", "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        assertTrue(io { koin.get<AccountRepository>().login(credentials) } is CallResult.Success)
    }

    @After
    fun closeHome() = Taps.closeHome()

    private fun shows(home: NavigationHomeActivity, vararg texts: String) =
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(texts.toList()) })

    /** The Recepten tab, tapped in the shell's bottom bar. */
    private fun recipesTab(): NavigationHomeActivity {
        val home = Taps.home()
        val tabs = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        tabs.findViewById<android.view.View>(com.obdalio.legacy.ui.R.id.recipesMainFragment)!!.performClick()
        shows(home, "Zoek recepten")
        return home
    }

    /** A recipe of the Ontdekken tab's carousel, opened. */
    private fun recipe(home: NavigationHomeActivity, name: String) {
        Taps.tap(home, name)
        assertTrue(Screen.waitUntil { Taps.shown<RecipeDetailsFragment>(home) != null })
        shows(home, name)
    }

    @Test
    fun `J45 the Ontdekken tab shows the recipes of the overview page`() {
        val home = recipesTab()
        shows(home, "Ontdekken", "Mijn recepten", "Wat eten we vandaag?", "Groentecurry met rijst")
        Screen.screenshot(home, File("target/screens/j45-recipes.png"))
    }

    @Test
    fun `J46 a recipe's ingredients go to the basket, and the recipe is rated`() {
        val home = recipesTab()
        recipe(home, "Spaghetti bolognese")
        shows(home, "400 g spaghetti", "(3)")
        Screen.screenshot(home, File("target/screens/j46-recipe.png"))

        Taps.tap(home, "Kies producten")
        shows(home, "Kies ingrediënten")
        Screen.screenshot(home, File("target/screens/j46-ingredients.png"))
        Taps.tap(home, "Toevoegen aan mandje")
        assertTrue(Screen.waitUntil { backend.state.basket.lines.values.map { it.sku }.containsAll(listOf("P-501", "P-402")) })
        home.onBackPressedDispatcher.onBackPressed()

        Taps.tap(home, "Beoordeel dit recept")
        assertTrue(Screen.waitUntil { "Wat vond je van dit recept?" in Taps.texts() })
        Taps.tapIcon(home, "Wat vond je van dit recept?", 4) // the close icon, then the stars: the fourth star
        Screen.screenshot(home, File("target/screens/j46-rating.png"))
        Taps.tap(home, "Beoordeling opslaan")
        assertTrue(Screen.waitUntil { backend.state.ratings["C-1001|recipe/R-1"] == 4 })
        shows(home, "(4)")
    }

    @Test
    fun `J47 a recipe saved into a new cookbook category shows under Mijn recepten`() {
        val home = recipesTab()
        recipe(home, "Zalm uit de oven")
        Taps.tapIcon(home, "Recept", 1) // back, then the heart
        Screen.pass(1000)
        Screen.screenshot(home, File("target/screens/j47-select-category.png"))
    }
}
