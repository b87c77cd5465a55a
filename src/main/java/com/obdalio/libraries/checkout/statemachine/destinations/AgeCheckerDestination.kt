/*
 * The age-checker target has a fixed route with no path arguments. The restricted products reach
 * the screen only through the Bundle, stored under restrictedProductsArg.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle

import com.obdalio.base.extensions.putParcelableList
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand
import com.obdalio.network.model.RestrictedProduct

object AgeCheckerDestination {
    const val route = "age-checker"
    const val restrictedProductsArg = "restrictedProducts"

    fun build(restrictedProducts: List<RestrictedProduct>): CheckoutNavigationCommand {
        return object : CheckoutNavigationCommand {
            override val destination = route
            override val baseRoute = route
            /**
             * The Bundle is built once, when the command object is created, from the list passed
             * to build.
             */
            override val bundle = Bundle().apply {
                putParcelableList(restrictedProductsArg, restrictedProducts)
            }
        }
    }
}
