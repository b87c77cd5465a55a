/*
 * Declares navigation to the hello screen and to registration, each call taking the caller's
 * NavController.
 */
package com.obdalio.onboarding.navigation

import androidx.navigation.NavController

interface HelloNavigation {
    fun navigateToHello(navController: NavController, isPrimaryFlow: Boolean = true)
    fun navigateToRegistration(navController: NavController, needsComplete: Boolean)
}
