/*
 * Supplies the argument-free navigation action from the age-checker screen to validation.
 */
package com.obdalio.agechecker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AgeCheckerFragmentDirections private constructor() {
    companion object {
        fun goToValidation(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_validation)
    }
}
