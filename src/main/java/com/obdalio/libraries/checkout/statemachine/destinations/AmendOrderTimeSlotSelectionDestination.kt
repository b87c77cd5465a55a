/*
 * A fixed time-slot selection target with no arguments. Its enter transition slides toward End
 * only when navigation arrives from the confirmation screen, which mirrors that screen's exit
 * slide.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle

import androidx.compose.animation.AnimatedContentTransitionScope

import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object AmendOrderTimeSlotSelectionDestination : CheckoutNavigationCommand {

    override val destination = "amend-timeslot-selection"
    override val baseRoute = destination
    override val bundle: Bundle? = null
    override fun getEnterTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ): AnimatedContentTransitionScope.SlideDirection? {
        // The check is equality with the confirmation route pattern, placeholders included, so it
        // matches only when the caller passes the route pattern and not a filled-in path.
        return when(initialDestinationRoute){
            AmendOrderTimeSlotConfirmationDestination.route -> {
                AnimatedContentTransitionScope.SlideDirection.End
            }
            else -> {
                null
            }
        }
    }
}
