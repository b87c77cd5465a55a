/*
 * Singleton navigation command whose destination and base route are the same fixed
 * pre-reserved-timeslots string, with no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object PreReservedSlotsDestination : CheckoutNavigationCommand {
    override val destination = "pre-reserved-timeslots"
    override val bundle: Bundle? = null
    override val baseRoute = destination
}
