/*
 * Builds the navigation action from the age validation dialog to restricted product removal, with
 * no arguments.
 */
package com.obdalio.agechecker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AgeValidationFragmentDirections private constructor() {
	companion object {
		fun goToRestrictedProductRemoval(): NavDirections {
			return ActionOnlyNavDirections(R.id.go_to_restricted_product_removal)
		}
	}
}
