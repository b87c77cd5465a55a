/*
 * These tests check toViewStateHolder, which turns a pair of server filters and an int into the
 * flat list of view states the filter sheet shows plus an active filter count. They also check
 * findFilterTitleAndCategory, which looks a filter id up across groups. describe flattens each
 * view state to one short line, so a whole sheet compares as a single list and a failure shows the
 * order.
 */
package com.obdalio.services.product.extensions

import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.FilterGroup
import com.obdalio.services.product.data.FilterGroupItem
import com.obdalio.uicomponent.filter.FilterClearAllViewState
import com.obdalio.uicomponent.filter.FilterGroupViewState
import com.obdalio.uicomponent.filter.FilterItemViewState
import com.obdalio.uicomponent.filter.FilterMoreViewState
import com.obdalio.uicomponent.filter.FilterViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter sheet of a product list or search built from the server's filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SortFilterExtensionsTest {

    /**
     * The id defaults to the title and the count to 1, so an item's line reads as its title, (1),
     * and ->title.
     */
    private fun item(title: String, id: String = title, count: Int? = 1) = FilterGroupItem(title, id, count, false, "brand")

    /**
     * Inactive items show, after ->, the filter they lead to; active items show, after active=,
     * the filters left when they are removed.
     */
    private fun FilterViewState.describe(): String = when (this) {
        is FilterGroupViewState -> "group $title"
        is FilterItemViewState -> "item $title ($count)${if (active) " active=$filter" else " ->$filter"}"
        is FilterMoreViewState -> "more $title ${underlyingItems.map { it.title }}"
        FilterClearAllViewState -> "clear all"
        else -> toString()
    }

    @Test
    fun `groups show their first items and hide the rest behind more`() {
        // With visibleAmount 3, A to C are shown and D and E go behind more. E's null count does
        // not keep it out of that list.
        val brands = FilterGroup("Merk", listOf(item("A"), item("B"), item("C"), item("D"), item("E", count = null)), visibleAmount = 3)
        val holder = (listOf(brands, FilterGroup("Leeg", emptyList())) to -1).toViewStateHolder()
        assertEquals(
            listOf("group Merk", "item A (1) ->A", "item B (1) ->B", "item C (1) ->C", "more Merk [D, E]"),
            holder.states.map { it.describe() }
        )
        // There is no ActiveFilter in the input, so the count is 0.
        assertEquals(0, holder.activeFilters)
    }

    @Test
    fun `active filters come first under my selection with clear all, removing one keeps the others`() {
        val active = ActiveFilter("Huismerk", ifRemovedFilters = "C-11", count = 4, dimensionName = "brand")
        // The ActiveFilter comes after the Merk group in the input but first in the output, under
        // the Mijn selectie heading and followed by clear all.
        val holder = (listOf(FilterGroup("Merk", listOf(item("Bio"))), active) to -1).toViewStateHolder()
        assertEquals(
            listOf("group Mijn selectie", "item Huismerk (4) active=C-11", "clear all", "group Merk", "item Bio (1) ->Bio"),
            holder.states.map { it.describe() }
        )
        assertEquals(1, holder.activeFilters)
        // With 5 as the second element, the count is 5 rather than the one active filter present.
        assertEquals(5, (listOf(active) to 5).toViewStateHolder().activeFilters)
    }

    @Test
    fun `a chosen filter id is found back with its title and group`() {
        val filters = listOf(FilterGroup("Merk", listOf(item("Huismerk", "brand:H"))), FilterGroup("Categorie", listOf(item("Fruit", "C-11"))))
        assertEquals("Fruit" to "Categorie", filters.findFilterTitleAndCategory("C-11"))
        // An unknown id and a null list both give a pair of nulls rather than throwing.
        assertEquals(null to null, filters.findFilterTitleAndCategory("C-99"))
        assertEquals(null to null, null.findFilterTitleAndCategory("C-11"))
    }
}
