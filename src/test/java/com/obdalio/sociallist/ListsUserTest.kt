package com.obdalio.sociallist

import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.sociallist.view.ListsMainTabFragment
import com.obdalio.sociallist.view.label.AllLabelsFragment
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByLabelResultFragment
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.startup.Taps.find
import android.widget.EditText
import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.sociallist.view.listname.CreateListActivity
import com.obdalio.sociallist.view.mylists.ListsPerTypeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Shopping lists as Anna, logged in, meets them: the shell's Producten tab, against the backend stand-in. */
abstract class ListsUserTest : BackendTest() {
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

    /** The Producten tab, tapped in the shell's bottom bar: a logged-in user finds the lists on its tabs. */
    protected fun productsTab(): NavigationHomeActivity {
        val home = Taps.home()
        val tabs = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        tabs.findViewById<View>(com.obdalio.legacy.ui.R.id.groceries)!!.performClick()
        shows(home, "Ontdek lijstjes", "Mijn lijstjes")
        return home
    }
}
