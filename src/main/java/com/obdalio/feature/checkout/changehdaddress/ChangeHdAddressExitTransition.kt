/*
 * Supplies the exit animation for the Change HD Address screen as a function object. It can be
 * passed wherever a transition lambda over a NavBackStackEntry scope is expected.
 */
package com.obdalio.feature.checkout.changehdaddress

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.obdalio.feature.checkout.ui.exitTransition
import com.obdalio.libraries.checkout.statemachine.destinations.HdAddressEditDestination

/**
 * Transition to be used when leaving the Change HD Address screen.
 */
internal object ChangeHdAddressExitTransition : (
    AnimatedContentTransitionScope<NavBackStackEntry>,
) -> ExitTransition? {
    /**
     * Both direction arguments are null, so the scope's back stack entries play no part in
     * choosing the direction.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        scope.exitTransition(HdAddressEditDestination.getExitTransitionDirection(null, null))
}
