/*
 * Provides the argument-free navigation action that moves from the password step to the first-name
 * step.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.onboarding.R

class RegistrationPasswordFragmentDirections private constructor() {
  companion object {
    fun actionPasswordToFirstname(): NavDirections = ActionOnlyNavDirections(R.id.action_password_to_firstname)
  }
}
