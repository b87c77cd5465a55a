/*
 * Runs the deep-link routing inside BackendTest's Koin context. Two tests launch
 * DeeplinkEntryActivity with a link Intent and follow what it leads to: the arguments on the
 * shell's navigation back stack, or an analytics event caught by a recording AnalyticsInterceptor
 * loaded into Koin. blackLists builds the two-list chain for a fixed AppMode, so the same links
 * can be checked both while an order is amended and in Basket mode.
 */
package com.obdalio.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.obdalio.base.firebase.AnalyticsInterceptor
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.blacklist.DeepLinkBlackList
import com.obdalio.deeplink.blacklist.UniversalLinkBlackList
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import com.obdalio.services.shoppingmode.AmendOrderStateData
import com.obdalio.services.shoppingmode.AmendingOrder
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Deep links: the engine the app's shell routes its links through, and the black lists that stop links while an
 * order is being amended.
 */
class DeeplinkEngineTest : BackendTest() {

    /**
     * Looked up on each access, so it is always the Koin context started for the current test.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun `a list link from the web, opened with the app, reaches DeeplinkEntryActivity and shows that list's detail in the shell`() {
        // Switched off before the entry activity runs, so the link is routed to its screen and not
        // held back for onboarding.
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/lijstjes/lijst.L-1002.html")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest's filters resolve this browsable VIEW link to the entry
        // activity.
        assertEquals(DeeplinkEntryActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, link).setup()
        // The entry activity's forward is only recorded by Robolectric, so the shell is built from
        // that Intent on the next line.
        val forwarded = shadowOf(app).nextStartedActivity
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, forwarded).setup().get()
        // The listId comes from the link's last path segment: "lijst.L-1002.html" gives "L-1002".
        assertTrue(Screen.waitUntil { home.navController.currentBackStackEntry?.arguments?.getString("listId") == "L-1002" })
    }

    @Test
    fun `a product link opened by a customer past onboarding is tracked as the groceries screen`() {
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
        val events = mutableListOf<Pair<String, Bundle>>()
        // Loaded after the app's modules, so koin.get for AnalyticsInterceptor now returns this
        // recorder.
        koin.loadModules(listOf(module { single<AnalyticsInterceptor> { object : AnalyticsInterceptor {
            /**
             * The bundle is copied, so later changes to the one that was passed in do not alter
             * the recorded event.
             */
            override fun intercept(eventName: String, eventBundle: Bundle) { events += eventName to Bundle(eventBundle) } } } }))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/producten/bananen-P101"))
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, link).setup()
        // single fails unless exactly one recorded event name starts with "link_".
        val opened = events.single { it.first.startsWith("link_") }.second
        assertEquals("boodschappen", opened.getString("screen_name"))
    }

    /** The black lists as the app builds them, with the shopping mode given. */
    private fun blackLists(mode: AppMode<*>): DeepLinkBlackList {
        // The four koin.get calls take their types from the factory's constructor, and the
        // ShoppingModeState fixes currentAppMode to the given mode.
        val config = ShoppingListConfigFactory(koin.get(), koin.get(), koin.get(), koin.get(), object : ShoppingModeState {
            override val currentAppMode = MutableStateFlow<AppMode<*>>(mode)
        })
        val chain = DeepLinkBlackList(config)
        // The universal-link list is checked after the deep-link list.
        chain.setNextBlackList(UniversalLinkBlackList(config)) // nothing after the lists: a link let through gives false
        return chain
    }

    @Test
    fun `while an order is amended, links to orders, invoices, stores and login are stopped, others pass`() {
        val context = RuntimeEnvironment.getApplication()
        // Amend-order mode, the one in which the listed app paths are stopped.
        val amending = blackLists(AppMode.AmendOrder(AmendOrderStateData(AmendingOrder("homeDelivery", null, null, "3001"))))
        for (path in listOf("/myorders", "/shoppinglist/add", "/invoices", "/mystore", "/storelist", "/loginregister", "/orders/O-1")) {
            assertTrue(path, amending.isLinkInBlackList(context, Uri.parse("jumboapp://app.example$path")))
        }
        assertFalse(amending.isLinkInBlackList(context, Uri.parse("https://www.app.example/aanbiedingen/PR-1")))
        // Only the exact paths are stopped: "/myorders/extra" passes, although "/myorders" is
        // stopped.
        assertFalse(amending.isLinkInBlackList(context, Uri.parse("jumboapp://app.example/myorders/extra")))

        // In Basket mode the same paths pass, both as app links and as web links.
        val basket = blackLists(AppMode.Basket)
        assertFalse(basket.isLinkInBlackList(context, Uri.parse("jumboapp://app.example/myorders")))
        assertFalse(basket.isLinkInBlackList(context, Uri.parse("https://www.app.example/orders/O-1")))
    }
}
