/*
 * Secondary button for placing an order through checkout, with its own label and tracking label.
 * It is enabled whenever nothing is loading and is never primary. It asks for the
 * unavailable-product check, and on tap it follows the same track-then-checkout-intent flow as the
 * new-order buttons.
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

internal class OrderCta(
    private val checkoutNavigation: CheckoutNavigation,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val isLoading: Boolean,
    analytics: FirebaseAnalyticsTracker,
) : BasketCheckoutNavigationCta(analytics), KoinComponent {

    override val isEnabled: Boolean get() {
        return !this.isLoading
    }

    override fun text(): Text {
        return Text.of(R.string.place_order)
    }

    override fun trackingLabel(): String {
        return "bestellen"
    }

    /**
     * Tracking runs before the intent is built. A reservation value that is not a
     * NetworkResult.Success becomes null for the reservation argument.
     */
    override fun getIntent(context: Context, basketState: BasketState): Intent {
        trackNavigation(basketState)
        return checkoutNavigation.getCheckoutIntent(context, "mandje", (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data)!!
    }

    override val isPrimaryCta: Boolean get() {
        return false
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return true
    }
}
