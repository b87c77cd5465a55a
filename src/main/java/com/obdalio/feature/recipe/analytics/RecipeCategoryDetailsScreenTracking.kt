/*
 * Tracks clicks on the recipe category details screen. Both methods send an OPEN_CLICK event in
 * the CLICKS category through the inherited adapter, with this tracker attached. They differ only
 * in the component, option menu or button, and in which text becomes the label.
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

class RecipeCategoryDetailsScreenTracking : RecipeAnalyticsScreenTracking() {

    override val screenName get() = RecipeScreenName.RECIPE_CATEGORY_DETAILS

    /**
     * The option text is used twice: as the event label and as the click text extra. The extras
     * are flagged as non-interaction.
     */
    internal fun trackOptionSelected(option: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS
                ),
                component = BaseEventComponent.Values.OPTION_MENU,
                eventLabel = option,
                screenTracking = this,
                extras = bundleOf()
                    .withNonInteractionEventValue()
                    .withClickText(option)
            )
        )
    }

    /**
     * Same event shape as trackOptionSelected but with the BUTTON component, so the two kinds of
     * click are told apart only by component and label text.
     */
    internal fun trackButtonClick(buttonText: String) {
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
