/*
 * Builds the navigation action from the account-type screen to the email step; the private
 * constructor leaves only the companion factory.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.onboarding.R

internal class RegistrationAccountTypeFragmentDirections private constructor() {
    companion object {
        fun actionAccountTypeToEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_accountType_to_email)
    }
}
