/*
 * These tests check ProductSearchOption, from which a product list or search request is built.
 * They cover how its filters become one id string, when it counts as empty, and how copyConfig
 * changes one part while keeping the rest. They also cover how SortItem.generateSortItem maps sort
 * codes, and how createBaseAdConfiguration derives ad targeting from an option and a search
 * result. All checks compare values by equality; Robolectric supplies an Application.
 */
package com.obdalio.services.product.filters

import android.app.Application
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.services.product.createBaseAdConfiguration
import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.FilterGroup
import com.obdalio.services.product.data.FilterGroupItem
import com.obdalio.services.product.data.Filters
import com.obdalio.services.product.data.ProductListPage
import com.obdalio.services.product.data.ProductSearchResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a product list / search asks the server for: filters, sorting, emptiness, ad targeting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductSearchOptionTest {

    /**
     * Only the id matters here; the title repeats the id, and the count and flag stay at 0 and
     * false.
     */
    private fun filter(id: String) = FilterItem(id, id, 0, false)

    @Test
    fun `filters are sent as their ids separated by spaces`() {
        // Ids are joined with single spaces in list order, and no filters gives an empty string.
        assertEquals("C-1 brand:Huismerk", ProductSearchOption(filters = listOf(filter("C-1"), filter("brand:Huismerk"))).filterId)
        assertEquals("", ProductSearchOption().filterId)
    }

    @Test
    fun `a search with no query, filters, list or skus is empty and is not sent`() {
        // A sort order and a root group alone leave the option empty; only a query, filters, a
        // list id or a SKU list make it non-empty.
        assertTrue(ProductSearchOption(sortOrder = "price:asc", productRootGroup = "Fruit").isEmpty())
        assertFalse(ProductSearchOption(searchQuery = "melk").isEmpty())
        assertFalse(ProductSearchOption(filters = listOf(filter("C-1"))).isEmpty())
        assertFalse(ProductSearchOption(listId = "L-1").isEmpty())
        assertFalse(ProductSearchOption(skuList = listOf("P101")).isEmpty())
    }

    @Test
    fun `changing query, sort or filters keeps the rest of the search`() {
        val option = ProductSearchOption(searchQuery = "melk", sortOrder = "price:asc", filters = listOf(filter("C-2")), listId = "L-1", fromAisle = true)
        val sorted = option.copyConfig(sortOrder = "title:asc")
        // Changing only the sort must equal a plain data-class copy, so every other field,
        // fromAisle included, carries over.
        assertEquals(option.copy(sortOrder = "title:asc"), sorted)
        val refiltered = option.copyConfig(filters = emptyList())
        assertEquals(emptyList<FilterItem>(), refiltered.filters)
        assertEquals("melk", refiltered.searchQuery)
        assertEquals("price:asc", refiltered.sortOrder)
    }

    @Test
    fun `the sort codes map to the server's sort fields`() {
        assertEquals(SortItem("price", "asc", "priceAsc"), SortItem.generateSortItem(SortItem.CODE_PRICE_ASC))
        assertEquals(SortItem("price", "desc", "priceDesc"), SortItem.generateSortItem(SortItem.CODE_PRICE_DESC))
        assertEquals(SortItem("unitPrice", "asc", "priceUnitAsc"), SortItem.generateSortItem(SortItem.CODE_PRICE_UNIT_ASC))
        assertEquals(SortItem("popularity", null, "popularity"), SortItem.generateSortItem(SortItem.CODE_POPULARITY))
        // An unknown code such as 42 falls back to popularity, which has no direction.
        assertEquals(SortItem("popularity", null, "popularity"), SortItem.generateSortItem(42))
    }

    @Test
    fun `ads in a list target the root group, else the result's biggest category`() {
        val categories = FilterGroup("Categorieën", listOf(
            FilterGroupItem("Fruit", "C-11", 3, true, "category"),
            FilterGroupItem("Groente", "C-12", 7, true, "category"),
        ))
        val active = ActiveFilter("Huismerk", count = 2, dimensionName = "brand")
        // The result has no products; only its filter groups and active filter feed the
        // configuration.
        val result = ProductSearchResult(ProductListPage(emptyList(), 0, 0), Filters(listOf(categories, active)), header = null)

        // Without a root group, the category item with the highest count is chosen: Groente with 7
        // over Fruit with 3. The active filter's title goes into the list, and the query is the
        // last field.
        assertEquals(
            BannerItemViewModel.Configuration("", "Groente", listOf("Huismerk"), "appel"),
            createBaseAdConfiguration(ProductSearchOption(searchQuery = "appel"), result)
        )
        // With a root group, that group is used, and the subgroup is placed before the active
        // filter titles in the list. The last field is null because there is no query.
        assertEquals(
            BannerItemViewModel.Configuration("", "Fruit", listOf("Bananen", "Huismerk"), null),
            createBaseAdConfiguration(ProductSearchOption(productRootGroup = "Fruit", productSubGroup = "Bananen"), result)
        )
    }
}
