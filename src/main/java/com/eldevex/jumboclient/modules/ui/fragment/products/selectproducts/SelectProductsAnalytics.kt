/*
 * Records one analytics event when the product selection screen is opened from a web deep link.
 * Every query parameter of the link is copied into the event's extras, alongside fixed name,
 * action and category values. The full link text is used as the event label. The event is tagged
 * with this class's own screen tracking and sent through the injected tracker.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue

class SelectProductsAnalytics(val tracker: FirebaseAnalyticsAdapter) {

    fun trackSmulWebDeeplink(
        smulWebUri: Uri
    ) {
        // Each distinct parameter name appears once and keeps its first value, with null stored as
        // an empty string; for example "?a=1&a=2&b" gives a to "1" and b to "".
        val smulWebAnalyticsParameters = smulWebUri.queryParameterNames.associateWith {
            smulWebUri.getQueryParameter(it) ?: ""
        }

        // The link parameters are written after the non-interaction and undefined values, so a
        // link parameter with the same key replaces that value.
        bundleOf()
            .withNonInteractionEventValue()
            .withUndefinedEventValue()
            .withSmulWebAnalyticParameters(smulWebAnalyticsParameters)
            .let { eventParameters ->
                AnalyticsEvent(
                    eventBasic = EventBasicData(
                        name = SmulWebEventName(),
                        action = SmulWebEvenAction(),
                        category = SmulWebEvenCategory()
                    ),
                    eventLabel = smulWebUri.toString(),
                    screenTracking = PreferenceScreen(), extras = eventParameters
                )
            }
            .also(tracker::trackEvent)
    }

    /**
     * Each read of a property returns a new instance rather than a cached one.
     */
    class PreferenceScreen : FirebaseAnalyticsScreenTracking<SelectProductScreenName, SelectProductScreenType, SelectProductSubType> {
        override val screenName: SelectProductScreenName
            get() = SelectProductScreenName()
        override val screenType: SelectProductScreenType
            get() = SelectProductScreenType()
        override val screenSubType: SelectProductSubType
            get() = SelectProductSubType()
    }

    /**
     * Every entry is added as a string extra on the receiver, which is then returned for chaining.
     */
    private fun Bundle.withSmulWebAnalyticParameters(smulWebAnalyticsParameters: Map<String, String>): Bundle = apply {
        smulWebAnalyticsParameters.forEach {
            putString(it.key, it.value)
        }
    }
}
