/*
 * Singleton navigation command for the spending limit error destination, with its fixed route used
 * as base route and no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object SpendingLimitErrorDestination : CheckoutNavigationCommand {
    override val destination = "spending-limit-error"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
