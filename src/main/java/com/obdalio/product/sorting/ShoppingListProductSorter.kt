/*
 * Contract for ordering shopping-list rows, optionally grouped under category headers.
 */
package com.obdalio.product.sorting

import com.obdalio.base.core.ListItemViewModel

interface ShoppingListProductSorter {
    fun sort(
        sortByCategory: Boolean,
        products: List<ListItemViewModel>,
        mainCategoryTitles: List<String>?,
    ): List<ListItemViewModel>
}
