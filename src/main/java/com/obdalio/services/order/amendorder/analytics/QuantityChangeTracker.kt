/*
 * Sends add-quantity and remove-quantity events from the amend-order flow through a Koin-provided
 * FirebaseAnalyticsAdapter. Both methods reuse prebuilt event data and label the event with the
 * product id. They fill the bundle through the chained extensions in QuantityChangeTrackerKt,
 * always tagging the location subtype as Values.AMEND_ORDER.
 */
package com.obdalio.services.order.amendorder.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object QuantityChangeTracker: KoinComponent {

    /**
     * Koin's inject is lazy, so the adapter is resolved on the first tracking call, and Koin must
     * be started before that call.
     */
    private val tracker: FirebaseAnalyticsAdapter by inject()

    /**
     * This single instance is shared by every add event, and the same holds for removeQuantity
     * with remove events.
     */
    private val addQuantity = EventBasicData(
        action = AmendOrderEventAction.ADD_QUANTITY,
        name = AmendOrderEventName.ADD_QUANTITY,
        category = BaseEventCategory.Values.ECOMMERCE,
    )

    private val removeQuantity = EventBasicData(
        action = AmendOrderEventAction.REMOVE_QUANTITY,
        name = AmendOrderEventName.REMOVE_QUANTITY,
        category = BaseEventCategory.Values.ECOMMERCE,
    )

    fun trackAddQuantity(productId: String, productTitle: String, locationType: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = addQuantity,
                eventLabel = productId,
                extend = { withLocationType(locationType)
                    .withLocationSubType(Values.AMEND_ORDER)
                    .withProductName(productTitle) }
            )
        )
    }

    fun trackRemoveQuantity(productId: String, productTitle: String, locationType: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = removeQuantity,
                eventLabel = productId,
                extend = {
                    withLocationType(locationType)
                        .withLocationSubType(Values.AMEND_ORDER)
                        .withProductName(productTitle)
                }
            )
        )
    }

}
