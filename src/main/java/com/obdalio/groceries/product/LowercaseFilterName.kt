/*
 * Maps a filter item to its title in lower case, as a plain function value.
 */
package com.obdalio.groceries.product

import com.obdalio.services.product.filters.FilterItem

internal object LowercaseFilterName : (FilterItem) -> CharSequence {
    override fun invoke(filterItem: FilterItem): CharSequence = filterItem.title.lowercase()
}
