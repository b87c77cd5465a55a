/*
 * Handles a click on a category row by tracking that category, then opening the product list
 * narrowed by it.
 */
package com.obdalio.groceries.category

import com.obdalio.uicomponent.lister.SimpleListItemAdapter

class CategoryClickListener(
    private val adapter: SimpleListItemAdapter<*>,
    private val fragment: SubCategoryFragment
) : (Int?) -> Unit {

    override operator fun invoke(position: Int?) {
        position?.let {
            // A null position does nothing; this cast throws ClassCastException if the item at
            // that position is not a CategoryItemViewModel.
            val item = adapter.getViewModel(position) as CategoryItemViewModel

            fragment.groceriesTrackingHelper.trackCategoryClick(
                item.category.title, item.category.foregroundImageUrl, item.category.catId, item.category.catPath
            )

            val option = fragment.viewModel.searchOption.addSubCategory(item)
            fragment.viewModel.navigateToProductList(option)
        }
    }
}
