package com.obdalio.feature.recipe.analytics

/**
 * Adds no events; it only supplies the filter result screen name.
 */
internal class RecipeFilterResultScreenTracking : RecipeAnalyticsScreenTracking() {

    override fun getScreenName() = RecipeScreenName.RECIPES_FILTER_RESULT

}
