/*
 * On entry, navigates to the amend order screen built from the stored unavailable products.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderUnavailableProductsDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import kotlinx.parcelize.Parcelize

/**
 * Checkout state representing that there are some unavailable products in the order
 */
@Parcelize
class InvalidOrderUnavailableProductsState(
    private val unavailableProducts: List<UnavailableProduct>,
) : CheckoutState() {

    /**
     * Builds a new destination from the stored list on each call; as a plain class, equality is by
     * instance only.
     */
    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(
            AmendOrderUnavailableProductsDestination.build(unavailableProducts)
        )
    }
}
