/*
 * A Moshi-serialized filter group holding a title, its items and a visibleAmount that defaults to
 * 3, tagged as type GROUP.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterGroup(
    override val title: String,
    override val items: List<FilterGroupItem>,
    override val visibleAmount: Int = 3
) : ConvertableToFilterViewState, SearchFilter(FilterGroupType.GROUP)
