/*
 * Supplies the single screen sub-type value, "recipes", for recipe screen analytics.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class RecipeScreenSubType(override val value: String) : ScreenSubType {
    RECIPE("recipes")
}
