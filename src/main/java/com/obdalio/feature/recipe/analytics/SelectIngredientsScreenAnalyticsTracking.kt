/*
 * Reports ingredient-selection analytics for the ingredients screen: each track method builds an
 * AnalyticsEvent from a name, action and category, a label and an extras Bundle, and passes it to
 * the inherited adapter. The three screen properties identify the screen, and each event carries
 * this instance as its screenTracking. Extras start from an empty bundleOf() and are filled by
 * chained with-helpers that return the Bundle.
 */
package com.obdalio.feature.recipe.analytics

import androidx.core.os.bundleOf

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.BaseSearchMethod
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withSearchMethod
import com.obdalio.base.firebase.withSearchSuggestionTerm
import com.obdalio.base.firebase.withSearchTerm
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.feature.recipe.analytics.details.withRecipeQuantity

class SelectIngredientsScreenAnalyticsTracking : RecipesModuleScreenTracking() {

    /**
     * These are custom getters, so each access returns the fixed recipes screen values.
     */
    override val screenName get() = RecipesScreenName.Ingredients
    override val screenType get() = RecipesScreenType.RECIPES
    override val screenSubType get() = RecipesScreenSubType.RECIPE_DETAILS

    /**
     * Logs a search query for swapping a vague ingredient term; the product name serves as the
     * label, the search term and the suggestion term, and productAmount is added under
     * PRODUCT_AMOUNT.
     */
    fun trackSwapVagueTerm(productName: String, productAmount: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    BaseEventName.Values.QUERY,
                    BaseEventAction.Values.QUERY,
                    BaseEventCategory.Values.SEARCH
                ),
                eventLabel = productName,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue()
                    .withProductAmount(productAmount)
                    .withSearchSuggestionTerm(productName)
                    .withSearchTerm(productName)
                    .withSearchMethod(BaseSearchMethod.Values.SWAP_PRODUCT)
            )
        )
    }

    /**
     * Logs a product replacement search labelled by SKU; unlike trackSwapVagueTerm, it omits the
     * product amount.
     */
    fun trackSwapProduct(productName: String, productSku: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    RecipesEventName.SEARCH_PRODUCT_REPLACEMENT,
                    RecipesEventAction.SEARCH_PRODUCT_REPLACEMENT,
                    BaseEventCategory.Values.SEARCH
                ),
                eventLabel = productSku,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue()
                    .withSearchSuggestionTerm(productName)
                    .withSearchTerm(productName)
                    .withSearchMethod(BaseSearchMethod.Values.SWAP_PRODUCT)
            )
        )
    }

    /**
     * This overload logs the add-all-to-basket ecommerce event labelled by recipeId, with the
     * recipe name and quantity as extras; Kotlin selects it over the two-parameter overload when
     * three arguments are passed.
     */
    fun trackSwapProduct(recipeId: String, recipeName: String, recipeQuantity: Int) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    RecipesEventName.ADD_ALL_TO_BASKET,
                    RecipesEventAction.ADD_ALL_TO_BASKET,
                    BaseEventCategory.Values.ECOMMERCE
                ),
                eventLabel = recipeId,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withUndefinedEventValue()
                    .withRecipeName(recipeName)
                    .withRecipeQuantity(recipeQuantity)
            )
        )
    }
}
