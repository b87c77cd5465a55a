/*
 * Builds the navigation action from date of birth selection to restricted product removal, with a
 * RestrictedProductsModel as its only argument. The single factory wraps the model in a private
 * data class, which builds a new Bundle each time arguments is read.
 */
package com.obdalio.feature.checkout.agechecker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.feature.checkout.R
import java.io.Serializable

public class DateOfBirthSelectionFragmentDirections private constructor() {
  private data class GoToRestrictedProductRemoval(
    public val restrictedProducts: RestrictedProductsModel
  ) : NavDirections {
    public override val actionId: Int get() = R.id.go_to_restricted_product_removal

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Stores the model under the key restrictedProducts, as a Parcelable if its class implements
      // that, and otherwise as a Serializable. A class that is neither throws when arguments are
      // read.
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
    public fun goToRestrictedProductRemoval(restrictedProducts: RestrictedProductsModel):
        NavDirections = GoToRestrictedProductRemoval(restrictedProducts)
  }
}
