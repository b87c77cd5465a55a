/*
 * Secondary button for changing the timeslot of an existing reservation. It is disabled only while
 * loading and never asks for the unavailable-product check. On tap it records navigation
 * analytics, then asks the checkout navigation for an update-reservation intent, passing the
 * current reservation data or null when the repository does not hold a successful result.
 */
package com.obdalio.feature.basket.cta.secondary

import com.obdalio.network.core.NetworkResult
import android.content.Context
import android.content.Intent
import com.obdalio.base.core.Text
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.feature.basket.cta.BasketCheckoutNavigationCta
import com.obdalio.feature.basket.cta.BasketState
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.dataOrNull
import com.obdalio.services.order.OrderCheckoutRepository
import org.koin.core.component.KoinComponent

internal class ModifyReservationCta(
    analytics: FirebaseAnalyticsTracker,
    private val isLoading: Boolean,
    private val checkoutNavigation: CheckoutNavigation,
    private val orderCheckoutRepository: OrderCheckoutRepository,
) : BasketCheckoutNavigationCta(analytics), KoinComponent {

    override val isEnabled: Boolean get() {
        return !this.isLoading
    }

    override fun text(): Text {
        return Text.of(R.string.modify_order_timeslot)
    }

    override fun trackingLabel(): String {
        return "wijzigen"
    }

    /**
     * Tracking is invoked before the intent is requested, so the analytics call has already been
     * made even if building the intent throws.
     */
    override fun getIntent(context: Context, basketState: BasketState): Intent {
        trackNavigation(basketState)
        return checkoutNavigation.getUpdateReservationIntent(context, "mandje", (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data)
    }

    override val isPrimaryCta: Boolean get() {
        return false
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return false
    }
}
