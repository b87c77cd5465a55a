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

/**
 * The screen name follows tab. Because tab is a val, a different tab needs a new instance.
 */
internal class RecipeMainScreenTracking(
    val tab: RecipesMainTabItem,
) : RecipeAnalyticsScreenTracking() {

    /**
     * This is an expression with no else branch, so a new tab value will not compile until it is
     * mapped here.
     */
    override fun getScreenName() =
        when (tab) {
            RecipesMainTabItem.Overview -> RecipeScreenName.RECIPES_OVERVIEW
            RecipesMainTabItem.Cookbook -> RecipeScreenName.RECIPES_COOKBOOK
        }

    /**
     * buttonText is both label and click text of a non-interaction BUTTON click.
     */
    internal fun trackCreateRecipeCategoryClicked(buttonText: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                basicData = EventBasicData(
                    Name = BaseEventName.Values.OPEN_CLICK,
                    Action = BaseEventAction.Values.OPEN,
                    Category = BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.BUTTON,
                label = buttonText,
                screenTracking = this,
                value = bundleOf()
                    .withNonInteractionEventValue()
                    .withClickText(buttonText)
            )
        )
    }
}
