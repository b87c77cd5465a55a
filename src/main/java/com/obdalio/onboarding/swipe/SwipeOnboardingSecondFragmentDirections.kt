/*
 * Gives the argument-free navigation action from the second swipe onboarding screen to the third;
 * only the companion function is usable.
 */
package com.obdalio.onboarding.swipe

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obdalio.onboarding.R

class SwipeOnboardingSecondFragmentDirections private constructor() {
    companion object {
        fun actionProceedToThird(): NavDirections = ActionOnlyNavDirections(R.id.action_proceed_to_third)
    }
}
