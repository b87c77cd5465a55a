/*
 * Primary checkout button for placing a new order from the basket. It is enabled only when the
 * basket holds at least one item and nothing is loading, and it reports that unavailable products
 * must be verified. On tap it tracks the navigation, then builds a checkout intent through the
 * checkout navigation, passing the current reservation when it is a successful result.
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
import com.obdalio.network.core.dataOrNull
import com.obdalio.services.order.OrderCheckoutRepository
import org.koin.core.component.KoinComponent

internal class PlaceNewOrderCta(
    private val numberOfBasketItems: Int,
    private val isLoading: Boolean,
    private val checkoutNavigation: CheckoutNavigation,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    analytics: FirebaseAnalyticsTracker,
) : BasketCheckoutNavigationCta(analytics), KoinComponent {

    /**
     * Both conditions must hold. For example, 3 items while not loading enables it, while 0 items,
     * or any count while loading, disables it.
     */
    override val isEnabled: Boolean get() {
        return this.numberOfBasketItems > 0 && !this.isLoading
    }

    override fun text(): Text {
        return Text.of(R.string.shoppingList_button_checkout)
    }

    override fun trackingLabel(): String {
        return "nieuwe bestelling"
    }

    override val isPrimaryCta: Boolean get() {
        return true
    }

    /**
     * trackNavigation runs first with the given basket state. If the reservation is not a
     * NetworkResult.Success, null is passed as the reservation argument.
     */
    override fun getIntent(context: Context, basketState: BasketState): Intent {
        trackNavigation(basketState)
        return checkoutNavigation.getCheckoutIntent(context, "mandje", (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data)!!
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return true
    }
}
