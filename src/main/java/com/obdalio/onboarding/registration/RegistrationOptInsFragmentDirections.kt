/*
 * Supplies the two navigation actions out of the opt-ins step, to success or to failure, as
 * directions without arguments.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.onboarding.R

class RegistrationOptInsFragmentDirections private constructor() {
    companion object {
        fun actionOptInsToRegistrationSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_opt_ins_to_registration_success)

        fun actionOptInsToRegistrationFailed(): NavDirections =
            ActionOnlyNavDirections(R.id.action_opt_ins_to_registration_failed)
    }
}
