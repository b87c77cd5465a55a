/*
 * Title and filter items; visibleAmount defaults to Int.MAX_VALUE unless overridden.
 */
package com.obdalio.services.product.data

interface ConvertableToFilterViewState {

    val title: String

    val items: List<GenericFilterItem>

    val visibleAmount get() = Int.MAX_VALUE

}
