/*
 * Tracks filter search analytics for a screen whose type and subtype are fixed when the helper is
 * built. The screen name is always FILTER. trackSearch() wraps the query in one AnalyticsEvent and
 * hands it to the adapter that FirebaseAnalyticsScreenTracking provides.
 */
package com.obdalio.uicomponent.filter.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean

class FilterAnalyticsHelper<ST : ScreenType, SST : ScreenSubType>(
    override val screenType: ST,
    override val screenSubType: SST
) : FirebaseAnalyticsScreenTracking<FilterScreenName, ST, SST> {

    override val screenName = FilterScreenName.FILTER

    /**
     * The query goes into the event unchanged, and this helper is passed in with it. The extend
     * lambda applies withNonInteractionEventValueBoolean to the event.
     */
    fun trackSearch(query: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                EventBasicData(
                    BaseEventName.Values.QUERY,
                    BaseEventAction.Values.QUERY,
                    BaseEventCategory.Values.SEARCH
                ),
                BaseEventComponent.Values.FILTER,
                query,
                this,
                extend = { withNonInteractionEventValueBoolean() }
            )
        )
    }
}
