/*
 * Reports a button click as an open-click analytics event attributed to the recipe screen, using
 * the button's text as the label.
 */
package com.obdalio.contentpage

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue

class ContentPageTracking(private val adapter: FirebaseAnalyticsAdapter) {

    fun trackContentContainerLoginButton(buttonText: String) {
        // The button text is used twice: as eventLabel and, through withClickText, in the extras
        // bundle. That bundle also carries the undefined-value and non-interaction markers added
        // by the chained helpers.
        val event =
            AnalyticsEvent(
                EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                component = BaseEventComponent.Values.BUTTON,
                eventLabel = buttonText,
                screenTracking = RecipeScreen(),
                extras = bundleOf().withUndefinedEventValue()
                    .withNonInteractionEventValue()
                    .withClickText(buttonText)
            )
        // Each call builds a fresh event and hands it to the adapter.
        adapter.trackEvent(
            event
        )
    }
}
