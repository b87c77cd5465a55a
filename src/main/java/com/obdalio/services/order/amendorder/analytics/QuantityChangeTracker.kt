package com.obdalio.services.order.amendorder.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A process-wide singleton. The adapter comes from Koin on first use, so Koin must be started
 * before any track call.
 */
object QuantityChangeTracker: KoinComponent {

    private val tracker: FirebaseAnalyticsAdapter by inject()

    /**
     * These are shared by every event and are never changed.
     */
    private val addQuantity = EventBasicData(
        eventAction = AmendOrderEventAction.ADD_QUANTITY,
        actionName = AmendOrderEventName.ADD_QUANTITY,
        eventCategory = BaseEventCategory.Values.ECOMMERCE,
    )

    private val removeQuantity = EventBasicData(
        eventAction = AmendOrderEventAction.REMOVE_QUANTITY,
        actionName = AmendOrderEventName.REMOVE_QUANTITY,
        eventCategory = BaseEventCategory.Values.ECOMMERCE,
    )

    /**
     * The product id becomes the event label, and the location subtype is always the amend-order
     * value.
     */
    fun trackAddQuantity(productId: String, productTitle: String, locationType: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasicData = addQuantity,
                eventLabel = productId,
                extraInfoBuilder = { withLocationType(locationType)
                    .withLocationSubType(Values.AMEND_ORDER)
                    .withProductName(productTitle) }
            )
        )
    }

    fun trackRemoveQuantity(productId: String, productTitle: String, locationType: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasicData = removeQuantity,
                eventLabel = productId,
                extraInfoBuilder = {
                    withLocationType(locationType)
                        .withLocationSubType(Values.AMEND_ORDER)
                        .withProductName(productTitle)
                }
            )
        )
    }

}
