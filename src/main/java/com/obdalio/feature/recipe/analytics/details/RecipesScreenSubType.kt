/*
 * Single screen subtype, returned by RecipeDetailsScreenAnalyticsTracking as its subtype.
 */
package com.obdalio.feature.recipe.analytics.details

import com.obdalio.base.firebase.ScreenSubType

enum class RecipesScreenSubType(override val value: String) : ScreenSubType {
    RECIPE_DETAILS("recipedetails")
}
