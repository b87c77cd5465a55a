package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.app.Activity
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * J39, the older app's invoices screen as My Jumbo opens it (MyJumboNavigation.navigateToInvoices) for a business
 * user logged in the current way (Auth0): the older HTTP stack asks the backend for that user's invoices and shows them.
 */
class InvoicesActivityTest : BackendTest() {

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    /** Logs in as the current app does: Auth0 credentials handed to AccountRepository; no older session exists. */
    private fun logIn(email: String) {
        val koin = GlobalContext.get()
        val credentials = io {
            koin.get<AuthenticationFactory>().authenticationAPIClient.login(email, "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        assertTrue(io { koin.get<AccountRepository>().login(credentials) } is CallResult.Success)
    }

    private fun openInvoices(): InvoicesActivity {
        val myJumbo = Robolectric.buildActivity(Activity::class.java).setup().get() // the tab's host
        GlobalContext.get().get<MyJumboNavigation>().navigateToInvoices(myJumbo)
        return Robolectric.buildActivity(InvoicesActivity::class.java, shadowOf(myJumbo).nextStartedActivity).setup().get()
    }

    @Test
    fun `a business user logged in the current way sees the invoice of the collected order`() {
        logIn("inkoop@bakkerij.example")
        val invoices = openInvoices()

        assertTrue(Screen.texts(invoices).toString(), Screen.waitUntil { Screen.texts(invoices).any { "F-O-900" in it } })
        Screen.screenshot(invoices, File("target/screens/j39-invoices.png"))
    }
}
