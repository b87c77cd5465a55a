package com.obdalio.deeplink

import android.content.Intent
import android.net.Uri
import com.eldevex.jumboclient.R
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.checkout.ui.CheckoutActivity
import com.obdalio.more.error.GeneralErrorActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Web links as a browser hands them to the app, opened by a visitor who is not logged in. */
class ListLinkJobTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The entry activity hands the link on to the shell: the Intent that starts it, or reaches it when it runs. */
    private fun linkIntent(link: String): Intent {
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return shadowOf(app).nextStartedActivity
    }

    private fun assertNoErrorScreen() =
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { assertNotEquals(GeneralErrorActivity::class.java.name, it.component?.className) }

    /** A link a browser hands on: Android starts the activity the manifest's filters name, which hands it to the shell (created). */
    private fun openFromBrowser(link: String): ActivityController<NavigationHomeActivity> {
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
        return Robolectric.buildActivity(NavigationHomeActivity::class.java, shadowOf(app).nextStartedActivity).create()
    }

    private fun ActivityController<NavigationHomeActivity>.show() = start().postCreate(null).resume().visible().get()

    @Test
    fun `product links open the product pages, and one with an unknown id goes back to the home`() {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        for ((link, title) in listOf("groceryapp://www.shop.example/producten/bananen-P101" to "Bananen",
                "https://www.shop.example/producten/volle-yoghurt-P201" to "Volle yoghurt", "https://www.shop.example/producten/onbekend-P999" to null)) {
            val shell = openFromBrowser(link)
            assertEquals(link.takeLast(4), shell.get().navController.currentBackStackEntry?.arguments?.getString("productId"))
            val home = shell.show()
            // the page of an unknown product fails to load and goes back
            val shown = Screen.waitUntil { home.navController.currentDestination?.id == if (title == null) R.id.myJumbo_new else R.id.product_detail }
            assertTrue(Screen.texts(home).toString(), shown && Screen.waitUntil { title == null || title in Screen.texts(home) })
            Shell.shot(home, "j57-product-" + link.takeLast(4))
        }
        assertNoErrorScreen()
    }

    /** The shell that the app link of a tap opens, by way of the deep-link entry. */
    private fun linkedShell(): NavigationHomeActivity {
        assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
        return Member.nextScreen() as NavigationHomeActivity
    }

    /** The older My Jumbo, as the chat link opens it while chat is off, with the stand-in's homepage links. */
    private fun olderMyJumbo() = openFromBrowser("groceryapp://www.shop.example/chatbot").show()
        .also { assertTrue(Screen.waitUntil { "Zo werkt de app" in Screen.texts(it) }) }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // the older My Jumbo down to its onboarding links
    fun `the links of the stand-in on the older My Jumbo, the green slots page and the search open their screens`() {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        val home = olderMyJumbo()
        Taps.tap(home, "Zoek producten")
        Taps.tap(home, "pasta")
        val results = linkedShell()
        assertTrue(Screen.texts(results).toString(), Screen.waitUntil { Screen.texts(results).containsAll(listOf("pasta", "Spaghetti")) })
        Shell.shot(results, "j57-search-pasta")
        for ((label, screen) in listOf("Wat eten we vandaag?" to R.id.recipesMainFragment, "Spaar voor pannen" to R.id.jumbo_extras_points,
                "Lijstjes maken" to R.id.listDetailFragment)) {
            Shell.tap(olderMyJumbo(), label)
            val shell = linkedShell()
            assertTrue(label, Screen.waitUntil { shell.navController.currentDestination?.id == screen })
        }
        Shell.tap(olderMyJumbo(), "Groene tijdvakken")
        linkedShell()
        val page = Member.nextScreen()
        Taps.tap(page, "Kies een tijdvak")
        Shell.shot(page, "j57-green-slots")
        linkedShell()
        assertEquals(CheckoutActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className) // the time slots
    }

    @Test
    fun `a visitor's list link opens the public list, and the profile link sends them back from the profile`() {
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
