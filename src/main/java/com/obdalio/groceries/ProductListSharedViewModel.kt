/*
 * Holds four LiveEvent channels that holders of one shared instance use to pass filter selections,
 * a sort flag, search option changes and list openings between each other.
 */
package com.obdalio.groceries

import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.services.product.filters.FilterCategory
import com.obdalio.services.product.filters.ProductSearchOption

class ProductListSharedViewModel : BaseArchViewModel() {

    val onFiltersSelected = LiveEvent<List<FilterCategory>>()
    val onSortSelected = LiveEvent<Boolean>()
    val onProductSearchOptionChanged = LiveEvent<ProductSearchOption>()
    val onProductListOpened = LiveEvent<ProductSearchOption>()

}
