/*
 * Gives a typed navigation action, with no arguments, from the change-password screen to the
 * password reset confirmation destination.
 */
package com.obdalio.myjumbo.profile.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.myjumbo.R

class ChangePasswordFragmentDirections private constructor() {
    companion object {
        /**
         * This returns ActionOnlyNavDirections, so navigating with it passes an empty argument
         * bundle.
         */
        fun actionChangePasswordFragmentToPasswordResetConfirmation(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_changePasswordFragment_to_passwordResetConfirmation)
        }
    }
}
