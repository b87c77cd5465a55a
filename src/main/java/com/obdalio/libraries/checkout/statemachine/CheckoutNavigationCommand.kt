/*
 * Describes one checkout navigation target: the full destination path, its base route and an
 * optional Bundle of arguments. Both transition hooks return null by default, so an implementer
 * overrides only the direction it needs.
 */
package com.obdalio.libraries.checkout.statemachine

import android.os.Bundle

import androidx.compose.animation.AnimatedContentTransitionScope

interface CheckoutNavigationCommand {
    val destination: String
    val baseRoute: String
    val bundle: Bundle?
    fun getEnterTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ): AnimatedContentTransitionScope.SlideDirection? {
        return null
    }

    fun getExitTransitionDirection(
        targetDestinationRoute: String?,
        initialDestinationRoute: String?
    ): AnimatedContentTransitionScope.SlideDirection? {
        return null
    }
}
