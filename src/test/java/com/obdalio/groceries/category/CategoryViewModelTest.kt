package com.obdalio.groceries.category

import com.obdalio.network.core.CallResult
import com.obdalio.services.product.ProductRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J19 browse categories and sub-categories: the groceries tab's view model against GET categories of the stand-in. */
class CategoryViewModelTest : BackendTest() {

    /** Runs [block] in a coroutine on the main thread, as the app's view models do, while the main looper keeps running. */
    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }


    @Test
    fun `the groceries tab lists the main categories, and a category its sub-categories`() {
        val viewModel = CategoryViewModel()
        viewModel.getMainCategories()
        assertTrue(Screen.waitUntil { viewModel.categoryList.value != null })
        val main = viewModel.categoryList.value!!
        assertEquals(
            listOf("Aardappelen, groente en fruit", "Zuivel, boter en eieren", "Brood en gebak", "Vlees, vis en vega",
                "Pasta, rijst en wereldkeuken", "Frisdrank en sappen", "Bier en wijn", "BBQ"),
            main.map { it.category.title }
        )
        assertEquals(3, main.first().subCategoriesCount)
        assertTrue(main.last().category.thematicAisle)

        val option = main.first().toRootSearchOption()
        val subs = onMain { GlobalContext.get().get<ProductRepository>().retrieveSubCategories(option.filters.single().id) }
        assertEquals(listOf("Fruit", "Groente", "Aardappelen"), (subs as CallResult.Success).value.map { it.title })
    }
}
