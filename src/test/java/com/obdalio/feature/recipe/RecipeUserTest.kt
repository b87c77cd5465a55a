package com.obdalio.feature.recipe

import com.obdalio.feature.recipe.details.RecipeDetailsFragment
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before

/** Recipes as Anna, logged in, meets them: the Recepten tab of the shell, against the backend stand-in. */
abstract class RecipeUserTest : BackendTest() {

    @Before
    fun logIn() = Member.logIn()

    @After
    fun closeHome() = Shell.close()

    protected fun shows(home: NavigationHomeActivity, vararg texts: String) =
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(texts.toList()) })

    /** The Recepten tab, tapped in the shell's bottom bar. */
    protected fun recipesTab(): NavigationHomeActivity {
        val home = Taps.home()
        Shell.tab(home, com.obdalio.legacy.ui.R.id.recipesMainFragment)
        shows(home, "Zoek recepten")
        return home
    }

    /** A recipe of the Ontdekken tab's carousel, opened. */
    protected fun recipe(home: NavigationHomeActivity, name: String) {
        Taps.tap(home, name)
        assertTrue(Screen.waitUntil { Taps.shown<RecipeDetailsFragment>(home) != null })
        shows(home, name)
    }
}
