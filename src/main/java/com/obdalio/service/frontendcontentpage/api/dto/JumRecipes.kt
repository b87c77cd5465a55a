/*
 * Defines a content-page component that Moshi builds from JSON and that renders as a recipe
 * carousel. On first composition it calls loadContent, then shows either the carousel built from
 * the list LiveData or an error view with a retry button, depending on error. loadContent and
 * onItemSelected default to no-ops, and list starts empty, so nothing loads or navigates until a
 * caller assigns them. Each carousel click is sent to analytics before it is passed on to
 * onItemSelected.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.Text
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.service.frontendcontentpage.api.CarouselFrontendComponent
import com.obdalio.service.frontendcontentpage.api.Loadable
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.RecipeModel
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.recipe.JumboRecipeCarousel
import com.obdalio.libraries.l10n.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumRecipes(
    val properties: JumRecipesProperties,
    override val children: List<FrontendContentPageObject>? = null,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null
) : FrontendContentPageObject, CarouselFrontendComponent<Recipe>,
    Loadable {
    @Transient
    override val list = MutableLiveData<List<Recipe>>(emptyList())
    /**
     * Runs only after the click has been tracked, and only when the clicked model matches a recipe
     * in list.
     */
    override var onItemSelected: (recipe: Recipe) -> Unit = {}
    /**
     * Called once when the component enters composition, and again each time the error view's
     * retry is pressed.
     */
    override var loadContent: () -> Unit = {}
    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? =
        null
    /**
     * Read during composition to choose between the carousel and the error view.
     */
    @Transient
    override var error: Boolean = false

    companion object {
        /**
         * Passed as the component label when recipe properties are added to the click event
         * bundle.
         */
        const val TRACKING_COMPONENT = "recipe wrapper"
        const val TYPE = "jum-recipes"
        const val TYPE_ALT = "fep-recipes"
    }

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit
    ) {
        super.mapToComposable(modifier, analytics, navigationHandle)

        // The Unit key means loading starts once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            loadContent()
        }

        if (!error) {
            val liveData = list.observeAsState()
            // A missing image URL becomes an empty string, and favorites are always shown as off.
            // A null list value gives an empty carousel.
            val catalogResting = liveData.value?.map { recipe ->
                RecipeModel(
                    id = recipe.id,
                    title = recipe.name,
                    imageUrl = recipe.imageInfo?.imageUrlOrNull
                        ?: "",
                    numIngredients = recipe.numberOfIngredients,
                    numMinutes = recipe.cookingTime,
                    isFavorite = false,
                    analyticsInformation = Bundle()
                )
            } ?: emptyList()

            // The carousel reports a RecipeModel, so the original Recipe is looked up by id. With
            // duplicate ids the first match wins, and with no match nothing is tracked or
            // selected.
            JumboRecipeCarousel(list = catalogResting, showFavoriteButton = false, onFavoriteClicked = {}, onItemSelected = {
                val recipe = liveData.value?.firstOrNull { recipe -> recipe.id == it.id }
                recipe?.let {
                    // The position is the recipe's index in the current list: the third recipe
                    // gives 2. It falls back to 0 if the list value is null.
                    trackClickEvent(
                        analytics,
                        it,
                        liveData.value?.indexOf(it) ?: 0
                    )
                    onItemSelected(it)
                }
            }, modifier = modifier.getPadding())
        } else {
            ErrorView(
                ScreenErrorModel(
                    title = Text.of(R.string.error_state_main_text),
                    subtitle = Text.of(R.string.error_state_sub_text),
                    buttonTitle = Text.of(R.string.error_state_button_text),
                    onRetry = { loadContent() }),
                modifier.getPadding()
            )
        }
    }

    private fun trackClickEvent(
        analyticsScreenTracking: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        recipe: Recipe,
        position: Int
    ) {
        // The recipe id becomes the event label, and extend adds the recipe's properties, position
        // and component name to the event bundle.
        analyticsScreenTracking.adapter.trackEvent(
            AnalyticsEvent(
                screenTracking = analyticsScreenTracking,
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.RECIPE_CLICK,
                    action = BaseEventAction.Values.RECIPE_CLICK,
                    category = BaseEventCategory.Values.RECIPES
                ),
                eventLabel = recipe.id,
                component = BaseEventComponent.Values.CAROUSEL,
                extend = {
                    recipe.addRecipePropertiesToBundle(
                        this, position, TRACKING_COMPONENT
                    )
                }
            )
        )
    }

    /**
     * All four fields are non-null with no defaults, so the generated adapter requires each one in
     * the JSON.
     */
    data class JumRecipesProperties(
        val displayAs: String,
        val searchTerms: List<String>,
        val limit: Int,
        val filters: List<String>
    )
}
