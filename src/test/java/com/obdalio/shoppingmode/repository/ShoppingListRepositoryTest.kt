package com.obdalio.shoppingmode.repository

import android.widget.TextView
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertTrue
import org.junit.Test

/** J26: products added from product cells reach the basket, their quantities change, one is removed; the basket tab shows them. */
class ShoppingListRepositoryTest : BackendTest() {

    private val plus = com.obdalio.uicomponent.R.id.iv_plus
    private val minus = com.obdalio.uicomponent.R.id.iv_minus

    @Test
    fun `two products added from their cells reach the basket, change and go, as the basket tab shows`() {
        val home = Shell.open()
        val badge = { (Shell.view(home) { it.id == com.obdalio.uicomponent.R.id.tv_basket_count } as? TextView)?.text?.toString() }
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Aardappelen, groente en fruit") })
        Shell.tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Bananen") })
        Shell.tapIn(home, "Bananen", plus)
        home.onBackPressedDispatcher.onBackPressed()
        Screen.pass(500)
        Shell.tap(home, "Zuivel, boter en eieren")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Volle yoghurt") })
        Shell.tapIn(home, "Volle yoghurt", plus)
        assertTrue(Screen.waitUntil { backend.state.basket.lines.keys == setOf("P-101", "P-201") })
        Shell.tapIn(home, "Volle yoghurt", plus)
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P-201"]?.quantity == 2 && badge() == "3" })
        Shell.shot(home, "j26-cells")

        Shell.tab(home, com.obdalio.feature.basket.R.id.shopping_list)
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Volle yoghurt")) })
        Shell.shot(home, "j26-basket")
        Shell.tapIn(home, "Bananen", minus)
        assertTrue(Screen.waitUntil { backend.state.basket.lines.keys == setOf("P-201") && badge() == "2" })
        assertTrue(Screen.waitUntil { "Bananen" !in Screen.texts(home) })
        Shell.shot(home, "j26-basket-removed")
    }
}
