/*
 * Singleton navigation command for the update order timeslot warning destination, whose fixed
 * route serves as destination and base route.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object UpdateOrderTimeSlotWarningDestination : CheckoutNavigationCommand {
    override val destination = "update-order-timeslot-warning"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
