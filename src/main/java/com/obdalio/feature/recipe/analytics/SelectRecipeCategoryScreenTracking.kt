/*
 * Sets the recipe category selection screen name on the inherited tracking.
 */
package com.obdalio.feature.recipe.analytics

class SelectRecipeCategoryScreenTracking : RecipeAnalyticsScreenTracking() {
    override val screenName get() = RecipeScreenName.SELECT_RECIPE_CATEGORY
}
