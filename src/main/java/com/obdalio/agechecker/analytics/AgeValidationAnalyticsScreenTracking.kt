/*
 * Reports the user's answer on the age-checker validation screen as an e-commerce age-confirmation
 * analytics event. The screen name and the basket sub-type are fixed by the two overrides.
 * trackAgeValidation builds one event, passes this object as its screenTracking, and hands the
 * event to the inherited adapter.
 */
package com.obdalio.agechecker.analytics

import androidx.core.os.bundleOf
import com.obdalio.agechecker.AgeCheckerValidation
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

class AgeValidationAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {

    override val screenName: CheckoutScreenName
        get() = CheckoutScreenName.AGE_CHECKER_VALIDATION

    /**
     * The sub-type is BASKET, the same as in the removal-of-products screen tracking.
     */
    override val screenSubType: CheckoutScreenSubType
        get() = CheckoutScreenSubType.BASKET

    /**
     * The label has only two outcomes: AgeCheckerValidation.OverAge gives ">18", and every other
     * value gives "<18". The extras bundle starts empty and then gains, in this order, the
     * undefined and non-interaction values, the BUTTON component and a fixed click text.
     */
    fun trackAgeValidation(ageCheckerValidation: AgeCheckerValidation) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.AGE_CONFIRMATION,
                    action = CheckoutEventAction.AGE_CONFIRMATION,
                    category = BaseEventCategory.Values.ECOMMERCE
                ),
                screenTracking = this,
                eventLabel = if (ageCheckerValidation == AgeCheckerValidation.OverAge) ">18" else "<18",
                extras = bundleOf().withUndefinedEventValue()
                    .withNonInteractionEventValue()
                    .withEventComponent(BaseEventComponent.Values.BUTTON)
                    .withClickText("doorgaan met bestellen")
            )
        )
    }
}
