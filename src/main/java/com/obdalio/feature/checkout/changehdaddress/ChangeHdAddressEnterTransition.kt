/*
 * Supplies the enter animation for the Change HD Address screen as a function object. It can be
 * passed wherever a transition lambda over a NavBackStackEntry scope is expected.
 */
package com.obdalio.feature.checkout.changehdaddress

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.obdalio.feature.checkout.ui.enterTransition
import com.obdalio.libraries.checkout.statemachine.destinations.HdAddressEditDestination

/**
 * Transition to be used when opening the Change HD Address screen.
 */
internal object ChangeHdAddressEnterTransition : (
    AnimatedContentTransitionScope<NavBackStackEntry>,
) -> EnterTransition? {
    /**
     * Both direction arguments are null, so the scope's back stack entries play no part in
     * choosing the direction.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        scope.enterTransition(HdAddressEditDestination.getEnterTransitionDirection(null, null))
}
