/*
 * Builds the argument-free navigation action from this dialog to validation; the class cannot be
 * instantiated.
 */
package com.obdalio.agechecker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RestrictedProductRemovalFragmentDirections private constructor() {
    companion object {
        fun goToValidation(): NavDirections = ActionOnlyNavDirections(R.id.go_to_validation)
    }
}
