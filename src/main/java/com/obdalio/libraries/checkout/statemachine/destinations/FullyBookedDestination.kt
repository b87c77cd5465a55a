/*
 * Singleton navigation command for the fully-booked route, with no path arguments and no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object FullyBookedDestination : CheckoutNavigationCommand {

    override val destination = "fully-booked"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
