/*
 * Builds analytics events for three taps (the inbox icon, a social list and a barcode) and hands
 * each one to the adapter of the screen tracking object the caller passes in. The class keeps no
 * state, so every call depends only on its arguments. Two methods pass that tracking object into
 * the event. The barcode method instead copies the screen name, type and subtype into the event
 * through its builder block.
 */
package com.obdalio.myjumbo.analytics

import android.os.Bundle
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withScreenName
import com.obdalio.base.firebase.withScreenSubType
import com.obdalio.base.firebase.withScreenType
import com.obdalio.services.lists.analytics.convertToAnalyticsListType
import com.obdalio.services.lists.data.SocialList

class PlaceholderComponentsTracker {

    /**
     * Reports a link click on the icon component with the fixed label "mijn inbox". The event is
     * given the same tracking object it is sent through.
     */
    fun trackInboxClicked(
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>
    ) {
        analytics.adapter.trackEvent(
            AnalyticsEvent(
                EventBasicData(
                    BaseEventName.Values.LINK_CLICK,
                    BaseEventAction.Values.LINK,
                    BaseEventCategory.Values.CLICKS
                ),
                BaseEventComponent.Values.ICON,
                "mijn inbox",
                analytics
            )
        )
    }

    fun trackListClick(
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        list: SocialList,
        index: Int
    ) {
        // A list with no id falls back to its title, and that one value is used both as the event
        // label and as list_id.
        val id = list.id ?: list.title
        analytics.adapter.trackEvent(
            AnalyticsEvent(
                EventBasicData(
                    BaseEventName.Values.LIST_CLICK,
                    BaseEventAction.Values.LIST_CLICK,
                    BaseEventCategory.Values.LISTS
                ),
                eventLabel = id,
                screenTracking = analytics,
                extras = Bundle().apply {
                    putInt("follower_amount", list.followerCount)
                    putString("list_id", id)
                    putString("list_name", list.title)
                    putString("list_type", list.type.convertToAnalyticsListType())
                    putInt("list_size", list.totalProducts)
                    putString("list_author", list.authorForTracking)
                    // A null author or a null verified flag goes through orFalse(), so a Boolean
                    // is always written for this key.
                    putBoolean("user_icon", list.author?.verified.orFalse())
                    // Reports a one-based position, so index 0 becomes list_position 1.
                    putInt("list_position", index + 1)
                }
            )
        )
    }

    fun trackBarcodeClick(
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        label: String
    ) {
        analytics.adapter.trackEvent(
            AnalyticsEvent(
                EventBasicData(
                    BaseEventName.Values.OPEN_CLICK,
                    BaseEventAction.Values.OPEN,
                    BaseEventCategory.Values.CLICKS
                ),
                eventLabel = label
            ) {
                // Unlike the other methods, this one sets the click text, icon component,
                // non-interaction flag and all three screen fields in the builder block, and the
                // label doubles as the click text.
                withClickText(label)
                withEventComponent(BaseEventComponent.Values.ICON)
                withNonInteractionEventValue()
                withScreenName(analytics.screenName)
                withScreenType(analytics.screenType)
                withScreenSubType(analytics.screenSubType)
            }
        )
    }
}
