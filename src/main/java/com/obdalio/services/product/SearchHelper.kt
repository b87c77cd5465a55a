package com.obdalio.services.product

import com.obdalio.ads.BannerItemViewModel
import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.FilterGroup
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.filters.ProductSearchOption

/**
 * Matched exactly against FilterGroup.title, so the category group is only found when its title is
 * this literal.
 */
private const val CATEGORY_FILTER = "Categorieën"

// Returns the title of the item with the highest count in the category filter group of a given ProductSearchResult.
private fun ProductSearchResult.topLevelCategoryFilter() = filters.data.filterIsInstance<FilterGroup>()
    .find { it.title == CATEGORY_FILTER }
    ?.items
    ?.maxByOrNull { it.count ?: 0 }
    ?.title

// Builds the base ad configuration from the search option, falling back to the top level category filter of the result.
fun createBaseAdConfiguration(option: ProductSearchOption, result: ProductSearchResult): BannerItemViewModel.Configuration {
    val filters = result.filters.data.filterIsInstance<ActiveFilter>().map { it.title }
    // An explicit root group wins. Otherwise the result's most frequent category is used, which is
    // null when that group is absent or empty.
    val category = option.productRootGroup ?: result.topLevelCategoryFilter()
    val keywords = listOf(option.productSubGroup).plus(filters).filterNotNull().distinct()
    return BannerItemViewModel.Configuration("", category, keywords, option.searchQuery)
}
