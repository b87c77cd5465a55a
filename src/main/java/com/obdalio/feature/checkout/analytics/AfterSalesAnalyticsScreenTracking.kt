/*
 * Records the after-sales thank-you screen's report of whether order notifications are on. It does
 * so as a link-click event in the push-notifications category, tied to this screen's name and
 * subtype. The single method builds one event and hands it to the adapter inherited from
 * CheckoutAnalyticsScreenTracking, keeping no state between calls.
 */
package com.obdalio.feature.checkout.analytics

import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withEventValue
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventCategory
import com.obdalio.services.checkout.analytics.CheckoutScreenName
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import com.obdalio.services.checkout.analytics.withJumboNotifications
import com.obdalio.services.checkout.analytics.withSettingsNotifications

class AfterSalesAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {
    /**
     * Both screen values are getters returning fixed enum constants, so every event that passes
     * this object as screenTracking carries the after-sales name and the thank-you subtype.
     */
    override val screenName: CheckoutScreenName get() = CheckoutScreenName.AFTER_SALES

    override val screenSubType: CheckoutScreenSubType get() = CheckoutScreenSubType.THANK_YOU

    /**
     * The two flags land in separate extras through withJumboNotifications and
     * withSettingsNotifications. The order id is sent both as the label and as the event value,
     * and the event is flagged non-interaction through the boolean variant of that helper.
     */
    fun trackOrderNotifications(
        orderId: String,
        areNotificationsEnabled: Boolean,
        areNotificationsSettingsEnabledForApp: Boolean
    ) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic =
                EventBasicData(
                    BaseEventName.Values.LINK_CLICK,
                    CheckoutEventAction.ORDER_NOTIFICATIONS,
                    CheckoutEventCategory.PUSH_NOTIFICATIONS
                ),
                eventLabel = orderId,
                screenTracking = this,
                extras = bundleOf()
                    .withJumboNotifications(
                        enabled = areNotificationsEnabled
                    )
                    .withSettingsNotifications(
                        enabled = areNotificationsSettingsEnabledForApp
                    )
                    .withEventValue(orderId)
                    .withNonInteractionEventValueBoolean()
            )
        )
    }
}
