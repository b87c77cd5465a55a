/*
 * Holds the cookbook screen's category count, which the view model fills from the first page.
 */
package com.obdalio.feature.recipe.cookbook

data class CookBookScreenState(
    val totalCategories: Int
)
