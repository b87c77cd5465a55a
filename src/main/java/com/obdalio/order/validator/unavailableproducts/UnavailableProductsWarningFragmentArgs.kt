/*
 * Moves the single required UnavailableProductsData argument into and out of a Bundle or a
 * SavedStateHandle under the key "unavailableProductsData". The writers pick the storage form by
 * checking at runtime whether the class is Parcelable or else Serializable. The readers accept
 * either form, but throw IllegalArgumentException when the key is absent or holds null. If the
 * class is neither form, every method throws UnsupportedOperationException.
 */
package com.obdalio.order.validator.unavailableproducts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class UnavailableProductsWarningFragmentArgs(
  val unavailableProductsData: UnavailableProductsData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
      result.putParcelable("unavailableProductsData", this.unavailableProductsData as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
      result.putSerializable("unavailableProductsData", this.unavailableProductsData as
          Serializable)
    } else {
      throw UnsupportedOperationException(UnavailableProductsData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
      result.set("unavailableProductsData", this.unavailableProductsData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
      result.set("unavailableProductsData", this.unavailableProductsData as Serializable)
    } else {
      throw UnsupportedOperationException(UnavailableProductsData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnavailableProductsWarningFragmentArgs {
      // Lets the Bundle load this module's classes when it turns a stored Parcelable back into an
      // object.
      bundle.classLoader = UnavailableProductsWarningFragmentArgs::class.java.classLoader
      // Nullable so that a null stored under the key is caught below with a clear message instead
      // of breaking the constructor call.
      val __unavailableProductsData : UnavailableProductsData?
      if (bundle.containsKey("unavailableProductsData")) {
        if (Parcelable::class.java.isAssignableFrom(UnavailableProductsData::class.java) ||
            Serializable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
          // The same get works whether the value was stored with putParcelable or with
          // putSerializable.
          __unavailableProductsData = bundle.get("unavailableProductsData") as
              UnavailableProductsData?
        } else {
          throw UnsupportedOperationException(UnavailableProductsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is present but was set to null, which the non-null property cannot hold.
        if (__unavailableProductsData == null) {
          throw IllegalArgumentException("Argument \"unavailableProductsData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is always an error.
        throw IllegalArgumentException("Required argument \"unavailableProductsData\" is missing and does not have an android:defaultValue")
      }
      return UnavailableProductsWarningFragmentArgs(__unavailableProductsData)
    }

    /**
     * JvmStatic exposes these as plain static methods to Java callers.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UnavailableProductsWarningFragmentArgs {
      val __unavailableProductsData : UnavailableProductsData?
      if (savedStateHandle.contains("unavailableProductsData")) {
        if (Parcelable::class.java.isAssignableFrom(UnavailableProductsData::class.java) ||
            Serializable::class.java.isAssignableFrom(UnavailableProductsData::class.java)) {
          // get returns null both for a missing key and for a stored null, so the contains check
          // above is what tells the two cases apart.
          __unavailableProductsData = savedStateHandle.get<UnavailableProductsData?>("unavailableProductsData")
        } else {
          throw UnsupportedOperationException(UnavailableProductsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__unavailableProductsData == null) {
          throw IllegalArgumentException("Argument \"unavailableProductsData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"unavailableProductsData\" is missing and does not have an android:defaultValue")
      }
      return UnavailableProductsWarningFragmentArgs(__unavailableProductsData)
    }
  }
}
