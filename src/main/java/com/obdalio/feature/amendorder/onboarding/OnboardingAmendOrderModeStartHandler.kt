/*
 * Contract for moving from onboarding into amend-order mode through navigation.
 */
package com.obdalio.feature.amendorder.onboarding

import androidx.navigation.NavController

interface OnboardingAmendOrderModeStartHandler {
    fun navigateToAmendOrderModeAfterOnboarding(navController: NavController)
}
