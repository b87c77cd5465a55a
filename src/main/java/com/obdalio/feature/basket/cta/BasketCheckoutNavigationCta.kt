/*
 * Base class for basket buttons that open checkout. Subclasses supply the Intent and the tracking
 * label. They call trackNavigation to log a Firebase "ecommerce" button-click event, with the
 * tracking label as its second argument and a screen_state parameter that describes the basket.
 */
package com.obdalio.feature.basket.cta

import android.content.Context
import android.content.Intent
import com.obdalio.base.firebase.FirebaseAnalyticsTracker

abstract class BasketCheckoutNavigationCta(private val analytics: FirebaseAnalyticsTracker) : BasketCta {
    companion object {
        private const val KEY_SCREEN_STATE = "screen_state"
    }

    abstract fun getIntent(context: Context, basketState: BasketState): Intent
    abstract fun trackingLabel(): String

    /**
     * Track a button click together with the current basket state
     */
    protected fun trackNavigation(basketState: BasketState) {
        analytics.trackEvent("ecommerce",
            trackingLabel(),
            "button click") {
            val screenState = getBasketStateLabel(basketState);
            putString(KEY_SCREEN_STATE, screenState)
        }
    }

    /**
     * Get human readable screen state label
     */
    private fun getBasketStateLabel(basketState: BasketState) = when {
        // Branches are tested top to bottom and the first match wins. So two orders with a
        // reservation give "open order". A negative order count, as in the default state, falls
        // through to the reservation check or to the empty label.
        basketState.isEmpty() -> "no order | no products"
        basketState.numberOfOrders == 0 -> "no order"
        basketState.numberOfOrders > 0 -> "open order"
        basketState.hasReservation -> "open order | timeslot reserved"
        else -> ""
    }
}
