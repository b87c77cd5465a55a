/*
 * Base class for the recipe screen trackers. It fixes screen type and subtype to RECIPE, so each
 * subclass only supplies screenName and its own events, and it adds a shared favorite and
 * unfavorite event.
 */
package com.obdalio.feature.recipe.analytics

import android.os.Bundle
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.feature.recipe.analytics.details.RecipesEventAction
import com.obdalio.feature.recipe.analytics.details.RecipesEventCategory
import com.obdalio.feature.recipe.analytics.details.RecipesEventName
import com.obdalio.feature.recipe.analytics.details.withRecipeQuantity

abstract class RecipeAnalyticsScreenTracking :
    FirebaseAnalyticsScreenTracking<RecipeScreenName, RecipeScreenType, RecipeScreenSubType> {
    override val screenType get() = RecipeScreenType.RECIPE
    override val screenSubType get() = RecipeScreenSubType.RECIPE


    /**
     * Picks the event name and action from isFavorite, labels the event with recipeId, and sends
     * analyticsInfo extended with recipesCount through the adapter. For example, isFavorite =
     * false gives UNFAVORITE_RECIPE as both name and action, in the RECIPES category.
     */
    internal fun trackFavoriteRecipe(
        recipeId: String,
        analyticsInfo: Bundle,
        recipesCount: Int,
        isFavorite: Boolean
    ) {
        val (name, action) = if (isFavorite) {
            RecipesEventName.FAVORITE_RECIPE to RecipesEventAction.FAVORITE_RECIPE
        } else {
            RecipesEventName.UNFAVORITE_RECIPE to RecipesEventAction.UNFAVORITE_RECIPE
        }
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = name,
                    action = action,
                    category = RecipesEventCategory.RECIPES
                ),
                eventLabel = recipeId,
                screenTracking = this,
                extras = analyticsInfo.withRecipeQuantity(recipesCount)
            )
        )
    }
}
