/*
 * Forward action from the first-name step to terms, without arguments; only the companion factory
 * creates it.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.onboarding.R

class RegistrationFirstNameFragmentDirections private constructor() {
    companion object {
        fun actionFirstnameToTerms(): NavDirections =
            ActionOnlyNavDirections(R.id.action_firstname_to_terms)
    }
}
