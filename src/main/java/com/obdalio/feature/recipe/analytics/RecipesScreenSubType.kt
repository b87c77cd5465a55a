/*
 * Supplies the single screen sub-type value, "recipedetails", for recipes screens.
 */
package com.obdalio.feature.recipe.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class RecipesScreenSubType(override val value: String) : ScreenSubType {
    RECIPE_DETAILS("recipedetails")
}
