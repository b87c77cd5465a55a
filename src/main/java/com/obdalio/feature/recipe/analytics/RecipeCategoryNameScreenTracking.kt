/*
 * Reports events from the screen for naming a new recipe category: a button click and an error
 * shown to the user. Both go through the inherited adapter with this tracker attached, so they
 * carry the RECIPE_CATEGORY_NAME screen name.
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
import com.obdalio.base.firebase.withInteractionEventValue
import com.obdalio.base.firebase.withMessageText
import com.obdalio.base.firebase.withMessageTitle
import com.obdalio.base.firebase.withNonInteractionEventValue

class RecipeCategoryNameScreenTracking : RecipeAnalyticsScreenTracking() {

    override val screenName get() = RecipeScreenName.RECIPE_CATEGORY_NAME

    /**
     * Sends an OPEN_CLICK event in the CLICKS category. The button text is both the label and the
     * click text, and the event is marked as non-interaction.
     */
    internal fun trackActionButtonClick(buttonText: String) {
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

    /**
     * Unlike the click event, this one is marked as an interaction event. The title is used as the
     * label and as the message title extra. The description goes only into the message text extra,
     * so a long description never becomes the label.
     */
    internal fun trackError(
        errorTitle: String,
        errorDescription: String
    ) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.ERROR,
                    action = BaseEventAction.Values.ERROR,
                    category = BaseEventCategory.Values.ERRORS
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = errorTitle,
                screenTracking = this,
                extras = bundleOf()
                    .withInteractionEventValue()
                    .withMessageText(text = errorDescription)
                    .withMessageTitle(title = errorTitle)
            )
        )
    }
}
