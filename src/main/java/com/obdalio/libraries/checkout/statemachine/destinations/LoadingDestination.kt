/*
 * Singleton navigation command for the loading route, with no path arguments and no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object LoadingDestination : CheckoutNavigationCommand {

    override val destination = "loading"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
