/*
 * Gives the one argument-free action from this screen to date-of-birth selection. The private
 * constructor leaves only the companion factory.
 */
package com.obdalio.feature.checkout.agechecker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.feature.checkout.R

class RestrictedProductRemovalFragmentDirections private constructor() {
  companion object {
    fun goToDateOfBirthSelection(): NavDirections = ActionOnlyNavDirections(R.id.go_to_date_of_birth_selection)
  }
}
