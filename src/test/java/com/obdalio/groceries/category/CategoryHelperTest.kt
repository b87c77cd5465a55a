/*
 * Checks the search options built from a CategoryItemViewModel. A root category becomes one
 * FilterItem of its id, title and parsed count, with its title as the root group. A thematic aisle
 * becomes a prefixed filter with the search type category. addSubCategory swaps the filter while
 * keeping the root group and the sort order.
 */
package com.obdalio.groceries.category

import android.app.Application
import com.obdalio.services.product.data.Category
import com.obdalio.services.product.filters.FilterItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From a tapped category to the product list's search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryHelperTest {

    /**
     * Passes id and title twice into Category and the count as a string, from which the filter's
     * number is parsed.
     */
    private fun category(id: String, title: String, count: String?) = CategoryItemViewModel(Category(id, title, id, title, count, null, null))

    @Test
    fun `a main category opens its products filtered on the category`() {
        val option = category("C-1", "Aardappelen, groente en fruit", "3").toRootSearchOption()
        // The count string "3" becomes the Int 3 in the filter, and the flag is false.
        assertEquals(listOf(FilterItem("C-1", "Aardappelen, groente en fruit", 3, false)), option.filters)
        assertEquals("Aardappelen, groente en fruit", option.productRootGroup)
        assertEquals(null, option.searchType)
    }

    @Test
    fun `a thematic aisle searches by its prefixed title`() {
        val option = category("C-9", "BBQ", null).toThematicAisleSearchOption()
        // With a null count the filter's count is -1, and its id is the title behind the Opties:
        // prefix rather than the category id C-9.
        assertEquals(listOf(FilterItem("Opties:BBQ", "BBQ", -1, false)), option.filters)
        assertEquals("category", option.searchType)
    }

    @Test
    fun `a sub-category replaces the category filter and keeps the root group`() {
        // The sort order is set on the root option so the next step can show that it survives
        // addSubCategory.
        val root = category("C-1", "Aardappelen, groente en fruit", "3").toRootSearchOption().copy(sortOrder = "price:asc")
        val sub = root.addSubCategory(category("C-11", "Fruit", "0"))
        assertEquals(listOf(FilterItem("C-11", "Fruit", 0, false)), sub.filters)
        assertEquals("Aardappelen, groente en fruit", sub.productRootGroup)
        assertEquals("Fruit", sub.productSubGroup)
        assertEquals("price:asc", sub.sortOrder)
    }
}
