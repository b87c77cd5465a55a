/*
 * Each test runs one or more ProductRepository suspend calls through onMain, which blocks the test
 * until the coroutine on the main scope has finished. It then unwraps the CallResult with value,
 * so a failed call fails the test and carries its exception as the cause. Later calls take input
 * from earlier results: a search option is copied with a new sort, and the detail product's
 * cross-sell SKU list, or the product itself, is passed back to the repository. The tests assert
 * titles, totals, sort options and formatted prices.
 */
package com.obdalio.services.product

import com.obdalio.network.core.CallResult
import com.obdalio.services.product.filters.FilterItem
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The catalogue jobs through the app's ProductRepository (resolved from Koin, as the list, search and product screens
 * get it) against the backend stand-in: product list with filters and sorting, search and autocomplete,
 * product detail with cross-sell, alternatives, allergens.
 */
class ProductRepositoryTest : BackendTest() {

    /**
     * This is a getter, not a stored value, so each use looks the repository up in whatever global
     * Koin context is current at that moment.
     */
    private val repository get() = GlobalContext.get().get<ProductRepository>()

    /** Runs [block] in a coroutine on the main thread, as the app's view models do, while the main looper keeps running. */
    private fun <T> onMain(block: suspend () -> T): T {
        // Null means the coroutine has not finished yet. runCatching makes a thrown exception
        // count as finished too, so the wait ends and getOrThrow rethrows it on the test thread.
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        // If waitUntil returns false within its 30_000 limit, check throws
        // IllegalStateException("timed out") before result!! can hit a null.
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }


    /**
     * A Failure becomes an AssertionError with the call's exception as its cause, so the tests can
     * read repository calls as plain values.
     */
    private fun <T> CallResult<T>.value(): T = when (this) {
        is CallResult.Success -> value
        is CallResult.Failure -> throw AssertionError("call failed", exception)
    }

    @Test
    fun `a category's product list, filtered on a brand and sorted by price`() {
        val fruit = ProductSearchOption(filters = listOf(FilterItem("C-11", "Fruit", 4, true)), productRootGroup = "Fruit")
        val all = onMain { repository.search(fruit) }.value()
        assertEquals(setOf("Bananen", "Elstar appels", "Handsinaasappelen", "Blauwe bessen"), all.products.data.map { it.title }.toSet())
        // The option list is reduced to its sort fields, and the assertion message prints that
        // whole list if price:asc is missing.
        val sorts = all.sortOptions.data.map { it.sort }
        assertTrue(sorts.toString(), "price:asc" in sorts)

        // copyConfig keeps the fruit filter and the root group and only swaps in the sort order,
        // so both searches ask for the same products.
        val cheapFirst = onMain { repository.search(fruit.copyConfig(sortOrder = "price:asc")) }.value()
        val prices = cheapFirst.products.data.map { it.prices!!.price!!.amount }
        // The list must equal its own sorted copy, which also holds for equal prices and for a
        // single product.
        assertEquals(prices.sorted(), prices)
        // Any non-breaking space in formattedString is turned into a plain space so that the
        // literal can be written with an ordinary space.
        assertEquals("€ 2,29", cheapFirst.products.data.first { it.id == "P101" }.prices!!.price!!.formattedString.replace('\u00A0', ' '))
    }

    @Test
    fun `typing suggests terms and searching finds the products`() {
        // Autocomplete returns term objects; only their display text is compared, and one
        // containing the typed text is enough.
        val terms = onMain { repository.getAutoCompleteTerms("kaas") }.value().map { it.displayText }
        assertTrue(terms.toString(), terms.any { "kaas" in it })
        val found = onMain { repository.search(ProductSearchOption(searchQuery = "kaas")) }.value()
        assertEquals(setOf("Jong belegen kaas plakken", "Geraspte Parmezaanse kaas"), found.products.data.map { it.title }.toSet())
        // total is the count reported by the server, checked apart from the number of items in
        // data.
        assertEquals(2, found.products.total)
    }

    @Test
    fun `the product page shows the product with its price and cross-sell products`() {
        val product = onMain { repository.getProductDetails("P101") }.value()
        assertEquals("Bananen", product.title)
        assertEquals("2,29", product.prices!!.price!!.formattedStringWithoutCurrencySymbol)
        assertEquals("kg", product.prices!!.unitPrice!!.unit)
        // Cross-sell is fetched with the SKU list carried on the detail product, so this call
        // depends on the detail call before it.
        val crossSell = onMain { repository.getCrossSellProducts(product.crossSellSKUList) }.value()
        assertEquals(listOf("Volle yoghurt"), crossSell.products.data.map { it.title })
    }

    @Test
    fun `an unavailable product has available alternatives from its category`() {
        val juice = onMain { repository.getProductDetails("P603") }.value()
        assertTrue(!juice.availability.isAvailable)
        // Alternatives take the whole detail product, here one whose availability says it is not
        // available.
        val alternatives = onMain { repository.getProductAlternatives(juice) }.value()
        assertEquals(listOf("Sinaasappelsap"), alternatives.products.data.map { it.title })
    }

    @Test
    fun `the allergens to choose from come from the server`() {
        val allergens = onMain { repository.getAllergens() }.value()
        // A list rather than a set is compared, so the order from the server must match too.
        assertEquals(listOf("Gluten", "Melk", "Ei", "Noten", "Soja", "Vis", "Selderij"), allergens.map { it.name })
    }
}
