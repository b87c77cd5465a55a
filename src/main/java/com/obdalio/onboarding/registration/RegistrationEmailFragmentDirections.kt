/*
 * Forward action from the email step, with no arguments; the private constructor leaves only the
 * companion factory.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.onboarding.R

class RegistrationEmailFragmentDirections private constructor() {
    companion object {
        fun actionEmailToPasssword(): NavDirections =
            ActionOnlyNavDirections(R.id.action_email_to_passsword)
    }
}
