/*
 * Sends the recipe details screen's analytics events: share, basket and product buttons, the cook
 * mode switch and the page view. Each track method builds an AnalyticsEvent from a name, action
 * and category triple, a label and a Bundle of extras. It hands the event to the adapter inherited
 * from the screen tracking base and passes this object along, so the event carries the screen
 * name, type and subtype below. The screen name is rebuilt from the constructor's recipe name on
 * each read.
 */
package com.obdalio.feature.recipe.analytics.details

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withScreenName
import com.obdalio.base.firebase.withScreenSubType
import com.obdalio.base.firebase.withScreenType
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
// Recipe name and type come from the shared recipe analytics helpers, not this package's.
import com.obdalio.feature.recipe.analytics.withRecipeName
import com.obdalio.feature.recipe.analytics.withRecipeType

class RecipeDetailsScreenAnalyticsTracking(
    private val recipeName: String?,
) : RecipesModuleScreenTracking() {

    /**
     * A null recipe name becomes an empty string, so a screen name always exists. Each read builds
     * a new RecipeDetails, which still equals the previous one through data class equality.
     */
    override val screenName: RecipesScreenName.RecipeDetails
        get() = RecipesScreenName.RecipeDetails(recipeName ?: "")

    override val screenType: RecipesScreenType
        get() = RecipesScreenType.RECIPES

    override val screenSubType: RecipesScreenSubType
        get() = RecipesScreenSubType.RECIPE_DETAILS

    /**
     * Labels the event with the recipe id and a fixed click text. The triple comes from this
     * package's recipe enums.
     */
    fun trackShareRecipe(recipeId: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    RecipesEventName.SHARE_RECIPE,
                    RecipesEventAction.SHARE_RECIPE,
                    RecipesEventCategory.RECIPES,
                ),
                eventLabel = recipeId,
                screenTracking = this,
                extras = bundleOf()
                    .withClickText("Delen met"),
            )
        )
    }

    /**
     * Uses the same open/click triple and button component as trackAddToBasketButtonClick, with
     * the text as both label and click text, but adds no undefined event value.
     */
    internal fun trackAddProductsButton(text: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    BaseEventName.Values.OPEN_CLICK,
                    BaseEventAction.Values.OPEN,
                    BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = text,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withClickText(text),
            )
        )
    }

    /**
     * Records a basket button tap as a non-interaction open/click on a button. The visible text
     * serves as both label and click text.
     */
    fun trackAddToBasketButtonClick(buttonText: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    BaseEventName.Values.OPEN_CLICK,
                    BaseEventAction.Values.OPEN,
                    BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = buttonText,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue()
                    .withClickText(buttonText)
            )
        )
    }

    /**
     * Sends no component. The label is a fixed enum value rather than on-screen text: true gives
     * ON's value and false gives OFF's. The recipe id goes in the extras.
     */
    fun trackCookModeToggle(cookModeOn: Boolean, recipeId: String) {
        val label = if (cookModeOn) RecipeCookModeLabel.ON else RecipeCookModeLabel.OFF
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    BaseEventName.Values.OPEN_CLICK,
                    BaseEventAction.Values.OPEN,
                    BaseEventCategory.Values.CLICKS,
                ),
                eventLabel = label.value,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue()
                    .withRecipeId(recipeId),
            ),
        )
    }

    /**
     * The page-view triple names the shared recipe analytics enums in full because this package
     * has enums of the same names. A missing image or course becomes an empty string. Nutrition is
     * the text of the sum of all quantities, so an empty list sends zero. The bundle also carries
     * the screen fields and an event label of screenName.value, besides recipe.id as eventLabel.
     */
    fun trackRecipeDetails(recipe: Recipe) {
        adapter.trackEvent(
            AnalyticsEvent(
                // Page-load event uses the shared recipe analytics definitions.
                eventBasic = EventBasicData(
                    com.obdalio.feature.recipe.analytics.RecipesEventName.RECIPE_DETAIL,
                    com.obdalio.feature.recipe.analytics.RecipesEventAction.RECIPE_DETAIL,
                    com.obdalio.feature.recipe.analytics.RecipesEventCategory.RECIPES,
                ),
                eventLabel = recipe.id,
                screenTracking = this,
                extras = bundleOf()
                    .withUndefinedEventValue()
                    .withNonInteractionEventValue()
                    .withRecipeName(recipe.name)
                    .withRecipeAuthor(recipe.author)
                    .withRecipeDuration(recipe.cookingTime)
                    .withRecipeId(recipe.id)
                    .withRecipeImage(recipe.imageInfo?.imageUrlOrNull.orEmpty())
                    .withRecipeType(recipe.course.orEmpty())
                    .withRecipeKcal(recipe.calories.toString())
                    .withRecipeNutrition(recipe.nutritions.sumOf { it.quantity }.toString())
                    .withRecipePortions(recipe.numberOfPortions)
                    .withScreenName(screenName)
                    .withEventLabel(screenName.value)
                    .withScreenType(screenType)
                    .withScreenSubType(screenSubType)
            )
        )
    }
}
