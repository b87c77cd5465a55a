/*
 * Singleton navigation command whose route is age-checker-error rather than a name derived from
 * the type, used as destination and base.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object RestrictedProductsValidationErrorDestination : CheckoutNavigationCommand {
    override val destination = "age-checker-error"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
