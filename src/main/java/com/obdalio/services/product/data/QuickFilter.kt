/*
 * Search filter group of type QUICKFILTER, with a title that has a default value and a required
 * item list.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickFilter(
    override val title: String = "",
    override val items: List<FilterRecipeGroupItem>
) : SearchFilter(
    type = FilterGroupType.QUICKFILTER
),
    ConvertableToFilterViewState
