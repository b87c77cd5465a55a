/*
 * A fixed target with no arguments; destination and baseRoute are the same string, and no Bundle
 * is passed.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle

import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object AmendOrderConfirmationDestination : CheckoutNavigationCommand {
    override val destination = "amend-order-confirmation"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
