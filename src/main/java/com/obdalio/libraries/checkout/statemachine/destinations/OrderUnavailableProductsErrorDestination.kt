/*
 * Singleton checkout navigation command for the order unavailable products error destination,
 * using one fixed route and no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object OrderUnavailableProductsErrorDestination : CheckoutNavigationCommand {
    override val destination = "order-unavailable-products-error"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
