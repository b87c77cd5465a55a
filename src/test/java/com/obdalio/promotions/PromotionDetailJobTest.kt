/*
 * Exercises a promotion's detail screen in a tall window. Product cells are found by walking the
 * decor view tree, their plus buttons are clicked directly, and the backend basket and a
 * completion view are polled. The first test completes the two-for promotion with two different
 * products, then the one-plus-one promotion with two of a single product. The second test swaps
 * the product list's adapter in twice and checks that the number of basket observers is unchanged.
 */
package com.obdalio.promotions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import com.obdalio.uicomponent.R as UiR

/** A promotion's detail from the Aanbiedingen tab: its product cells, and completing it into the basket. */
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the three products below the promotion
class PromotionDetailJobTest : BackendTest() {

    /**
     * Collects this view and all its descendants that match the predicate, depth first with the
     * parent before its children; a view that is not a group contributes only itself.
     */
    private fun View.all(predicate: (View) -> Boolean): List<View> = listOfNotNull(takeIf(predicate)) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(predicate) } }.orEmpty())

    @Test
    fun `2 voor 3,00 shows its products, two of them complete the promotion in the basket, as do two of one product`() {
        val home = Shell.open()
        Member.tap(home, "Aanbiedingen")
        Member.tap(home, "2 voor 3,00")
        val products = listOf("Elstar appels", "Handsinaasappelen", "Blauwe bessen")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(products) })
        Screen.pass(1_000) // the cells' images
        Screen.screenshot(home, File("target/screens/promotion-detail.png"))
        for (cell in 0..1) {
            // Visible plus buttons are searched again on each pass, because a click can rebind the
            // list; indices 0 and 1 are the first two product cells.
            home.window.decorView.all { it.id == UiR.id.iv_plus && it.isShown }[cell].performClick()
            Screen.pass(500)
        }
        // The basket must hold exactly these two products and nothing else.
        assertTrue(Screen.waitUntil { backend.state.basket.lines.keys == setOf("P102", "P103") })
        // the promotion's completion shows it done
        assertTrue(Screen.waitUntil { home.window.decorView.all { it.id == R.id.lav_completion && it.isShown }.isNotEmpty() })
        Screen.pass(1_000)
        Screen.screenshot(home, File("target/screens/promotion-completed.png"))

        // Goes back to the promotions list before opening the second promotion.
        home.onBackPressedDispatcher.onBackPressed()
        Member.tap(home, "1 + 1 gratis")
        assertTrue(Screen.waitUntil { Screen.texts(home).contains("Cola regular") })
        for (tap in 0..1) {
            // Clicks the first visible plus button both times, so a single product reaches
            // quantity 2.
            home.window.decorView.all { it.id == UiR.id.iv_plus && it.isShown }[0].performClick()
            Screen.pass(500)
        }
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P601"]?.quantity == 2 })
        // both slots filled, the promotion done; no hint to view the promotion one is on
        assertTrue(Screen.waitUntil { home.window.decorView.all { it.id == R.id.lav_completion && it.isShown }.isNotEmpty() })
        // Checked only once the completion shows, so the hint must be absent in the completed
        // state.
        assertFalse(Screen.texts(home).contains("Dit product zit in een aanbieding"))
        Screen.pass(1_000)
        Screen.screenshot(home, File("target/screens/promotion-1-plus-1.png"))
    }

    @Test
    fun `a promotion whose products come in again follows the basket once per row`() {
        val home = Shell.open()
        Member.tap(home, "Aanbiedingen")
        Member.tap(home, "25% korting")
        assertTrue(Screen.waitUntil { Screen.texts(home).contains("Geraspte Parmezaanse kaas") })
        Screen.pass(1_000)
        // Counted after the list has settled, as the baseline for the comparison at the end.
        val observers = Shell.basketObservers()
        val rows = home.window.decorView.all { it.id == R.id.rv_product_list }.single() as RecyclerView
        // each time its products come in, the screen swaps its adapter in again, which binds every row again
        repeat(2) {
            // Swapping in the same adapter rebinds every row without changing the data.
            rows.swapAdapter(rows.adapter, false)
            Screen.pass(300)
        }
        // Equal counts mean each rebind released the observer it replaced instead of adding one.
        assertEquals(observers, Shell.basketObservers())
    }
}
