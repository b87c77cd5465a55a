/*
 * Gives readable action strings for recipe events; each pairs by name with a RecipesEventName
 * entry, as trackSwapProduct uses them together.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.BaseEventAction

enum class RecipesEventAction(override val value: String) : BaseEventAction {
    FAVORITE_RECIPE("favorite recipe"),
    UNFAVORITE_RECIPE("unfavorite recipe"),
    SEARCH_PRODUCT_REPLACEMENT("search product replacement"),
    SHARE_RECIPE("share recipe"),
    RECIPE_DETAIL("recipe detail"),
    ADD_ALL_TO_BASKET("add all to basket")
}
