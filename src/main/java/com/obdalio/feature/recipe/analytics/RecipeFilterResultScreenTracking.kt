/*
 * Tracker for the recipe filter result screen that adds only its screen name.
 */
package com.obdalio.feature.recipe.analytics

class RecipeFilterResultScreenTracking : RecipeAnalyticsScreenTracking() {

    override val screenName get() = RecipeScreenName.RECIPES_FILTER_RESULT

}
