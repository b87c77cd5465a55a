/*
 * Builds the navigation actions that leave the age checker screen. One action has no arguments and
 * goes to date of birth selection. The other carries a RestrictedProductsModel to restricted
 * product removal. The companion factories are the only way to get these actions, because the
 * class cannot be constructed and the type that carries the argument is private.
 */
package com.obdalio.feature.checkout.agechecker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.feature.checkout.R
import java.io.Serializable

public class AgeCheckerFragmentDirections private constructor() {
  private data class GoToRestrictedProductRemoval(
    public val restrictedProducts: RestrictedProductsModel
  ) : NavDirections {
    public override val actionId: Int get() = R.id.go_to_restricted_product_removal

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Checks the model's class at runtime, and Parcelable wins over Serializable. A type that is
      // neither makes reading arguments throw instead of returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(RestrictedProductsModel::class.java)) {
        result.putParcelable("restrictedProducts", this.restrictedProducts as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RestrictedProductsModel::class.java)) {
        result.putSerializable("restrictedProducts", this.restrictedProducts as Serializable)
      } else {
        throw UnsupportedOperationException(RestrictedProductsModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun goToDateOfBirthSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_date_of_birth_selection)

    public fun goToRestrictedProductRemoval(restrictedProducts: RestrictedProductsModel):
        NavDirections = GoToRestrictedProductRemoval(restrictedProducts)
  }
}
