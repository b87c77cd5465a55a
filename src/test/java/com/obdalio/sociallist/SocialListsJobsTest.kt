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

/**
 * Shopping lists (J40-J44) as Anna, logged in, meets them: from the shell, on the list screens, against the backend
 * stand-in.
 */
class SocialListsJobsTest : BackendTest() {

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

    /** The Producten tab, tapped in the shell's bottom bar: a logged-in user finds the lists on its tabs. */
    private fun productsTab(): NavigationHomeActivity {
        val home = Taps.home()
        val tabs = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        tabs.findViewById<View>(com.obdalio.legacy.ui.R.id.groceries)!!.performClick()
        shows(home, "Ontdek lijstjes", "Mijn lijstjes")
        return home
    }

    @Test
    fun `J40 the lists tabs show the popular lists and the user's own lists`() {
        val home = productsTab()
        Taps.tap(home, "Ontdek lijstjes")
        shows(home, "Populaire lijstjes", "Pastavond")
        Screen.screenshot(home, File("target/screens/j40-discover.png"))
        Taps.tap(home, "Mijn lijstjes")
        shows(home, "Weekboodschappen", "Verjaardag Tim")
        Screen.screenshot(home, File("target/screens/j40-my-lists.png"))
    }

    @Test
    fun `J44 a popular label opens the public lists that carry it`() {
        val home = productsTab()
        Taps.tap(home, "Ontdek lijstjes")
        Taps.tap(home, "weekmenu")
        assertTrue(Screen.waitUntil { Taps.shown<SearchListsByLabelResultFragment>(home) != null })
        shows(home, "weekmenu", "Pastavond", "Vega week")
        Screen.screenshot(home, File("target/screens/j44-label.png"))
    }

    /** Creates a list on the create screen that the my-lists tab's button opens; the new list's page opens. */
    private fun createList(home: NavigationHomeActivity, name: String) {
        Taps.tap(home, "Nieuw lijstje")
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(CreateListActivity::class.java.name, started.intent.component?.className)
        val controller = Robolectric.buildActivity(CreateListActivity::class.java, started.intent).setup()
        val create = controller.get()
        create.findViewById<EditText>(R.id.tiet_name)!!.setText(name)
        Screen.pass(300)
        Screen.screenshot(create, File("target/screens/j41-create.png"))
        create.findViewById<View>(R.id.bt_create_list)!!.performClick()
        assertTrue(Screen.waitUntil { create.isFinishing })
        shadowOf(home).receiveResult(started.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        controller.pause().stop().destroy()
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        shows(home, name)
    }

    @Test
    fun `J41 lists created on the my-lists tab open and show among all the user's lists`() {
        val home = productsTab()
        Taps.tap(home, "Mijn lijstjes")
        createList(home, "Kerstdiner")
        Screen.screenshot(home, File("target/screens/j41-detail.png"))
        home.onBackPressedDispatcher.onBackPressed()
        createList(home, "Oud en nieuw")
        home.onBackPressedDispatcher.onBackPressed()
        Taps.tap(home, "Bekijk alle lijstjes")
        assertTrue(Screen.waitUntil { Taps.shown<ListsPerTypeFragment>(home) != null })
        shows(home, "Weekboodschappen", "Verjaardag Tim", "Kerstdiner", "Oud en nieuw")
        Screen.screenshot(home, File("target/screens/j41-all-lists.png"))
    }
}
