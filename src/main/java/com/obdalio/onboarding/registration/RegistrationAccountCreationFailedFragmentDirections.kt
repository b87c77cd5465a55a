/*
 * Supplies the navigation action from the failed-registration screen to the success screen. The
 * private constructor leaves the companion factory as the only way to obtain it.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.onboarding.R

class RegistrationAccountCreationFailedFragmentDirections private constructor() {
  public companion object {
    /**
     * The action has no arguments, so the action id alone is enough.
     */
    public fun actionRegistrationFailedToRegistrationSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registration_failed_to_registration_success)
  }
}
