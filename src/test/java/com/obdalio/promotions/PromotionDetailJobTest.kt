package com.obdalio.promotions

import android.view.View
import android.view.ViewGroup
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import com.obdalio.uicomponent.R as UiR

/** J49 a promotion's detail from the Aanbiedingen tab: its product cells, and completing it into the basket. */
@Config(qualifiers = "w411dp-h891dp")
class PromotionDetailJobTest : BackendTest() {

    private fun View.all(predicate: (View) -> Boolean): List<View> = listOfNotNull(takeIf(predicate)) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(predicate) } }.orEmpty())

    @Test
    fun `J49 2 voor 3,00 shows its products, two of them complete the promotion in the basket`() {
        val home = Member.openHome()
        Member.tap(home, "Aanbiedingen")
        Member.tap(home, "2 voor 3,00")
        val products = listOf("Elstar appels", "Handsinaasappelen", "Blauwe bessen")
        val ok = Screen.waitUntil { Screen.texts(home).containsAll(products) }
        Screen.screenshot(home, File("target/screens/promotion-detail.png"))
        val rv = home.window.decorView.all { it is androidx.recyclerview.widget.RecyclerView && it.isShown }
        rv.forEach { println("DBG rv ${it.resources.getResourceEntryName(it.id.takeIf { i -> i > 0 } ?: android.R.id.empty)} items=${(it as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount} children=${it.childCount} h=${it.height}") }
        val f = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
        println("DBG fragments " + f.map { it.javaClass.simpleName })
        f.filterIsInstance<com.obdalio.promotions.detail.PromotionDetailFragment>().forEach { println("DBG state " + it.viewModel.viewState.value + " items " + it.viewModel.getListItems()?.value?.size) }
        assertTrue(Screen.texts(home).toString(), ok)
        for (cell in 0..1) {
            home.window.decorView.all { it.id == UiR.id.iv_plus && it.isShown }[cell].performClick()
            Screen.pass(500)
        }
        assertTrue(Screen.waitUntil { backend.state.basket.lines.keys == setOf("P-102", "P-103") })
        Screen.pass(1_000)
        Screen.screenshot(home, File("target/screens/promotion-completed.png"))
        println("J49 texts: " + Screen.texts(home))
    }
}
