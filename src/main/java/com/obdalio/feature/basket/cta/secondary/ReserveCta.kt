/*
 * Secondary counterpart of MakeReservationCta, with the same reservation intent, the same tracking
 * label and no unavailable-product check. It is always non-primary and is disabled while loading,
 * rather than always enabled or switched by a toggle.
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

internal class ReserveCta(
    private val checkoutNavigation: CheckoutNavigation,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val isLoading: Boolean,
    analytics: FirebaseAnalyticsTracker,
) : BasketCheckoutNavigationCta(analytics), KoinComponent {

    override val isEnabled: Boolean get() {
        return !this.isLoading
    }

    override fun text(): Text {
        return Text.of(R.string.reserve_timeslot)
    }

    override fun trackingLabel(): String {
        return "reserveer"
    }

    /**
     * Records navigation analytics first, then requests a reservation intent with the current
     * reservation data, or null when the repository's value is not a successful result.
     */
    override fun getIntent(context: Context, basketState: BasketState): Intent {
        trackNavigation(basketState)
        return checkoutNavigation.getReservationIntent(context, "mandje", (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data)
    }

    override val isPrimaryCta: Boolean get() {
        return false
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return false
    }
}
