/*
 * Snake_case event names for recipe events, paired by constant name with RecipesEventAction.
 * Details tracking uses SHARE_RECIPE from here.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.BaseEventName

enum class RecipesEventName(override val value: String) : BaseEventName {
    FAVORITE_RECIPE("favorite_recipe"),
    UNFAVORITE_RECIPE("unfavorite_recipe"),
    SEARCH_PRODUCT_REPLACEMENT("search_product_replacement"),
    SHARE_RECIPE("share_recipe"),
    RECIPE_DETAIL("recipe_detail")
}
