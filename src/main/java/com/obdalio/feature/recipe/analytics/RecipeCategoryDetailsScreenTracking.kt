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

/**
 * Tracks the category details screen. Both click events share the OPEN_CLICK name, OPEN action and
 * CLICKS category.
 */
internal class RecipeCategoryDetailsScreenTracking : RecipeAnalyticsScreenTracking() {

    override fun getScreenName() = RecipeScreenName.RECIPE_CATEGORY_DETAILS

    /**
     * option is sent as both label and click text, in an event flagged as non-interaction under
     * the OPTION_MENU component.
     */
    internal fun trackOptionSelected(option: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                basicData = EventBasicData(
                    Name = BaseEventName.Values.OPEN_CLICK,
                    Action = BaseEventAction.Values.OPEN,
                    Category = BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.OPTION_MENU,
                label = option,
                screenTracking = this,
                value = bundleOf()
                    .withNonInteractionEventValue()
                    .withClickText(option)
            )
        )
    }

    /**
     * Same shape as trackOptionSelected, but reported under the BUTTON component.
     */
    internal fun trackButtonClick(buttonText: String) {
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
