/*
 * Exercises the groceries category screens against the backend of BackendTest. First it checks the
 * view model's main-category list and the repository's sub-categories. Then it walks the shell's
 * Producten tab down to product lists, a price sort, the BBQ aisle and a product page. Helpers
 * walk the view tree to find and click texts, and onMain runs suspend calls on the main dispatcher
 * while Screen.waitUntil keeps the looper moving. Names and counts asserted come from the
 * backend's seeded categories and products.
 */
package com.obdalio.groceries.category

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.legacy.ui.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.product.ProductRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * Browse categories and sub-categories: the groceries tab's view model against GET categories of the stand-in, and
 * the tab itself down to the product cells and a product's page.
 */
class CategoryViewModelTest : BackendTest() {

    /** Runs [block] in a coroutine on the main thread, as the app's view models do, while the main looper keeps running. */
    private fun <T> onMain(block: suspend () -> T): T {
        // Stays null until the coroutine ends; runCatching also stores a thrown exception, so a
        // failure is rethrown by getOrThrow on the test thread instead of being lost in the scope.
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        // Screen.waitUntil lets the main looper run the launched coroutine; with no result after
        // 30 seconds the test fails with timed out.
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }


    @Test
    fun `the groceries tab lists the main categories, and a category its sub-categories`() {
        val viewModel = CategoryViewModel()
        viewModel.getMainCategories()
        // getMainCategories loads asynchronously, and categoryList stays null until the answer
        // arrives.
        assertTrue(Screen.waitUntil { viewModel.categoryList.value != null })
        val main = viewModel.categoryList.value!!
        assertEquals(
            listOf("Aardappelen, groente en fruit", "Zuivel, boter en eieren", "Brood en gebak", "Vlees, vis en vega",
                "Pasta, rijst en wereldkeuken", "Frisdrank en sappen", "Bier en wijn", "BBQ"),
            main.map { it.category.title }
        )
        // The first category is the one whose three sub-categories, Fruit, Groente and
        // Aardappelen, are checked at the end of this test.
        assertEquals(3, main.first().subCategoriesCount)
        // BBQ, the last of the eight, is marked as a thematic aisle, the case CategoryHelperTest
        // maps to a prefixed filter.
        assertTrue(main.last().category.thematicAisle)

        val option = main.first().toRootSearchOption()
        // The root option holds exactly one filter whose id is the category id; single() fails if
        // there are more or none. The repository is taken from the Koin context.
        val subs = onMain { GlobalContext.get().get<ProductRepository>().retrieveSubCategories(option.filters.single().id) }
        assertEquals(listOf("Fruit", "Groente", "Aardappelen"), (subs as CallResult.Success).value.map { it.title })
    }

    /**
     * Depth-first list of this view and every descendant matching the predicate, parents before
     * children, so firstOrNull picks the first match in tree order.
     */
    private fun View.all(predicate: (View) -> Boolean): List<View> = (if (predicate(this)) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(predicate) } } ?: emptyList())

    /** Taps the shown text [text] where a finger would: on the first view holding it that takes a click. */
    private fun Activity.tap(text: String) {
        // Matches text ignoring case and only on shown views, so a label drawn in capitals still
        // matches.
        val view = window.decorView.all { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase = true) }.firstOrNull()
            ?: error("'$text' not shown: ${Screen.texts(this)}")
        // Walks up from the text view through its parents to the first one with a click listener,
        // since the label itself may not take the click; first() fails if no ancestor has one.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** From the shell, the Producten tab, its first category and that category's Alle producten: the product list. */
    private fun openProductList(): NavigationHomeActivity {
        val home = Shell.open()
        (home.window.decorView.all { it is BottomNavigationView }.single() as BottomNavigationView).selectedItemId = R.id.groceries
        assertTrue(Screen.waitUntil { "Aardappelen, groente en fruit" in Screen.texts(home) })
        home.tap("Aardappelen, groente en fruit")
        // the category's row of products, above its sub-categories
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Fruit")) })
        Screen.screenshot(home, File("target/screens/sub-categories.png"))
        home.tap("Alle producten")
        // Waits for two products of the full list before handing the activity to the caller.
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Elstar appels")) })
        return home
    }

    @Test
    fun `from the Producten tab, a category's row and its product list show their product cells`() {
        Screen.screenshot(openProductList(), File("target/screens/product-list.png"))
    }

    /**
     * Names of fruit and vegetable products; shown() keeps only these, in the order they are read
     * from the screen.
     */
    private val fruit = listOf("Bananen", "Elstar appels", "Handsinaasappelen", "Blauwe bessen")
    private val vegetables = listOf("Tomaten los", "Broccoli", "Uien", "Paprika rood")

    @Test
    fun `a sub-category lists its products, which a sort reorders`() {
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
        // After sorting by price from high to low, Handsinaasappelen must come first; the failure
        // message prints what was shown.
        assertTrue(shown().toString(), Screen.waitUntil { list(); shown().firstOrNull() == "Handsinaasappelen" })
        Shell.shot(home, "j20-fruit-sorted")
    }

    @Test
    fun `the thematic aisle BBQ lists its products`() {
        val home = Shell.open()
        Shell.tab(home, com.obdalio.groceries.R.id.groceries)
        val categories = Shell.view(home) { it is RecyclerView } as RecyclerView
        // Waits until the adapter holds all eight categories before scrolling to the last one, at
        // index 7.
        assertTrue(Screen.waitUntil { (categories.adapter?.itemCount ?: 0) == 8 })
        categories.scrollToPosition(7)
        // Lets the main thread run after the scroll so the BBQ cell is laid out before it is
        // tapped.
        Screen.pass(300)
        Shell.tap(home, "BBQ")
        assertTrue(Screen.waitUntil { Shell.shows(home, "BBQ worstjes") })
        // A thematic aisle lands on the same product-list destination as an ordinary category.
        assertEquals(com.obdalio.groceries.R.id.groceries_product_list, home.navController.currentDestination?.id)
        Shell.shot(home, "j19-bbq")
    }

    @Test
    fun `a product cell opens the product's page`() {
        val home = openProductList()
        home.tap("Elstar appels")
        // Checks the navigation first and the name second, since the page fills in after its
        // destination is reached.
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == R.id.product_detail })
        assertTrue(Screen.waitUntil { "Elstar appels" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/product-page.png"))
    }
}
