/*
 * Registers the remind-me destination and provides the slide helpers that checkout destinations,
 * such as the location selection route, use for their transitions. A destination object returns an
 * optional slide direction. The helpers turn that direction into a slide lasting
 * ANIMATION_DURATION milliseconds, or return null, which leaves that transition to the navigation
 * host's default.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.obdalio.feature.checkout.R
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.libraries.checkout.statemachine.destinations.RemindMeDestination

/**
 * Milliseconds, shared by both slide helpers below.
 */
const val ANIMATION_DURATION = 500

fun NavGraphBuilder.remindMe() {
    // Only an exit transition is set, so entering uses the host's default, and the exit direction
    // depends on both the target route and the departing route.
    composable(
        RemindMeDestination.destination,
        exitTransition = {
            exitTransition(
                RemindMeDestination.getExitTransitionDirection(
                    targetState.destination.route,
                    initialState.destination.route
                )
            )
        }
    ) {
        RemindMeFullScreenDialog()
    }
}

fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(
    direction: SlideDirection?
): ExitTransition? {
    // let keeps a null direction as null, so a destination can skip sliding for particular route
    // pairs.
    return direction?.let {
        slideOutOfContainer(
            it,
            animationSpec = tween(ANIMATION_DURATION)
        )
    }
}

fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(
    direction: SlideDirection?
): EnterTransition? {
    // Mirrors exitTransition, sliding the incoming screen in from the given side over the same
    // duration.
    return direction?.let {
        slideIntoContainer(
            it,
            animationSpec = tween(ANIMATION_DURATION)
        )
    }
}

/**
 * Hosts the fragment based remind-me list. The layout names the fragment, so inflating it through
 * the activity's inflater adds the fragment; nothing is updated on recomposition.
 */
@Composable
fun RemindMeFullScreenDialog() {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.container_remind_me, null, false)
        },
    )
}
