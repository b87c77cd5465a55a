/*
 * Supplies the single screen type value, "recipes", for recipe screen analytics.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.ScreenType

enum class RecipeScreenType(override val value: String) : ScreenType {
    RECIPE("recipes")
}
