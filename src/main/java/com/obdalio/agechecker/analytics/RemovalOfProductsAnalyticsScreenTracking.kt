/*
 * Reports two user actions on the removal-of-products screen in the basket flow. The first is the
 * user saying they are over 18 after all; the second is the user choosing to carry on ordering.
 * Each method sends one event through the inherited adapter. The first event is built by the
 * inherited eventFactory as a click-link event, and the second is built directly as an ECOMMERCE
 * checkout-option event.
 */
package com.obdalio.agechecker.analytics

import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventName
import com.obdalio.services.checkout.analytics.CheckoutScreenName
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType

class RemovalOfProductsAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {

    override val screenName: CheckoutScreenName
        get() = CheckoutScreenName.REMOVAL_OF_PRODUCTS

    override val screenSubType: CheckoutScreenSubType
        get() = CheckoutScreenSubType.BASKET

    fun trackAgeRevalidation() {
        // The same text is used twice: once as the link text given to the factory and once as the
        // click text in the extras block.
        adapter.trackEvent(
            eventFactory.createClickLinkEvent(this, "Ik ben wel ouder dan 18 jaar") {
                withUndefinedEventValue()
                withNonInteractionEventValue()
                withEventComponent(BaseEventComponent.Values.BUTTON)
                withClickText("Ik ben wel ouder dan 18 jaar")
            }
        )
    }

    fun trackRemovalOfProducts() {
        // Unlike trackAgeRevalidation, this event sets no component or click text and does not
        // pass this object as screenTracking. Its label is the continue-ordering text that the
        // age-validation tracker uses as its click text.
        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.CHECKOUT_OPTION,
                    action = CheckoutEventAction.CHECKOUT_OPTION,
                    category = BaseEventCategory.Values.ECOMMERCE
                ),
                eventLabel = "doorgaan met bestellen"
            ) {
                withNonInteractionEventValue()
                withUndefinedEventValue()
            }
        )
    }
}
