package com.obdalio.sociallist

import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File

class ExploreTmpTest : BackendTest() {
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    @Test
    fun explore() {
        val koin = GlobalContext.get()
        val credentials = io {
            koin.get<AuthenticationFactory>().authenticationAPIClient
                .login("anna@example.com", "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        check(io { koin.get<AccountRepository>().login(credentials) } is CallResult.Success)
        val home = Taps.home()
        Screen.pass(3000)
        println("HOME: " + Screen.texts(home))
        Screen.screenshot(home, File("/tmp/i22/home.png"))
        home.navController.navigate(com.obdalio.legacy.ui.MainDirections.actionGlobalGoToLists(0))
        Screen.pass(3000)
        println("LISTS: " + Screen.texts(home))
        Screen.screenshot(home, File("/tmp/i22/lists0.png"))
        Taps.tap(home, "Mijn lijstjes")
        Screen.pass(3000)
        println("MY: " + Screen.texts(home))
        Screen.screenshot(home, File("/tmp/i22/lists1.png"))
        home.navController.navigate(com.obdalio.legacy.ui.MainDirections.actionGlobalGoToRecipeDetail("R-1"))
        Screen.pass(3000)
        println("RECIPE: " + Screen.texts(home))
        Screen.screenshot(home, File("/tmp/i22/recipe.png"))
    }
}
