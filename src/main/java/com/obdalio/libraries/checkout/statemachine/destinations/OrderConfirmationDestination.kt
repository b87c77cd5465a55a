/*
 * Produces the order-confirmation navigation command, packing booking data and a verification flag
 * into a Bundle under the keys defined here, and supplies the route's slide directions.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

/**
 * This object is not itself a command. Its transition helpers take their own parameters, and build
 * returns a new command with a new Bundle on each call.
 */
object OrderConfirmationDestination {

    const val route = "order-confirmation"
    const val bookingDataArg = "bookingData"
    const val verifyUnavailableProductsArg = "verifyUnavailableProducts"

    fun getExitTransitionDirection(targetDestinationRoute: String?): SlideDirection? {
        return when {
            // Only the after-sales pattern string slides Start. Any other target, or null, gives
            // null.
            targetDestinationRoute == "after-sales/{cutoffTime}/{type}/{id}/{date}/{timeSlot}" -> SlideDirection.Start
            else -> null
        }
    }

    fun getEnterTransitionDirection(): SlideDirection {
        return SlideDirection.Start
    }

    fun build(bookingData: BookingData, verifyUnavailableProducts: Boolean): CheckoutNavigationCommand = object : CheckoutNavigationCommand {
        override val destination: String = route
        override val baseRoute: String = route
        override val bundle: Bundle? = Bundle().apply {
            putParcelable(bookingDataArg, bookingData)
            putBoolean(verifyUnavailableProductsArg, verifyUnavailableProducts)
        }
    }
}
