/*
 * Singleton navigation command for the restricted products removal destination, using one fixed
 * route as both destination and base.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object RestrictedProductsRemovalDestination : CheckoutNavigationCommand {
    override val destination = "restricted-products-removal"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
