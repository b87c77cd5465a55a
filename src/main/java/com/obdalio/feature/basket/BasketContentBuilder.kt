package com.obdalio.feature.basket

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.uicomponent.views.alertbar.InformationBarViewModel

class BasketContentBuilder {
    /**
     * Constructs a basket content list consisting of the following elements:
     * - An (optional) open orders ViewModel
     * - An (optional) minimum order value message ViewModel
     * - Vague term ViewModels
     * - (Optional) category header ViewModels
     * - Product ViewModels
     * - Disclaimer message ViewModel
     */
    fun build(movMessageVisible: Boolean, sortByCategory: Boolean, itemsInBasket: List<ListItemViewModel>, mainCategoryTitles: List<String>?, openOrderViewModel: OpenOrderViewModel?, movMessageViewModel: InformationBarViewModel, disclaimerViewModel: DisclaimerViewModel): List<ListItemViewModel> {
        val result = mutableListOf<ListItemViewModel>()

        // The open order item is added before the empty check, so an empty basket still shows it,
        // without a disclaimer.
        openOrderViewModel?.let {
            result.add(it)
        }

        // Sorting by category while titles are still null yields an empty list, dropping even the
        // open order item.
        if (itemsInBasket.isEmpty()) return result
        else if (sortByCategory && mainCategoryTitles == null) return emptyList()

        if (movMessageVisible) {
            result.add(movMessageViewModel)
        }

        // Add Vague terms
        result.addAll(itemsInBasket.filterIsInstance<BasketVagueTermViewModel>())

        // Groups keep the order of categoryTitles, with the null group last. Products whose
        // category is empty or not in the titles fall into the null group, and empty groups get no
        // header.
        if (sortByCategory) {
            // Derived titles are distinct and sorted by natural string order.
            val categoryTitles = if (mainCategoryTitles.isNullOrEmpty()) {
                // Derive the categories from the products in the basket
                itemsInBasket
                        .filterIsInstance<BasketProductViewModel>()
                        .mapNotNull { it.localBasketProduct.topLevelCategory }
                        .distinct()
                        .sorted()
            } else {
                mainCategoryTitles
            }

            // The null key groups products without a known category
            (categoryTitles + null)
                    .associateWith { mutableListOf<BasketProductViewModel>() }
                    .also { groups ->
                        // Map all products to their corresponding grouping
                        itemsInBasket.filterIsInstance<BasketProductViewModel>()
                                .forEach { viewModel ->
                                    val topLevelCategory = viewModel.localBasketProduct.topLevelCategory?.takeIf { it.isNotEmpty() }
                                    (groups[topLevelCategory] ?: groups[null])?.add(viewModel)
                                }
                    }
                    .filter { it.value.isNotEmpty() }
                    .forEach { group ->
                        result.add(HeaderViewModel(group.key))
                        result.addAll(group.value)
                    }
        } else {
            result.addAll(itemsInBasket.filterIsInstance<BasketProductViewModel>())
        }
        // Once the basket has items, the disclaimer is always the last element.
        result.add(disclaimerViewModel)

        return result
    }
}
