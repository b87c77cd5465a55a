/*
 * Extension helpers that add one recipe field each to an analytics Bundle under the matching
 * RecipesAnalyticsKey. Each wraps withAnalyticsExtra in apply, so it returns the same receiver and
 * calls can be chained, as trackRecipeDetails does.
 */
package com.obdalio.feature.recipe.analytics.details

import android.os.Bundle
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.PRODUCT_AMOUNT
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_AUTHOR
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_DURATION
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_ID
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_IMAGE
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_KCAL
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_NAME
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_NUTRITION
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_PORTIONS
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_QUANTITY
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_TIP
import com.obdalio.feature.recipe.analytics.details.RecipesAnalyticsKey.RECIPE_TYPE

/**
 * RecipeDetailsScreenAnalyticsTracking imports same-named helpers from the shared analytics
 * package. Kotlin prefers explicit imports, so that class calls those instead of this helper and
 * withRecipeType.
 */
internal fun Bundle.withRecipeName(recipeName: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_NAME, recipeName)
}

internal fun Bundle.withRecipeType(recipeType: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_TYPE, recipeType)
}

/**
 * Both trackCookModeToggle and trackRecipeDetails attach the recipe id through this helper.
 */
internal fun Bundle.withRecipeId(recipeId: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_ID, recipeId)
}

internal fun Bundle.withProductAmount(productAmount: String): Bundle = apply {
    withAnalyticsExtra(PRODUCT_AMOUNT, productAmount)
}

/**
 * Quantity, duration and portions pass their Int straight to withAnalyticsExtra without turning it
 * into text.
 */
internal fun Bundle.withRecipeQuantity(recipeQuantity: Int): Bundle = apply {
    withAnalyticsExtra(RECIPE_QUANTITY, recipeQuantity)
}

internal fun Bundle.withRecipeAuthor(author: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_AUTHOR, author)
}

internal fun Bundle.withRecipeDuration(duration: Int): Bundle = apply {
    withAnalyticsExtra(RECIPE_DURATION, duration)
}

internal fun Bundle.withRecipeImage(image: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_IMAGE, image)
}

/**
 * Kcal and nutrition take strings, so callers convert first. trackRecipeDetails sends
 * calories.toString() and the summed nutrition quantity as text.
 */
internal fun Bundle.withRecipeKcal(kcal: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_KCAL, kcal)
}

internal fun Bundle.withRecipeNutrition(recipeNutrition: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_NUTRITION, recipeNutrition)
}

internal fun Bundle.withRecipePortions(portions: Int): Bundle = apply {
    withAnalyticsExtra(RECIPE_PORTIONS, portions)
}

internal fun Bundle.withRecipeTip(tip: String): Bundle = apply {
    withAnalyticsExtra(RECIPE_TIP, tip)
}
