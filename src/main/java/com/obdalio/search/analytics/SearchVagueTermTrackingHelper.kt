/*
 * Reports analytics for the vague term screen. It gives the screen name, type and subtype that
 * FirebaseAnalyticsScreenTracking needs, and it sends one ecommerce event for each inserted vague
 * term. Events go through the injected FirebaseAnalyticsAdapter, with the term as the label.
 */
package com.obdalio.search.analytics

import android.os.Bundle

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.withNonInteractionEventValue

class SearchVagueTermTrackingHelper(
        private val tracker: FirebaseAnalyticsAdapter
) :
        FirebaseAnalyticsScreenTracking<
                SearchVagueTermScreenName,
                SearchVagueTermScreenType,
                SearchVagueTermScreenSubType
                > {

    // These three fixed values identify the screen to the generic screen tracking interface.
    override val screenName = SearchVagueTermScreenName.YOUR_IN_STORE_BASKET_LIST
    override val screenType = SearchVagueTermScreenType()
    override val screenSubType = SearchVagueTermScreenSubType()

    // Builds a new Bundle on each call, so events never share extras. The term goes in unchanged
    // as the label, even when it is an empty string.
    fun trackVagueTermInserted(vagueTerm: String) {
        // The extras are marked non-interaction, and the event name and action both use the add
        // search suggestion value.
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.ADD_SEARCH_SUGGESTION,
                    action = BaseEventAction.Values.ADD_SEARCH_SUGGESTION,
                    category = BaseEventCategory.Values.ECOMMERCE
                ),
                eventLabel = vagueTerm,
                extras = Bundle().withNonInteractionEventValue())
        )
    }
}
