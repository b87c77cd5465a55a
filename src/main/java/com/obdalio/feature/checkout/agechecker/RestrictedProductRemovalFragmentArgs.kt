/*
 * Holds the single required argument, a RestrictedProductsModel, and moves it into and out of a
 * Bundle under the key "restrictedProducts". toBundle and fromBundle check at runtime whether the
 * model class is Parcelable or Serializable. fromBundle throws IllegalArgumentException when the
 * key is missing or its value is null.
 */
package com.obdalio.feature.checkout.agechecker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RestrictedProductRemovalFragmentArgs(
  val restrictedProducts: com.obdalio.feature.checkout.agechecker.RestrictedProductsModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance. If the class is both Parcelable and
    // Serializable, Parcelable wins.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestrictedProductRemovalFragmentArgs {
      // Sets the class loader so a Parcelable value can be unmarshalled using this app's classes.
      bundle.setClassLoader(RestrictedProductRemovalFragmentArgs::class.java.getClassLoader())
      val __restrictedProducts : RestrictedProductsModel?
      if (bundle.containsKey("restrictedProducts")) {
        if (Parcelable::class.java.isAssignableFrom(RestrictedProductsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(RestrictedProductsModel::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // check below.
          __restrictedProducts = bundle.get("restrictedProducts") as RestrictedProductsModel?
        } else {
          throw UnsupportedOperationException(RestrictedProductsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__restrictedProducts == null) {
          throw IllegalArgumentException("Argument \"restrictedProducts\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"restrictedProducts\" is missing and does not have an android:defaultValue")
      }
      return RestrictedProductRemovalFragmentArgs(__restrictedProducts)
    }
  }
}
