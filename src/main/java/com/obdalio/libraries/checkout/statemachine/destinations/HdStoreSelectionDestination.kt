/*
 * Navigation command for the hd-store-selection route, with no arguments or bundle. It always
 * enters sliding Up, and its exit direction depends on the route opened next.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object HdStoreSelectionDestination : CheckoutNavigationCommand {

    override val destination = "hd-store-selection"
    override val baseRoute = destination
    override val bundle: Bundle? = null

    override fun getEnterTransitionDirection(targetDestinationRoute: String?, initialDestinationRoute: String?): SlideDirection {
        return SlideDirection.Up
    }

    override fun getExitTransitionDirection(targetDestinationRoute: String?, initialDestinationRoute: String?): SlideDirection? {
        // The target is checked against exact route strings. Either timeslot selection gives Down,
        // order confirmation or the amend confirmation pattern gives Start, and any other target,
        // null included, yields null.
        return when {
            targetDestinationRoute == TimeSlotSelectionDestination.destination -> SlideDirection.Down
            targetDestinationRoute == AmendOrderTimeSlotSelectionDestination.destination -> SlideDirection.Down
            targetDestinationRoute == OrderConfirmationDestination.route -> SlideDirection.Start
            // This is compared against the pattern with its placeholders, not a filled-in path.
            targetDestinationRoute == "amend-timeslot-confirmation/{orderId}/{startDateTime}/{endDateTime}" -> SlideDirection.Start
            else -> null
        }
    }
}
