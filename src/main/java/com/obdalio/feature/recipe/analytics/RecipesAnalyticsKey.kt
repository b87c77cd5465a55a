/*
 * Names the keys that the recipe Bundle helpers pass to withAnalyticsExtra, each identified by its
 * string value.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class RecipesAnalyticsKey(override val value: String) : BaseAnalyticsKey {
    RECIPE_NAME("recipe_name"),
    RECIPE_TYPE("recipe_type"),
    PRODUCT_AMOUNT("product_amount"),
    RECIPE_AMOUNT("recipe_amount"),
    LIST_NAME("list_name")
}
