/*
 * Singleton navigation command for the error route, with no path arguments and no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object ErrorDestination : CheckoutNavigationCommand {

    override val destination = "error"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
