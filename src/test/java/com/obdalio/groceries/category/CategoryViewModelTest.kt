package com.obdalio.groceries.category

import androidx.recyclerview.widget.RecyclerView
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J19/J20: from the Producten tab through a category and a sub-category to their products, sorted and filtered. */
class CategoryViewModelTest : BackendTest() {

    private val fruit = listOf("Bananen", "Elstar appels", "Handsinaasappelen", "Blauwe bessen")
    private val vegetables = listOf("Tomaten los", "Broccoli", "Uien", "Paprika rood")

    @Test
    fun `a category's sub-category lists its products, which a sort reorders and a filter narrows`() {
        val home = Shell.open()
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Aardappelen, groente en fruit") })
        Shell.shot(home, "j19-categories")

        Shell.tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Fruit", "Groente", "Aardappelen", "Bananen")) })
        Shell.shot(home, "j19-subcategories")

        Shell.tap(home, "Fruit")
        val shown = { Screen.texts(home).filter { it in fruit + vegetables } }
        // the screen shows the first products of the list
        assertTrue(Screen.waitUntil { shown().take(2) == fruit.take(2) })
        Shell.shot(home, "j20-fruit")
        Shell.tap(home, "Sorteren")
        Shell.tap(home, "Prijs hoog-laag")
        // the list stays where it was; the customer swipes back to its top
        val list = { (Shell.view(home) { it.id == com.obdalio.groceries.R.id.rv_product_list } as RecyclerView).also { it.scrollToPosition(0) } }
        assertTrue(shown().toString(), Screen.waitUntil { list(); shown().firstOrNull() == "Handsinaasappelen" })
        Shell.shot(home, "j20-fruit-sorted")

        // the whole category, then narrowed to one of its sub-categories by the filter
        home.onBackPressedDispatcher.onBackPressed()
        Screen.pass(500)
        Shell.tap(home, home.getString(com.obdalio.groceries.R.string.sub_category_button_all_products))
        assertTrue(Screen.waitUntil { shown().containsAll(fruit.take(2)) })
        Shell.tap(home, "Filter (1)")
        Shell.shot(home, "j20-filters")
        Shell.tap(home, "Groente (4)")
        assertTrue(shown().toString(), Screen.waitUntil { list(); shown().firstOrNull() == vegetables.first() && vegetables.containsAll(shown()) })
        Shell.shot(home, "j20-filtered")
    }

    @Test
    fun `the thematic aisle BBQ lists its products`() {
        val home = Shell.open()
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        val categories = Shell.view(home) { it is RecyclerView } as RecyclerView
        assertTrue(Screen.waitUntil { (categories.adapter?.itemCount ?: 0) == 8 })
        categories.scrollToPosition(7)
        Screen.pass(300)
        Shell.tap(home, "BBQ")
        assertTrue(Screen.waitUntil { Shell.shows(home, "BBQ worstjes") })
        assertEquals(com.obdalio.groceries.R.id.groceries_product_list, home.navController.currentDestination?.id)
        Shell.shot(home, "j19-bbq")
    }
}
