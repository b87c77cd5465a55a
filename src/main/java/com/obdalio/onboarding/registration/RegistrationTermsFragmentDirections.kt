/*
 * Provides the argument-free navigation action that moves from the terms step to the opt-ins step.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.onboarding.R

class RegistrationTermsFragmentDirections private constructor() {
  companion object {
    fun actionTermsToOptIns(): NavDirections = ActionOnlyNavDirections(R.id.action_terms_to_opt_ins)
  }
}
