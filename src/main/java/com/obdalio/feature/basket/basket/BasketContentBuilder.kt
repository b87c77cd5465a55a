/*
 * Assembles the ordered rows of the basket screen. build copies the vague terms in their given
 * order and passes the product rows through the shopping list sorter. It places these between an
 * optional information bar at the top and the disclaimer at the bottom.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.product.sorting.ShoppingListProductSorter
import com.obdalio.uicomponent.views.alertbar.InformationBarViewModel

class BasketContentBuilder(private val shoppingListProductSorter: ShoppingListProductSorter) {
    fun build(
        movMessageVisible: Boolean,
        sortByCategory: Boolean,
        itemsInBasket: List<ListItemViewModel>,
        mainCategoryTitles: List<String>?,
        movMessageViewModel: InformationBarViewModel,
        disclaimerViewModel: DisclaimerViewModel
    ): List<ListItemViewModel> {
        val result = mutableListOf<ListItemViewModel>()
        // An empty basket gives an empty list, as does category sorting while titles are still
        // null. Rows of any other type are dropped.
        if (itemsInBasket.isNotEmpty() && (!sortByCategory || mainCategoryTitles != null)) {

            if (movMessageVisible) {
                result += movMessageViewModel
            }

            result += itemsInBasket.filterIsInstance<BasketVagueTermViewModel>()
            result += shoppingListProductSorter.sort(
                sortByCategory,
                itemsInBasket.filterIsInstance<BasketProductViewModel>(),
                mainCategoryTitles
            )

            result += disclaimerViewModel
        }

        return result;
    }
}
