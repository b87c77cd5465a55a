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

/**
 * Tracks the screen where a new recipe category is named.
 */
internal class RecipeCategoryNameScreenTracking : RecipeAnalyticsScreenTracking() {

    override fun getScreenName() = RecipeScreenName.RECIPE_CATEGORY_NAME

    /**
     * buttonText is sent as both label and click text, in an event flagged as non-interaction.
     */
    internal fun trackActionButtonClick(buttonText: String) {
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

    /**
     * Reports an error shown on this screen. Unlike the click event, it is flagged as an
     * interaction. errorTitle is both the label and the message title, and errorDescription is the
     * message text.
     */
    internal fun trackError(
        errorTitle: String,
        errorDescription: String
    ) {
        adapter.trackEvent(
            AnalyticsEvent(
                basicData = EventBasicData(
                    Name = BaseEventName.Values.ERROR,
                    Action = BaseEventAction.Values.ERROR,
                    Category = BaseEventCategory.Values.ERRORS
                ),
                component = BaseEventComponent.Values.BUTTON,
                label = errorTitle,
                screenTracking = this,
                value = bundleOf()
                    .withInteractionEventValue()
                    .withMessageText(text = errorDescription)
                    .withMessageTitle(title = errorTitle)
            )
        )
    }
}
