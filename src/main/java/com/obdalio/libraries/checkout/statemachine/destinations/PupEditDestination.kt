/*
 * Singleton navigation command for the pup-edit route, carrying no bundle, whose slide directions
 * are fixed no matter which route it comes from or goes to.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal object PupEditDestination : CheckoutNavigationCommand {
    override val destination = "pup-edit"
    override val baseRoute = destination
    override val bundle: Bundle? = null

    /**
     * Both route parameters are ignored here and in the exit override: entry always slides Start
     * and exit always slides End.
     */
    override fun getEnterTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ) = SlideDirection.Start

    override fun getExitTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ) = SlideDirection.End

}
