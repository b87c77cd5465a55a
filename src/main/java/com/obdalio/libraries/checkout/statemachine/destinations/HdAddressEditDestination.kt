/*
 * Fixed navigation command for the hd-address-edit route, with no arguments or bundle, whose slide
 * directions never depend on the routes involved.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object HdAddressEditDestination: CheckoutNavigationCommand {

    override val destination = "hd-address-edit"
    override val baseRoute = destination
    override val bundle: Bundle? = null

    /**
     * Both route parameters are ignored, so every entry slides toward Start and every exit slides
     * toward End.
     */
    override fun getEnterTransitionDirection(targetDestinationRoute: String?, initialDestinationRoute: String?): SlideDirection {
        return SlideDirection.Start
    }

    override fun getExitTransitionDirection(targetDestinationRoute: String?, initialDestinationRoute: String?): SlideDirection {
        return SlideDirection.End
    }
}
