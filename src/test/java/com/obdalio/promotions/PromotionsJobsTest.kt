package com.obdalio.promotions

import android.view.View
import android.widget.TextView
import com.obdalio.network.core.CallResult
import com.obdalio.promotions.service.PromotionRepositoryProxy
import com.obdalio.promotions.tabs.PromotionTabConfig
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.box
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import com.obdalio.startup.Member
import java.io.File

/** Promotions as the app loads them from the backend stand-in through its promotions repository. */
class PromotionsJobsTest : BackendTest() {

    private val promotions get() = GlobalContext.get().get<PromotionsRepository>()

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    private fun <T> CallResult<T>.value(): T = when (this) {
        is CallResult.Success -> value
        is CallResult.Failure -> throw AssertionError("call failed", exception)
    }

    @Test
    fun `the promotions tab lists this week's promotions, next week's in its own period`() {
        val tab = io { promotions.getPromotionOverviewTabs("3001") }.value().tabs.single()
        assertEquals("Aanbiedingen", tab.title)
        assertTrue(tab.runtimes.size >= 2)
        // A tab's list, as its view model asks for it: through the proxy, with the config of the basket mode.
        val proxy = GlobalContext.get().get<PromotionRepositoryProxy>()
        val thisWeek = io { proxy.getPromotions(PromotionTabConfig.Basket(tab.id, tab.runtimes[0].id, null)) }.value()
        assertEquals(setOf("PR-1", "PR-2", "PR-3"), thisWeek.promotions.map { it.id }.toSet())
        val nextWeek = io { proxy.getPromotions(PromotionTabConfig.Basket(tab.id, tab.runtimes[1].id, null)) }.value()
        assertEquals(listOf("PR-4"), nextWeek.promotions.map { it.id })
    }

    @Test
    fun `a promotion's detail shows its products`() {
        val promotion = io { promotions.getPromotion("PR-1", "3001") }.value()
        assertEquals("2 voor 3,00", promotion.title)
        val products = io { promotions.fetchPromotionProducts("PR-1", 10, 0) }.value()
        assertEquals(listOf("P102", "P103", "P104"), products.products.data.map { it.id })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the Aanbiedingen tab shows this weeks sections and promotions, Straks next weeks`() {
        val home = Shell.open()
        Member.tap(home, "Aanbiedingen")
        val thisWeek = listOf("Groente en fruit", "Zuivel", "Dranken", "2 voor 3,00") // its sections, the first promotion
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(thisWeek) })
        assertTrue("30% korting" !in Screen.texts(home)) // next week's
        assertEquals(1, Screen.texts(home).count { it == "Deze week" }) // the heading, once
        Screen.screenshot(home, File("target/screens/promotions.png"))
        Shell.tap(home, "Straks")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).let { "30% korting" in it && "2 voor 3,00" !in it && "Volgende week" in it } })
        Screen.screenshot(home, File("target/screens/promotions-next.png"))
        Shell.tap(home, "Nu")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).let { "2 voor 3,00" in it && "30% korting" !in it } })
    }

    /** Whether [view] is on the page shown (not on a tab's page beside it). */
    private fun NavigationHomeActivity.onPage(view: View) = view.box().left in 0 until window.decorView.width

    /** The text [text] on the page shown. */
    private fun NavigationHomeActivity.shown(text: String) = Shell.view(this) { it is TextView && it.text.toString() == text && onPage(it) }!!

    /** Where the text [text] is drawn on the page shown. */
    private fun NavigationHomeActivity.box(text: String) = shown(text).box()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `at Tilburg the Acties tab shows its highlighted group as cards, Geen bestelkosten its dealback sections`() {
        Member.logIn("inkoop@bakkerij.example") // home store 3002, with its own promotions
        val home = Taps.home()
        Member.tap(home, "Aanbiedingen")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Uitgelicht", "Geen bestelkosten", "2 voor 3,00")) })
        // a card of the carousel: its title below its image, narrow enough for the next card beside it
        Shell.shot(home, "j48-carousel")
        val card = Shell.view(home) { (it.parent as? View)?.id == R.id.promo_carousel }!!
        assertTrue(card.findViewById<View>(R.id.tv_title)!!.box().top >= card.findViewById<View>(R.id.iv_product)!!.box().bottom)
        assertTrue(card.width < home.window.decorView.width / 2)

        Shell.tap(home, "Geen bestelkosten")
        val sections = listOf("Geen bestelkosten bij 2 acties" to "Met 2 producten uit deze acties in je bestelling betaal je geen bestelkosten.",
            "Stapelkorting op je bestelkosten" to "Elke actie uit deze lijst haalt 1,00 van je bestelkosten af.")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).contains(sections[1].second) })
        Shell.shot(home, "j48-dealback")
        for ((heading, text) in sections) assertTrue(heading, home.box(text).top >= home.box(heading).bottom)

        home.shown("Straks").performClick() // none next week: the empty state comes below the period row with Nu and Straks
        val empty = { Shell.view(home) { it.id == R.id.layout_empty_state && home.onPage(it) } }
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Volgende week") && empty() != null })
        Shell.shot(home, "j48-dealback-next")
        assertTrue(empty()!!.box().top >= home.box("Straks").bottom)
    }
}
