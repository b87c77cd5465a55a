package com.obdalio.myjumbo.new_screen

import android.app.Activity
import com.auth0.android.result.Credentials
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J15 the home screen "MyJumbo": for a logged-in member it shows the personalised content of the stand-in. */
class NewMyJumboFragmentTest : BackendTest() {

    /** Runs [block] in a coroutine on the main thread, as the app's view models do, while the main looper keeps running. */
    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    /** Runs a blocking call (Auth0's client) off the main thread. */
    private fun <T> blocking(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    private fun logIn() {
        val auth = GlobalContext.get().get<AuthenticationFactory>()
        val credentials: Credentials = blocking {
            auth.authenticationAPIClient.login("anna@example.com", "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        check(onMain { GlobalContext.get().get<AccountRepository>().login(credentials) } is CallResult.Success)
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false // as a login from Hello leaves it
    }

    @Test
    fun `a logged-in member's home greets them by name, offers a timeslot and shows their stamp savings`() {
        logIn()
        val home: Activity = Robolectric.buildActivity(NavigationHomeActivity::class.java,
            NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // the member's first name (intro), the orders cell once it knows there is no open order, and the stand-in's stamp saving
        val member = listOf("Anna", "Reserveer een tijdvak", "Spaar voor pannen")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(member) })
    }
}
