/*
 * Handles a click on a product row by opening that product's detail page, skipping rows that are
 * not products or whose qsExtended value is true.
 */
package com.obdalio.groceries.category

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.ProductViewModel

class ProductClickListener(
    private val adapter: ProductListAdapter,
    private val fragment: SubCategoryFragment
) : (Int?) -> Unit {

    override operator fun invoke(position: Int?) {
        position?.let {
            val item: ListItemViewModel = adapter.getViewModel(position)
            // The cast expects qsExtended to hold a non-null Boolean, and other values throw.
            if (item is ProductViewModel && !(item.qsExtended.value as Boolean)) {
                val product = item.product
                fragment.navigation.navigateToProductDetailPage(
                    fragment.requireContext(), product.id, position, "categorie\u00ebn", product.isSponsored
                )
            }
        }
    }
}
