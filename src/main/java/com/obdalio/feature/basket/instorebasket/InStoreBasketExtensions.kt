/*
 * Helpers that convert basket items and service category data into `PlanoCategoryItem` route
 * entries, look route entries up, and group or order basket cells for display. `toCategoryMap` is
 * the grouping step that `InStoreBasketContentBuilder` uses for both category and store-route
 * sorting. The plano category view model helpers build and order the category picker list.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.basket.SortingType
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.services.instorebakset.dto.InStoreBasketCategory
import com.obdalio.storage.instorebasket.PlanoCategoryCoordinate
import com.obdalio.storage.instorebasket.PlanoCategoryItem

/**
 * Gives every basket item a placeholder route entry: position 0, zero coordinates and the fallback
 * titles. Products are keyed by SKU with type "product", which marks them unavailable on the store
 * route. Vague terms are keyed by title as "note". A null list gives null.
 */
fun List<BasketItem>?.mapToPlanoCategoryList(): List<PlanoCategoryItem>? {
    return this?.map { basketItem ->
        when (basketItem) {
            is BasketItem.Product -> PlanoCategoryItem(
                basketItem.localData.sku,
                "product",
                0,
                "GEEN CATEGORIE",
                "Geen categorie",
                PlanoCategoryCoordinate(0.0, 0.0)
            )

            is BasketItem.VagueTerm -> PlanoCategoryItem(
                basketItem.localData.title,
                "note",
                0,
                "GEEN CATEGORIE",
                "Geen categorie",
                PlanoCategoryCoordinate(0.0, 0.0)
            )
        }
    }
}

fun List<String>.getPlanoCategoryListByIdentifier(route: List<PlanoCategoryItem>): List<PlanoCategoryItem> {
    // Keeps the order of the identifiers. An identifier missing from the route is dropped, and a
    // repeated one takes the first route match.
    return mapNotNull { identifier ->
        route.firstOrNull { it.identifier == identifier }
    }
}

fun List<InStoreBasketCategory>?.mapToPlanoCategoryItems(): List<PlanoCategoryItem> {
    val planoCategories = mutableListOf<PlanoCategoryItem>()

    // Every item takes its category's index as its position, plus the category's titles and
    // location. A null list gives an empty result.
    this?.forEach { category ->
        category.items.forEach { item ->
            planoCategories.add(
                PlanoCategoryItem(
                    item.identifier,
                    item.type,
                    category.index,
                    category.planoCategoryTitle,
                    category.categoryTitle,
                    PlanoCategoryCoordinate(
                        category.location.xCoordinate,
                        category.location.yCoordinate
                    )
                )
            )
        }
    }

    return planoCategories
}

fun List<String>.toCategoryMap(
    itemsInBasket: List<CheckableCell>,
    type: SortingType
): Map<String, MutableList<ListItemViewModel>> {
    // A linked map keeps the insertion order, so "Geen categorie" comes first and the rest follow
    // the receiver's order. A duplicate title keeps its first position.
    val categoryMap = linkedMapOf<String, MutableList<ListItemViewModel>>()

    (listOf("Geen categorie") + this).forEach { categoryTitle ->
        categoryMap[categoryTitle] = mutableListOf()
    }

    // Checked cells are left out here, and `build` adds them separately.
    itemsInBasket.filter { it.checked.not() }.forEach { product ->
        val categoryTitle = if (type == SortingType.STORE_ROUTE) {
            product.planoCategory?.categoryTitle
        } else {
            product.topLevelCategory
        }
        // A null or empty title, or a title not among the keys, goes to "Geen categorie". That key
        // always exists, so the cell is never dropped.
        val categories = categoryTitle?.takeIf { it.isNotEmpty() } ?: "Geen categorie"

        val productList = categoryMap[categories] ?: categoryMap["Geen categorie"]
        productList?.add(product)
    }
    // Empty groups are returned too, and callers filter them out.
    return categoryMap
}

fun List<InStoreBasketCategories>.toPlanoCategoriesViewModelList(selectedCategory: String): List<PlanoCategoriesItemViewModel> {
    return map {
        PlanoCategoriesItemViewModel(
            InStoreBasketCategories(
                it.planoCategoryTitle,
                it.categoryTitle
            ),
            it.categoryTitle == selectedCategory
        )
    }
}

fun List<PlanoCategoriesItemViewModel>.sortByCheckedAndAlphabet(): List<PlanoCategoriesItemViewModel> {
    val (checkedTrue, checkedFalse) = this.partition { it.checked }

    val checkedTrueSorted = checkedTrue

    // Checked entries keep their order and come first. The rest are sorted by category title with
    // case-sensitive `String.compareTo`, and the stable sort keeps ties in their order.
    val checkedFalseSorted = checkedFalse.sortedWith { o1, o2 ->
        o1.category.categoryTitle.compareTo(o2.category.categoryTitle)
    }

    return checkedTrueSorted + checkedFalseSorted
}

fun List<PlanoCategoryItem>?.getCategoryByTitle(title: String?): PlanoCategoryItem? {
    // Returns the first match, or null for a null list. A null title matches the first entry whose
    // category title is null.
    return this?.firstOrNull { planoCategoryItem -> planoCategoryItem.categoryTitle == title }
}
