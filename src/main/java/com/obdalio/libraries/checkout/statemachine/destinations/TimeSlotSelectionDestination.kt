/*
 * Singleton navigation command for the timeslot selection route with no bundle. Its slide
 * animations depend on the neighbouring route: the entry direction is chosen by the route it came
 * from, and the exit direction by the route it goes to.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object TimeSlotSelectionDestination : CheckoutNavigationCommand {
    override val destination: String = "timeslot-selection"
    override val bundle: Bundle? = null
    override val baseRoute = destination

    override fun getEnterTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ): SlideDirection? {
        // Null means no slide direction is set; any other origin, for example location selection,
        // slides Start.
        val slideDirection = when (initialDestinationRoute) {

            // If this destination opens after loading
            LoadingDestination.destination -> null

            // If this destination opens after HD Store Selection
            HdStoreSelectionDestination.destination -> null

            else -> SlideDirection.Start
        }

        return slideDirection
    }

    override fun getExitTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ): SlideDirection? {
        // Order confirmation slides Start, location selection slides End, and any other target
        // gets null.
        val slideDirection = when (targetDestinationRoute) {
            "order-confirmation" -> SlideDirection.Start
            LocationSelectionDestination.destination -> SlideDirection.End
            else -> null
        }

        return slideDirection
    }
}
