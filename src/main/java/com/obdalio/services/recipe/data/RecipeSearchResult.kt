/*
 * Holds one recipe search response: a required page of recipes, plus filters, horizontal filters
 * and sort options that default to newly constructed empty instances when absent.
 */
package com.obdalio.services.recipe.data

import com.obdalio.services.product.data.Filters
import com.obdalio.services.product.data.HorizontalFilters
import com.obdalio.services.product.data.SortOptions
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeSearchResult(
    val recipes: RecipeListPage,
    val filters: Filters = Filters(),
    val horizontalFilters: HorizontalFilters = HorizontalFilters(),
    val sortOptions: SortOptions = SortOptions()
)
