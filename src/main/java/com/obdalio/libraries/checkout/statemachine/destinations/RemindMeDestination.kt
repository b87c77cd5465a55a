/*
 * Singleton command for the remind-me route with no bundle; only its exit animation is customised,
 * and it depends on the route being navigated to.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object RemindMeDestination : CheckoutNavigationCommand {
    override val destination = "remind-me"
    override val baseRoute = destination
    override val bundle: Bundle? = null

    override fun getExitTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ): SlideDirection? {
        // Leaving for location selection or order confirmation slides Start; any other target
        // yields null, so no slide direction is set here.
        val slideDirection = when (targetDestinationRoute) {
            LocationSelectionDestination.destination -> SlideDirection.Start
            "order-confirmation" -> SlideDirection.Start
            else -> null
        }

        return slideDirection
    }
}
