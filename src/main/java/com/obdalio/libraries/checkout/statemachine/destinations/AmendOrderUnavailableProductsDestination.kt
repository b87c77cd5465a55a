/*
 * The target for amended orders with unavailable products has a fixed route, and its product list
 * travels in the Bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle

import com.obdalio.base.extensions.putParcelableList
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct

object AmendOrderUnavailableProductsDestination {
    const val route = "amend-unavailable-products"
    const val unavailableProductsArg = "unavailableProducts"

    fun build(unavailableProducts: List<UnavailableProduct>): CheckoutNavigationCommand {
        return object : CheckoutNavigationCommand {
            override val destination = route
            override val baseRoute = route
            /**
             * The list is stored under unavailableProductsArg, and the Bundle is built once when
             * build creates the command.
             */
            override val bundle = Bundle().apply {
                putParcelableList(unavailableProductsArg, unavailableProducts)
            }
        }
    }
}
