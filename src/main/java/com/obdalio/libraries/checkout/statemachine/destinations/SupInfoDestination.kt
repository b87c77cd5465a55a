/*
 * Singleton navigation command for the sup-info route, reused by delegation in
 * SupInfoDestinationBottomSheet; carries no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object SupInfoDestination : CheckoutNavigationCommand {
    override val destination = "sup-info"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
