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

/** Recipes as Anna, logged in, meets them: the Recepten tab of the shell, against the backend stand-in. */
abstract class RecipeUserTest : BackendTest() {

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

    protected fun shows(home: NavigationHomeActivity, vararg texts: String) =
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(texts.toList()) })

    /** The Recepten tab, tapped in the shell's bottom bar. */
    protected fun recipesTab(): NavigationHomeActivity {
        val home = Taps.home()
        val tabs = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        tabs.findViewById<android.view.View>(com.obdalio.legacy.ui.R.id.recipesMainFragment)!!.performClick()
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
