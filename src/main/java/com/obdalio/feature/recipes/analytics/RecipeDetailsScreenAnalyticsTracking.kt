/*
 * Reports analytics for the recipe details screen: the screen name, type and subtype identify the
 * screen, and each tracking method sends an event through the inherited adapter with this object
 * as its screen tracking. Favourite toggles pick between two private senders that differ only in
 * event name and action, while share and add-to-basket clicks each build their own event.
 */
package com.obdalio.feature.recipes.analytics

import androidx.core.os.bundleOf

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.feature.recipe.analytics.RecipesEventAction
import com.obdalio.feature.recipe.analytics.RecipesEventCategory
import com.obdalio.feature.recipe.analytics.RecipesEventName
import com.obdalio.feature.recipe.analytics.RecipesModuleScreenTracking
import com.obdalio.feature.recipe.analytics.RecipesScreenName
import com.obdalio.feature.recipe.analytics.RecipesScreenSubType
import com.obdalio.feature.recipe.analytics.RecipesScreenType
import com.obdalio.feature.recipe.analytics.withRecipeName
import com.obdalio.feature.recipe.analytics.withRecipeType

class RecipeDetailsScreenAnalyticsTracking(private val recipeName: String?) : RecipesModuleScreenTracking() {

  /**
   * Recomputed on every read from the constructor value; a null recipe name yields an empty name,
   * not null.
   */
  override val screenName: RecipesScreenName.RecipeDetails
    get() = RecipesScreenName.RecipeDetails(recipeName.orEmpty())

  override val screenType = RecipesScreenType.RECIPES

  override val screenSubType = RecipesScreenSubType.RECIPE_DETAILS

  /**
   * The recipeName parameter here and in both private senders shadows the constructor property, so
   * event extras use the caller's name while the screen name keeps the constructor's.
   */
  fun trackUpdateFavoriteRecipe(isChecked: Boolean, recipeId: String, recipeName: String, recipeType: String) =
    if (isChecked) {
      trackFavoriteRecipe(recipeId, recipeName, recipeType)
    } else {
      trackUnfavoriteRecipe(recipeId, recipeName, recipeType)
    }

  private fun trackFavoriteRecipe(recipeId: String, recipeName: String, recipeType: String) {
    // Extras mark the event as non-interaction with an undefined value and attach the recipe name
    // and type; the recipe id is the label.
    adapter.trackEvent(
      AnalyticsEvent(
        EventBasicData(RecipesEventName.FAVORITE_RECIPE, RecipesEventAction.FAVORITE_RECIPE, RecipesEventCategory.RECIPES),
        eventLabel = recipeId,
        screenTracking = this,
        extras = bundleOf().withUndefinedEventValue().withNonInteractionEventValue().withRecipeName(recipeName).withRecipeType(recipeType)
      )
    )
  }

  private fun trackUnfavoriteRecipe(recipeId: String, recipeName: String, recipeType: String) {
    adapter.trackEvent(
      AnalyticsEvent(
        EventBasicData(RecipesEventName.UNFAVORITE_RECIPE, RecipesEventAction.UNFAVORITE_RECIPE, RecipesEventCategory.RECIPES),
        eventLabel = recipeId,
        screenTracking = this,
        extras = bundleOf().withUndefinedEventValue().withNonInteractionEventValue().withRecipeName(recipeName).withRecipeType(recipeType)
      )
    )
  }

  fun trackShareRecipe(recipeId: String) {
    // The click text is a fixed literal, whatever control triggered the share.
    adapter.trackEvent(
      AnalyticsEvent(
        EventBasicData(RecipesEventName.SHARE_RECIPE, RecipesEventAction.SHARE_RECIPE, RecipesEventCategory.RECIPES),
        eventLabel = recipeId,
        screenTracking = this,
        extras = bundleOf().withClickText("Delen met")
      )
    )
  }

  fun trackAddToBasketButtonClick(buttonText: String) {
    // Uses the base open-click name, action and category with the button component instead of a
    // recipe event, and buttonText serves as both label and click text.
    adapter.trackEvent(
      AnalyticsEvent(
        EventBasicData(BaseEventName.Values.OPEN_CLICK, BaseEventAction.Values.OPEN, BaseEventCategory.Values.CLICKS),
        component = BaseEventComponent.Values.BUTTON,
        eventLabel = buttonText,
        screenTracking = this,
        extras = bundleOf().withNonInteractionEventValue().withUndefinedEventValue().withClickText(buttonText)
      )
    )
  }
}
