/*
 * Reservation button for the basket whose primary or secondary role is set at runtime by a feature
 * toggle. On tap it records navigation analytics through the base class and then asks the checkout
 * navigation for a reservation intent, seeded with the current reservation only when it is a
 * successful result. It is always enabled, whatever the loading state or basket size, and never
 * asks for the unavailable-product check.
 */
package com.obdalio.feature.basket.cta.primary

import com.obdalio.network.core.NetworkResult
import android.content.Context
import android.content.Intent
import com.obdalio.base.core.Text
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.feature.basket.cta.BasketCheckoutNavigationCta
import com.obdalio.feature.basket.cta.BasketState
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.dataOrNull
import com.obdalio.services.order.OrderCheckoutRepository
import org.koin.core.component.KoinComponent

internal class MakeReservationCta(
    analytics: FirebaseAnalyticsTracker,
    private val checkoutNavigation: CheckoutNavigation,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val featureToggleRepository: FeatureToggleRepository,
) : BasketCheckoutNavigationCta(analytics), KoinComponent {

    override val isEnabled: Boolean get() = true

    override fun text(): Text {
        return Text.of(R.string.shoppingList_button_checkout_empty)
    }

    /**
     * Reads the toggle on every access rather than storing it when the object is built.
     */
    override val isPrimaryCta: Boolean get() {
        return this.featureToggleRepository.isBasketReservationPrimaryButtonEnabled
    }

    /**
     * Same fixed label as ReserveCta.
     */
    override fun trackingLabel(): String {
        return "reserveer"
    }

    /**
     * Tracking with the given basket state runs before the intent is built. The repository's
     * current reservation value is cast to NetworkResult.Success, and any other result state
     * passes null instead of data.
     */
    override fun getIntent(context: Context, basketState: BasketState): Intent {
        trackNavigation(basketState)
        return checkoutNavigation.getReservationIntent(context, "mandje", (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data)
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return false
    }
}
