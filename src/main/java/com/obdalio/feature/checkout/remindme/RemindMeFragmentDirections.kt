/*
 * Builds the navigation action from the remind-me screen to the age checker, carrying the basket
 * validation result and the fulfillment type as arguments. Callers use goToAgeChecker, since the
 * private constructor leaves it as the only entry point. It wraps both values in a private
 * NavDirections whose arguments getter packs them into a new Bundle on every read.
 */
package com.obdalio.feature.checkout.remindme

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.feature.checkout.R
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.checkout.storefinder.FulfillmentType
import java.io.Serializable

class RemindMeFragmentDirections private constructor() {
  private data class GoToAgeChecker(
    val validateBasket: ValidateBasketResult?,
    val fulfillmentType: FulfillmentType
  ) : NavDirections {
    override val actionId: Int get() = R.id.go_to_age_checker

    override val arguments: Bundle get() {
      val result = Bundle()
      // The storage method is chosen by checking the declared class, not the value, so a null
      // validateBasket is still stored under its key. A class that implements neither interface
      // throws only when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
        result.putParcelable("validateBasket", this.validateBasket as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ValidateBasketResult::class.java)) {
        result.putSerializable("validateBasket", this.validateBasket as Serializable?)
      } else {
        throw UnsupportedOperationException(ValidateBasketResult::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
        result.putParcelable("fulfillmentType", this.fulfillmentType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
        result.putSerializable("fulfillmentType", this.fulfillmentType as Serializable)
      } else {
        throw UnsupportedOperationException(FulfillmentType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun goToAgeChecker(validateBasket: ValidateBasketResult?, fulfillmentType: FulfillmentType):
        NavDirections = GoToAgeChecker(validateBasket, fulfillmentType)
  }
}
