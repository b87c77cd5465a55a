package com.obdalio.sociallist

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before

/** Shopping lists as Anna, logged in, meets them: the shell's Producten tab, against the backend stand-in. */
abstract class ListsUserTest : BackendTest() {

    @Before
    fun logIn() = Member.logIn()

    @After
    fun closeHome() = Shell.close()

    protected fun shows(home: NavigationHomeActivity, vararg texts: String) =
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(texts.toList()) })

    /** The Producten tab, tapped in the shell's bottom bar: a logged-in user finds the lists on its tabs. */
    protected fun productsTab(): NavigationHomeActivity {
        val home = Taps.home()
        Shell.tab(home, com.obdalio.legacy.ui.R.id.groceries)
        shows(home, "Ontdek lijstjes", "Mijn lijstjes")
        return home
    }
}
