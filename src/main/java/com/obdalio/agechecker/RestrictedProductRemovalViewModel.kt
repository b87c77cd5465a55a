/*
 * Holds the restricted products to be removed and turns the user's cancel or continue choice into
 * a one-shot event on events. Each click first records its analytics call through the injected
 * tracker. The continue path hands the same product list back in the event, so the observer can
 * carry out the removal.
 */
package com.obdalio.agechecker

import com.obdalio.agechecker.analytics.RemovalOfProductsAnalyticsScreenTracking
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.services.checkout.analytics.CheckoutScreenTracker

class RestrictedProductRemovalViewModel(
    val restrictedProducts: List<RestrictedProduct>,
    override val analyticsTracker: RemovalOfProductsAnalyticsScreenTracking
) : CoroutineBaseViewModel(), CheckoutScreenTracker<RemovalOfProductsAnalyticsScreenTracking> {

    val events = LiveEvent<Events>()

    /**
     * Calls the CheckoutScreenTracker default explicitly, selecting that interface's
     * implementation for this class.
     */
    override fun trackScreen() {
        super<CheckoutScreenTracker>.trackScreen()
    }

    fun onCancelClicked() {
        analyticsTracker.trackClose()
        events.value = Events.Cancelled
    }

    fun onContinueButtonClicked() {
        analyticsTracker.trackRemovalOfProducts()
        events.value = Events.RemoveRestrictedProducts(restrictedProducts)
    }

    sealed class Events {
        object Revalidation : Events()
        object Cancelled : Events()
        data class RemoveRestrictedProducts(val restrictedProducts: List<RestrictedProduct>) :
            Events()
    }
}
