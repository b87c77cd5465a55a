/*
 * Singleton navigation command for the invalid-hd-address route, with no path arguments and no
 * bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object InvalidHdAddressDestination : CheckoutNavigationCommand {

    override val destination = "invalid-hd-address"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
