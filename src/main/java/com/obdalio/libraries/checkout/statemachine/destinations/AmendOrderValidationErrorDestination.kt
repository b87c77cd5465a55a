/*
 * Singleton navigation command for the order-validation-error route, with no path arguments and no
 * bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object AmendOrderValidationErrorDestination : CheckoutNavigationCommand {

    override val destination = "order-validation-error"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
