/*
 * Navigation command for the location-selection route, with no arguments or bundle. It always
 * exits toward Start, while its enter direction is chosen from the route it is entered from.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object LocationSelectionDestination : CheckoutNavigationCommand {

    override val destination = "location-selection"
    override val baseRoute = destination
    override val bundle: Bundle? = null

    override fun getExitTransitionDirection(targetDestinationRoute: String?, initialDestinationRoute: String?): SlideDirection {
        return SlideDirection.Start
    }

    override fun getEnterTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ): SlideDirection? {
        // Branches are tried in order against the initial route. Entering from time slot
        // selection, PupEditDestination or address edit slides End. Loading or pre-reserved slots
        // give null. Any other route, null included, slides Start.
        return when {
            initialDestinationRoute == TimeSlotSelectionDestination.destination -> SlideDirection.End
            initialDestinationRoute == PupEditDestination.destination -> SlideDirection.End
            initialDestinationRoute == HdAddressEditDestination.destination -> SlideDirection.End
            initialDestinationRoute == LoadingDestination.destination -> null
            initialDestinationRoute == PreReservedSlotsDestination.destination -> null
            else -> SlideDirection.Start
        }
    }
}
