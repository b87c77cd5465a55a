/*
 * Builds the search options that category taps navigate with. Root and thematic options each carry
 * a single filter for the tapped category and use its title as the root group.
 */
package com.obdalio.groceries.category

import com.obdalio.services.product.filters.FilterItem
import com.obdalio.services.product.filters.ProductSearchOption

const val thematicAislePrefix = "Opties:"
const val thematicAisleSearchType = "category"

fun CategoryItemViewModel.toRootSearchOption(): ProductSearchOption {
    return ProductSearchOption(filters = listOf(FilterItem(
        id = category.id, title = category.title, count = subCategoriesCount, false)), productRootGroup = category.title)
}

fun CategoryItemViewModel.toThematicAisleSearchOption(): ProductSearchOption {
    // For example, the title "Fruit" gives the filter id "Opties:Fruit" instead of the category's
    // own id, sent with search type "category".
    val thematicAisleId = "$thematicAislePrefix${category.title}"
    return ProductSearchOption(filters = listOf(FilterItem(
        id = thematicAisleId, title = category.title, count = subCategoriesCount, false)),
        productRootGroup = category.title, searchType = thematicAisleSearchType)
}

fun ProductSearchOption.addSubCategory(categoryItemVM: CategoryItemViewModel): ProductSearchOption {
    // Replaces the filter list rather than appending, so only the newest subcategory filters; copy
    // keeps the receiver's other fields, such as the root group.
    return copy(filters = listOf(FilterItem(
        id = categoryItemVM.category.id, title = categoryItemVM.category.title, count = categoryItemVM.subCategoriesCount, false)),
        productSubGroup = categoryItemVM.category.title)
}
