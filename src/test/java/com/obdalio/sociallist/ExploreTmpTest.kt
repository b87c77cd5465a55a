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
        val tabs = home.window.decorView.let { with(Taps) { it.find { v -> v is com.google.android.material.bottomnavigation.BottomNavigationView } } } as com.google.android.material.bottomnavigation.BottomNavigationView
        tabs.findViewById<android.view.View>(com.obdalio.legacy.ui.R.id.recipesMainFragment)!!.performClick()
        Screen.pass(3000)
        println("REC: " + Screen.texts(home))
        Screen.screenshot(home, File("/tmp/i22/rec.png"))
        Taps.tap(home, "Zoek recepten")
        Screen.pass(2000)
        println("SEARCH: " + Screen.texts(home) + " " + home.navController.currentDestination)
        Screen.screenshot(home, File("/tmp/i22/search.png"))
        val edit = with(Taps) { home.window.decorView.find { it is android.widget.EditText } } as android.widget.EditText
        edit.setText("curry")
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        Screen.pass(3000)
        println("CURRY: " + Screen.texts(home))
        Screen.screenshot(home, File("/tmp/i22/curry.png"))
    }
}
