/*
 * Orders shopping-list rows, keeping only product rows and splitting them into out-of-stock,
 * over-stock-limit and remaining available products. In category mode each group gets a header,
 * and the remaining products are bucketed by main category in the given or derived order.
 * Otherwise the three groups are concatenated without headers.
 */
package com.obdalio.product.sorting

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.product.ShoppingListProductViewModel
import com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel

class ShoppingListProductSorterImpl : ShoppingListProductSorter {
    override fun sort(
        sortByCategory: Boolean,
        products: List<ListItemViewModel>,
        mainCategoryTitles: List<String>?): List<ListItemViewModel> {
        val productViewModels: List<ShoppingListProductViewModel> =
            products
                .filterIsInstance<ShoppingListProductViewModel>()

        val (availableProducts, outOfStockProducts) = productViewModels
            .partition { it.availability.isAvailable }

        // Products above their stock limit are pulled out of the available set, so they never
        // appear in a category group.
        val (exceedingStockLimitProducts, availableProductsList) = availableProducts
            .partition { product -> getHasExceededStockLimit(product) }

        val sortedList = if (sortByCategory) {
            // Without supplied titles, headers come from the products' own top-level categories,
            // sorted alphabetically.
            val categoryHeaders = if (mainCategoryTitles.isNullOrEmpty()) {
                productViewModels
                    .mapNotNull { it.product.topLevelCategory }
                    .distinct().sorted()
            } else {
                mainCategoryTitles
            }

            // The null key collects products without a known main category
            val orderedCategories: List<String?> =
                (categoryHeaders + listOf<String?>(null))

            // mutableMapOf keeps insertion order, so the headers later follow orderedCategories.
            // Duplicate titles collapse into one key.
            val orderedMap: MutableMap<String?, MutableList<ListItemViewModel>> =
                mutableMapOf<String?, MutableList<ListItemViewModel>>()

            for (category in orderedCategories) {
                orderedMap[category] = mutableListOf()
            }

            for (product in availableProductsList) {
                val targetCategory = product.product.topLevelCategory
                    .takeUnless { it.isNullOrEmpty() }
                // A category that is empty or not among the headers falls into the null bucket.
                orderedMap[targetCategory]?.add(product) ?: (orderedMap[null]?.add(product))
            }

            val sortedListAux: MutableList<ListItemViewModel> = mutableListOf()

            if (outOfStockProducts.isNotEmpty()) {
                sortedListAux.add(
                    CategoryHeaderViewModel(
                        Text.of(R.string.product_list_category_header_out_of_stock)
                    )
                )
                sortedListAux.addAll(outOfStockProducts)
            }

            if (exceedingStockLimitProducts.isNotEmpty()) {
                sortedListAux.add(
                    CategoryHeaderViewModel(
                        Text.of(R.string.product_list_category_header_exceeded_stock_limit)
                    )
                )
                sortedListAux.addAll(exceedingStockLimitProducts)
            }

            val exceptOthers: MutableMap<String?, MutableList<ListItemViewModel>> =
                mutableMapOf<String?, MutableList<ListItemViewModel>>()

            // Empty buckets are dropped, so a listed category with no products gets no header. For
            // example, titles [Fruit, Bakery] with one Fruit product and one uncategorized product
            // yield: the Fruit header, that product, a header with null text, then the other
            // product.
            for (entry in orderedMap.entries) {
                if (entry.value.isNotEmpty()) {
                    exceptOthers[entry.key] = entry.value
                }
            }

            for ((category, categoryProducts) in exceptOthers) {
                sortedListAux.add(
                    CategoryHeaderViewModel(
                        category?.let { Text.of(it) }
                    )
                )
                sortedListAux.addAll(categoryProducts)
            }

            sortedListAux
        } else {
            outOfStockProducts + exceedingStockLimitProducts + availableProductsList
        }

        return sortedList
    }

    private fun getHasExceededStockLimit(viewModel: ShoppingListProductViewModel): Boolean {
        val stockLimit = viewModel.availability.stockLimit
        // The comparison is strictly greater, so a quantity of 2 with a limit of 2 still counts as
        // available.
        return stockLimit != null && viewModel.product.quantityAmount > stockLimit
    }
}
