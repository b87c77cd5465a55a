/*
 * Search filter group of type GROUP, with a required title and items, that implements
 * ConvertableToFilterViewState.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeGroupFilter(
        override val title: String,
        override val items: List<FilterRecipeGroupItem>
) : SearchFilter(
        type = FilterGroupType.GROUP
),
    ConvertableToFilterViewState
