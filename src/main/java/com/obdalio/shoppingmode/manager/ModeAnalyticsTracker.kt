/*
 * Reports entry into amend-order mode as one ecommerce analytics event. The caller's
 * OrderAnalyticsData is spread into a bundle of keyed extras, wrapped with a name, action and
 * category, and handed to the injected FirebaseAnalyticsAdapter.
 */
package com.obdalio.shoppingmode.manager

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withEventValue
import com.obdalio.base.firebase.withNonInteractionEventValue

class ModeAnalyticsTracker(private val tracker: FirebaseAnalyticsAdapter) {

    /**
     * Builds and sends the event in one pass and keeps no state between calls, so each call
     * produces exactly one trackEvent.
     */
    fun trackEnablingOrderMode(orderData: OrderAnalyticsData) {
        val basicData = EventBasicData(
            name = ModeEventName.START_AMEND_ORDER_MODE,
            action = ModeEventAction.START_AMEND_ORDER_MODE,
            category = BaseEventCategory.Values.ECOMMERCE,
        )

        val params = bundleOf().withNonInteractionEventValue()
            .withAnalyticsExtra(ModeEventKeys.ORDER_ID, orderData.orderId)
            .withAnalyticsExtra(ModeEventKeys.TIMESLOT, orderData.orderTimeslot)
            .withAnalyticsExtra(ModeEventKeys.DATE, orderData.orderDate)
            .withAnalyticsExtra(ModeEventKeys.STORE, orderData.storeId)
            .withAnalyticsExtra(ModeEventKeys.DELIVERY_TYPE, orderData.orderType)
            .withAnalyticsExtra(ModeEventKeys.ITEM_LIST, orderData.itemSkus.joinToString(","))
            .withEventValue(orderData.orderTotal)

        // The order id is sent twice: as the event label and as the order_id extra.
        val analyticsEvent = AnalyticsEvent<ScreenName, ScreenType, ScreenSubType>(basicData, eventLabel = orderData.orderId, extras = params)
        tracker.trackEvent(analyticsEvent)
    }
}
