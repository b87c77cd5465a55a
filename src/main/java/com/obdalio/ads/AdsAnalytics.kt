/*
 * Sends banner impression and click events through the Firebase analytics adapter. Both methods
 * build an AnalyticsEvent from a fixed name, action and category and label it with the banner id.
 * They fill its Bundle with platform "app", the banner id and the position as a string, then the
 * caller's extras.
 */
package com.obdalio.ads

import android.os.Bundle
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withInteractionEventValue

class AdsAnalytics(private val tracker: FirebaseAnalyticsAdapter) {

    /**
     * The two event templates are built once per instance and shared by every call.
     */
    private val impression: EventBasicData =
        EventBasicData(
            AdsEventName.IMPRESSION,
            AdsEventAction.IMPRESSION,
            AdsEventCategory.MERCHANDISING
        )

    private val click: EventBasicData =
        EventBasicData(
            AdsEventName.CLICK,
            AdsEventAction.CLICK,
            AdsEventCategory.MERCHANDISING
        )

    fun trackAdClick(position: Int, bannerId: String, extras: Map<String, String>) {
        tracker.trackEvent(AnalyticsEvent(click,
            eventLabel = bannerId,
            extend = fun Bundle.() {
                withAnalyticsExtra(
                    BaseAnalyticsKey.Values.PLATFORM,
                    "app"
                )
                withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_ID, bannerId)
                withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_POSITION, position.toString())
                // Extras are written after the fixed fields, so an extra using the same bundle key
                // replaces the earlier value.
                extras.forEach { (key, value) ->
                    this.putString(key, value)
                }
            }))
    }

    fun trackImpression(position: Int, bannerId: String, extras: Map<String, String>) {
        tracker.trackEvent(
            AnalyticsEvent(
                impression,
                eventLabel = bannerId,
                extend = fun Bundle.() {
                    withAnalyticsExtra(
                        BaseAnalyticsKey.Values.PLATFORM,
                        "app"
                    )
                    withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_ID, bannerId)
                    withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_POSITION, position.toString())
                    // Only impressions add the interaction event value; clicks do not.
                    withInteractionEventValue()
                    extras.forEach { (key, value) ->
                        this.putString(key, value)
                    }
                }
            )
        )
    }
}
