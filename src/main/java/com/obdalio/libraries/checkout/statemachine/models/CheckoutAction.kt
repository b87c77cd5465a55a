/*
 * Describes what a checkout state can produce: a navigation command or a checkout event, as two
 * sealed subtypes.
 */
package com.obdalio.libraries.checkout.statemachine.models

import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

sealed class CheckoutAction {
    data class Navigate(val navigationCommand: CheckoutNavigationCommand): CheckoutAction()
    data class Event(val checkoutEvent: CheckoutEvent) : CheckoutAction()
}
