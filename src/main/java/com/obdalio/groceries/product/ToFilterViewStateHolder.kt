/*
 * Turns a pair of search filters and an active-filter count into a filter view state holder by
 * delegating to the toViewStateHolder extension on that pair.
 */
package com.obdalio.groceries.product

import com.obdalio.services.product.data.SearchFilter
import com.obdalio.services.product.extensions.toViewStateHolder
import com.obdalio.uicomponent.filter.FilterViewStateHolder
import kotlin.Pair

internal object ToFilterViewStateHolder : (Pair<List<SearchFilter>, Int>) -> FilterViewStateHolder {
    override fun invoke(
        filtersAndActiveCount: Pair<List<SearchFilter>, Int>,
    ): FilterViewStateHolder = filtersAndActiveCount.toViewStateHolder()
}
