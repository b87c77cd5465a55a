package com.obdalio.deeplink

import android.content.Intent
import android.net.Uri
import com.eldevex.jumboclient.R
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.more.error.GeneralErrorActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Web links (J57) as a browser hands them to the app, opened by a visitor who is not logged in. */
class ListLinkJobTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The entry activity hands the link on to the shell: the Intent that starts it, or reaches it when it runs. */
    private fun linkIntent(link: String): Intent {
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return shadowOf(app).nextStartedActivity
    }

    private fun assertNoErrorScreen() =
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { assertNotEquals(GeneralErrorActivity::class.java.name, it.component?.className) }

    @Test
    fun `J57 a visitor's list link opens the public list, and the profile link sends them back from the profile`() {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        val shell = Robolectric.buildActivity(NavigationHomeActivity::class.java, linkIntent("https://www.shop.example/lijstjes/lijst.L-1002.html")).setup()
        val home = shell.get()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Pastavond", "Alles voor een Italiaanse avond")) })
        Screen.pass(2_000)
        Shell.shot(home, "j57-list")
        assertNoErrorScreen()
        val list = home.navController.currentDestination?.id
        val seen = mutableListOf<Int>()
        home.navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }

        shell.newIntent(linkIntent("https://www.shop.example/mijn-profiel"))
        Screen.pass(2_000)
        Shell.shot(home, "j57-profile")
        assertEquals(listOf(list, R.id.myProfileFragment, list), seen) // the current one, the profile, back
        assertTrue(Screen.texts(home).contains("Pastavond"))
        assertNoErrorScreen()
    }
}
