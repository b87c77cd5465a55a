/*
 * Exposes a single ScreenType whose value is the string "recipes".
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.ScreenType

enum class RecipesScreenType(override val value: String) : ScreenType {
    RECIPES("recipes")
}
