/*
 * Supplies the single screen type value, "recipes", for recipes screens.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.ScreenType

enum class RecipesScreenType(override val value: String) : ScreenType {
    RECIPES("recipes")
}
