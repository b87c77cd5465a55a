/*
 * Readable event actions for recipe events. Each constant shares its name with a RecipesEventName
 * entry that holds the snake_case form.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.BaseEventAction

enum class RecipesEventAction(override val value: String): BaseEventAction {
    FAVORITE_RECIPE("favorite recipe"),
    UNFAVORITE_RECIPE("unfavorite recipe"),
    SEARCH_PRODUCT_REPLACEMENT("search product replacement"),
    SHARE_RECIPE("share recipe"),
    RECIPE_DETAIL("view recipe detail")
}
