/*
 * Turns the in-store basket cells into the flat list the basket screen shows, arranged by the
 * chosen sorting type. `build` picks one of three arrangements for the unchecked cells. Category
 * and store-route sorting both group cells through `toCategoryMap`, which puts the "Geen
 * categorie" group first, and each non-empty group gets a header. Store-route sorting also writes
 * a plano category and an availability flag onto the matching basket cells before grouping them.
 * Checked cells always go last, under one "checked off" header.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.services.basket.SortingType
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.storage.instorebasket.PlanoCategoryItem
import com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderAction
import com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderActionType
import com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel

class InStoreBasketContentBuilder {
    fun build(
        sortingType: SortingType,
        itemsInBasket: List<CheckableCell>,
        routeItems: List<PlanoCategoryItem>,
        mainCategoryTitles: List<String>,
        categoryHeaderAction: (CategoryHeaderActionType, String?) -> Unit
    ): List<ListItemViewModel> {
        // An empty basket gives an empty list, so no checked-off header is shown either.
        if (itemsInBasket.isEmpty()) return mutableListOf()

        val items = when (sortingType) {
            // Adding order keeps the unchecked cells in basket order, with no category headers.
            SortingType.ADDING_ORDER -> itemsInBasket.filter { it.checked.not() }
            SortingType.STORE_ROUTE -> sortItemsByStoreRoute(itemsInBasket, routeItems, categoryHeaderAction)
            SortingType.CATEGORY -> sortItemsByCategory(mainCategoryTitles, itemsInBasket)
        }.toMutableList()

        // Checked cells keep their basket order and are appended once, whatever the sorting type.
        // The grouping helpers skip them, so they never appear twice.
        val checkedItems = itemsInBasket.filter { it.checked }
        if (checkedItems.isNotEmpty()) {
            // The header's remove action reports REMOVE_ITEMS to the caller's callback.
            items.add(
                CategoryHeaderViewModel(
                    Text.of(R.string.checked_off),
                    action = CategoryHeaderAction(
                        Text.of(R.string.category_header_action_remove),
                        CategoryHeaderActionType.REMOVE_ITEMS,
                        categoryHeaderAction
                    )
                )
            )
            items.addAll(checkedItems)
        }

        return items
    }

    private fun sortItemsByCategory(
        mainCategoryTitles: List<String>,
        itemsInBasket: List<CheckableCell>
    ): List<ListItemViewModel> {
        val items = mutableListOf<ListItemViewModel>()
        // With no main category titles given, the groups come from the grocery products' own
        // top-level categories, without duplicates and in alphabetical order. Cells of other
        // types, and products without a category, end up in "Geen categorie".
        val categories = if (mainCategoryTitles.isEmpty()) {
            val uniqueCategories = itemsInBasket.filterIsInstance<GroceryProductCellViewModel>()
            uniqueCategories.mapNotNull { product -> product.topLevelCategory }.distinct().sorted()
        } else {
            mainCategoryTitles
        }

        // Removing empty groups leaves a header only above cells that exist. For example, with
        // titles [Fruit, Dairy] and only unchecked milk in Dairy, the result is a Dairy header
        // followed by milk.
        val categoryMap = categories.toCategoryMap(itemsInBasket, SortingType.CATEGORY)
            .filterValues { it.isNotEmpty() }

        categoryMap.forEach { (categoryTitle, products) ->
            items.add(CategoryHeaderViewModel(Text.of(categoryTitle)))
            items.addAll(products)
        }
        return items
    }

    private fun sortItemsByStoreRoute(
        itemsInBasket: List<CheckableCell>,
        routeItems: List<PlanoCategoryItem>,
        categoryHeaderAction: (CategoryHeaderActionType, String?) -> Unit
    ): List<ListItemViewModel> {
        val items = mutableListOf<ListItemViewModel>()
        // Group order follows the route position, and a repeated category title keeps its first
        // place.
        val categories = routeItems.sortedBy { it.position }
            .mapNotNull { category -> category.categoryTitle }.distinct()

        // This mutates the shared basket cells. It has to run before `toCategoryMap`, which groups
        // by the `planoCategory` set here. Only the first cell with a matching id is updated.
        // Cells that match no route item keep whatever `planoCategory` they had before.
        routeItems.onEach { category ->
            itemsInBasket.find { it.id == category.identifier }?.apply {
                val planoCategoryTitle = category.planoCategoryTitle ?: "GEEN CATEGORIE"
                val categoryTitle = category.categoryTitle ?: "Geen categorie"
                planoCategory = InStoreBasketCategories(planoCategoryTitle, categoryTitle)
            }?.apply {
                // A product without a plano category is marked unavailable
                available = category.type != "product" || (category.planoCategoryTitle ?: "GEEN CATEGORIE") != "GEEN CATEGORIE"
            }
        }

        val categoryMap = categories.toCategoryMap(itemsInBasket, SortingType.STORE_ROUTE)
            .filterValues { it.isNotEmpty() }

        categoryMap.forEach { (categoryTitle, products) ->
            val action =
                if (categoryTitle != "Geen categorie") {
                    CategoryHeaderAction(
                        Text.of(R.string.category_header_action_location),
                        CategoryHeaderActionType.SHOW_LOCATION,
                        categoryHeaderAction
                    )
                } else null
            // The category title is passed to the header a second time, separately from its
            // display text.
            items.add(CategoryHeaderViewModel(Text.of(categoryTitle), categoryTitle, action))
            items.addAll(products)
        }

        return items
    }
}
