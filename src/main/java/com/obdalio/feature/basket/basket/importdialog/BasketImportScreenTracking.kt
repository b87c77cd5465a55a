/*
 * Sends the analytics events of the basket import dialog through FirebaseAnalyticsAdapter. Each
 * method builds an EventBasicData of name, action and category, may add a Bundle of extras through
 * the chained with-helpers, wraps both in an AnalyticsEvent and hands it to trackEvent once. The
 * class holds no state except the adapter, so its methods can be called in any order and any
 * number of times.
 */
package com.obdalio.feature.basket.basket.importdialog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withEventValue
import com.obdalio.base.firebase.withInteractionEventValue
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.feature.basket.basket.BasketActions
import com.obdalio.feature.basket.basket.BasketAnalyticsKey
import com.obdalio.feature.basket.basket.BasketEventNames
import com.obdalio.shoppingmode.manager.OrderAnalyticsData

/**
 * A fixed message-type value attached to every dialog impression event.
 */
private const val MESSAGE_TYPE = "import_basket_to_order"

class BasketImportScreenTracking(
    private val tracker: FirebaseAnalyticsAdapter,
) {

    /**
     * Logs the dialog impression: the title goes out twice, as the event label and as the message
     * title extra, while the subtitle appears only in the extras.
     */
    fun trackBasketImportDialogShowing(
        title: String,
        subtitle: String
    ) {
        val eventData = EventBasicData(
            name = BaseEventName.Values.MESSAGE_IMPRESSION,
            action = BaseEventAction.Values.MESSAGE_IMPRESSION,
            category = BaseEventCategory.Values.MESSAGES
        )

        // Marked as an interaction with an undefined value, unlike the merge event, which carries
        // the price as its value and is marked non-interaction.
        val bundle: Bundle = bundleOf()
            .withUndefinedEventValue()
            .withInteractionEventValue()
            .withAnalyticsExtra(BasketAnalyticsKey.MESSAGE_TITLE, title)
            .withAnalyticsExtra(BasketAnalyticsKey.MESSAGE_SUBTITLE, subtitle)
            .withAnalyticsExtra(BasketAnalyticsKey.MESSAGE_TYPE, MESSAGE_TYPE)


        val event =
            AnalyticsEvent<com.obdalio.base.firebase.ScreenName, com.obdalio.base.firebase.ScreenType, com.obdalio.base.firebase.ScreenSubType>(eventBasic = eventData, eventLabel = title, extras = bundle)

        tracker.trackEvent(event)
    }

    /**
     * Logs that the option to reserve a new time slot was shown; it sends no label and no extras.
     */
    fun trackShowBasketReserveNewTimeSlotOption() {
        val eventData = EventBasicData(
            name = BaseEventName.Values.BASKET_RESERVE_NEW_TIMESLOT_SHOWN,
            action = BaseEventAction.Values.SCREEN_VIEW,
            category = BaseEventCategory.Values.ECOMMERCE
        )

        val event = AnalyticsEvent<com.obdalio.base.firebase.ScreenName, com.obdalio.base.firebase.ScreenType, com.obdalio.base.firebase.ScreenSubType>(eventBasic = eventData)

        tracker.trackEvent(event)
    }

    /**
     * basketPrice arrives as a formatted string; BasketImportViewModel passes an empty string when
     * the basket has no known total.
     */
    fun trackBasketMerge(
        orderData: OrderAnalyticsData,
        basketPrice: String
    ) {
        val eventData = EventBasicData(
            name = BasketEventNames.MERGE_BASKET,
            action = BasketActions.MERGE_BASKET,
            category = BaseEventCategory.Values.ECOMMERCE
        )

        // The order id is sent twice, as the ORDER_ID extra here and as the event label below,
        // next to the timeslot, date, store and delivery type of the order.
        val bundle: Bundle = bundleOf()
            .withEventValue(basketPrice)
            .withNonInteractionEventValue()
            .withAnalyticsExtra(BasketAnalyticsKey.ORDER_ID, orderData.orderId)
            .withAnalyticsExtra(BasketAnalyticsKey.ORDER_TIMESLOT, orderData.orderTimeslot)
            .withAnalyticsExtra(BasketAnalyticsKey.ORDER_DATE, orderData.orderDate)
            .withAnalyticsExtra(BasketAnalyticsKey.ORDER_STORE, orderData.storeId)
            .withAnalyticsExtra(BasketAnalyticsKey.DELIVERY_TYPE, orderData.orderType)

        val event = AnalyticsEvent<com.obdalio.base.firebase.ScreenName, com.obdalio.base.firebase.ScreenType, com.obdalio.base.firebase.ScreenSubType>(eventBasic = eventData, extras = bundle, eventLabel = orderData.orderId)

        tracker.trackEvent(event)
    }

    /**
     * Uses the generic APP_EVENT name with an action specific to adding to an existing order, and
     * takes its label from the value of the shopping basket key.
     */
    fun trackAddToExistingOrder() {
        val event = AnalyticsEvent<com.obdalio.base.firebase.ScreenName, com.obdalio.base.firebase.ScreenType, com.obdalio.base.firebase.ScreenSubType>(
            eventBasic = EventBasicData(
                name = BaseEventName.Values.APP_EVENT,
                action = BasketActions.ADD_TO_EXISTING_ORDER,
                category = BaseEventCategory.Values.ECOMMERCE,
            ),
            eventLabel = BasketAnalyticsKey.SHOPPING_BASKET.value
        )

        tracker.trackEvent(event)
    }

}
