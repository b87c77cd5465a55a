/*
 * Binds the shared screen-tracking contract to checkout's screen name, type and subtype enums, and
 * requires a checkout-specific analytics tracker.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.ScreenTracker

interface CheckoutScreenTracker<T : CheckoutAnalyticsScreenTracking> :
    ScreenTracker<CheckoutScreenName, CheckoutScreenType, CheckoutScreenSubType> {
    override val analyticsTracker: T
}
