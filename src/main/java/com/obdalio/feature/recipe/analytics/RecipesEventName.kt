/*
 * Gives snake_case event names for recipe analytics that match RecipesEventAction entry for entry;
 * the tracking class passes both into EventBasicData.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.BaseEventName

enum class RecipesEventName(override val value: String) : BaseEventName {
    FAVORITE_RECIPE("favorite_recipe"),
    UNFAVORITE_RECIPE("unfavorite_recipe"),
    SEARCH_PRODUCT_REPLACEMENT("search_product_replacement"),
    SHARE_RECIPE("share_recipe"),
    RECIPE_DETAIL("recipe_detail"),
    ADD_ALL_TO_BASKET("add_all_to_basket")
}
