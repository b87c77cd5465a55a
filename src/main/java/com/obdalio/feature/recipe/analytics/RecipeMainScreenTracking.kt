/*
 * Tracks the recipe main screen, whose reported screen name depends on the tab it was built with.
 * Because tab is fixed at construction, a tab change needs a new instance, which is what
 * RecipesMainViewModel.onTabSelected creates.
 */
package com.obdalio.feature.recipe.analytics

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.feature.recipe.RecipesMainTabItem

class RecipeMainScreenTracking(
    val tab: RecipesMainTabItem,
) : RecipeAnalyticsScreenTracking() {

    /**
     * The when covers both tabs with no else branch, so adding a RecipesMainTabItem value stops
     * this from compiling until that value is mapped.
     */
    override val screenName get() =
        when (tab) {
            RecipesMainTabItem.Overview -> RecipeScreenName.RECIPES_OVERVIEW
            RecipesMainTabItem.Cookbook -> RecipeScreenName.RECIPES_COOKBOOK
        }

    /**
     * Sends a non-interaction OPEN_CLICK button event whose label and click text are both
     * buttonText.
     */
    internal fun trackCreateRecipeCategoryClicked(buttonText: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = buttonText,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withClickText(buttonText)
            )
        )
    }
}
