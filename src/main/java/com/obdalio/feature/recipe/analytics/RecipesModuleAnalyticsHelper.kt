/*
 * Adds recipe extras to an analytics Bundle: each function hands its RecipesAnalyticsKey and value
 * to withAnalyticsExtra and returns the receiver, so calls chain after bundleOf().
 */
package com.obdalio.feature.recipe.analytics

import android.os.Bundle

import com.obdalio.base.firebase.withAnalyticsExtra

fun Bundle.withRecipeName(recipeName: String): Bundle {
    withAnalyticsExtra(RecipesAnalyticsKey.RECIPE_NAME, recipeName)
    // Returns the receiver rather than the call's result, which keeps the chain on this Bundle.
    return this
}

fun Bundle.withRecipeType(recipeType: String): Bundle {
    withAnalyticsExtra(RecipesAnalyticsKey.RECIPE_TYPE, recipeType)
    return this
}

fun Bundle.withProductAmount(productAmount: String): Bundle {
    withAnalyticsExtra(RecipesAnalyticsKey.PRODUCT_AMOUNT, productAmount)
    return this
}

fun Bundle.withRecipeAmount(recipeAmount: String): Bundle {
    withAnalyticsExtra(RecipesAnalyticsKey.RECIPE_AMOUNT, recipeAmount)
    return this
}

fun Bundle.withListName(listName: String): Bundle {
    withAnalyticsExtra(RecipesAnalyticsKey.LIST_NAME, listName)
    return this
}
