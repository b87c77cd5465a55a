/*
 * Sends add- or remove-quantity analytics events for amend-order edits through an injected
 * analytics adapter. trackUpdateQuantity reads the repository's current quantity to pick the
 * direction, so it must run before the repository is updated with the new value; otherwise the
 * stored and new quantities match and an add event is logged. Both track methods take the same
 * parameters and differ only in their event data.
 */
package com.obdalio.services.order.amendorder

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.EventCategory
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object QuantityChangeTracker : KoinComponent {

    /**
     * Koin resolves both dependencies lazily on first use.
     */
    private val tracker: FirebaseAnalyticsAdapter by inject()

    private val amendOrderSearchRepository: AmendOrderSearchRepository by inject()

    private val addQuantity = EventBasicData(
        AmendOrderEventName.ADD_QUANTITY,
        AmendOrderEventAction.ADD_QUANTITY,
        BaseEventCategory.Values.ECOMMERCE
    )

    private val removeQuantity = EventBasicData(
        AmendOrderEventName.REMOVE_QUANTITY,
        AmendOrderEventAction.REMOVE_QUANTITY,
        BaseEventCategory.Values.ECOMMERCE
    )

    fun trackUpdateQuantity(
        productId: String,
        productTitle: String,
        locationType: String,
        newQuantity: Int
    ) {
        // Only a strictly greater stored quantity counts as a decrease: stored 3, new 2 logs
        // remove; stored 3, new 3 or 5 logs add.
        if (amendOrderSearchRepository.getProductQuantity(productId) > newQuantity) trackRemoveQuantity(
            productId,
            productTitle,
            locationType
        ) else trackAddQuantity(productId, productTitle, locationType)
    }

    fun trackAddQuantity(
        productId: String,
        productTitle: String,
        locationType: String
    ) {
        // The subtype is always "amend order", and the label carries the product id.
        tracker.trackEvent(AnalyticsEvent(addQuantity, eventLabel = productId, extend = {
            withLocationType(locationType)
            withLocationSubType(Values.AMEND_ORDER)
            withProductName(productTitle)
        }))
    }

    fun trackRemoveQuantity(
        productId: String,
        productTitle: String,
        locationType: String
    ) {
        tracker.trackEvent(AnalyticsEvent(removeQuantity, eventLabel = productId, extend = {
            withLocationType(locationType)
            withLocationSubType(Values.AMEND_ORDER)
            withProductName(productTitle)
        }))
    }
}
