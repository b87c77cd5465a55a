/*
 * Converts the fragment's two required navigation arguments, a ProductParcelableList and an
 * atlLocation string, to and from a typed value. toBundle and toSavedStateHandle write both
 * entries under the keys "products" and "atlLocation". fromBundle and fromSavedStateHandle read
 * those keys back and throw IllegalArgumentException when a key is missing or its value is null.
 * Reflection on ProductParcelableList's class decides at runtime whether products is stored as a
 * Parcelable or a Serializable. If the class is neither, every path throws
 * UnsupportedOperationException.
 */
package com.obdalio.sociallist.view.mylists

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import java.io.Serializable

data class AddToSocialListFragmentArgs(
  val products: ProductParcelableList,
  val atlLocation: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored with
    // putParcelable; each cast only runs after its assignability check passes.
    if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
      result.putParcelable("products", this.products as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
      result.putSerializable("products", this.products as Serializable)
    } else {
      throw UnsupportedOperationException(ProductParcelableList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("atlLocation", this.atlLocation)
    return result
  }

  /**
   * Uses the same type checks and keys as toBundle, but writes into a new SavedStateHandle instead
   * of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
      result.set("products", this.products as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
      result.set("products", this.products as Serializable)
    } else {
      throw UnsupportedOperationException(ProductParcelableList::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("atlLocation", this.atlLocation)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): AddToSocialListFragmentArgs {
      // The class loader is set before any read, so the Parcelable products entry can be
      // unmarshalled with this app's classes rather than the framework's loader.
      bundle.setClassLoader(AddToSocialListFragmentArgs::class.java.classLoader)
      val __products : ProductParcelableList?
      if (bundle.containsKey("products")) {
        if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
          // bundle.get returns whichever form toBundle stored, and the nullable cast lets a stored
          // null reach the explicit null check below instead of failing here.
          __products = bundle.get("products") as ProductParcelableList?
        } else {
          throw UnsupportedOperationException(ProductParcelableList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__products == null) {
          throw IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue")
      }
      val __atlLocation : String?
      if (bundle.containsKey("atlLocation")) {
        // getString returns null both for a stored null and for a non-String value under this key,
        // so both cases are rejected by the check below.
        __atlLocation = bundle.getString("atlLocation")
        if (__atlLocation == null) {
          throw IllegalArgumentException("Argument \"atlLocation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"atlLocation\" is missing and does not have an android:defaultValue")
      }
      return AddToSocialListFragmentArgs(__products,__atlLocation)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddToSocialListFragmentArgs {
      val __products : ProductParcelableList?
      if (savedStateHandle.contains("products")) {
        if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
          __products = savedStateHandle.get<ProductParcelableList?>("products")
        } else {
          throw UnsupportedOperationException(ProductParcelableList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__products == null) {
          throw IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue")
      }
      val __atlLocation : String?
      if (savedStateHandle.contains("atlLocation")) {
        // A key that is present but holds null passes contains, so the null check below is what
        // rejects it, just as with products above.
        __atlLocation = savedStateHandle["atlLocation"]
        if (__atlLocation == null) {
          throw IllegalArgumentException("Argument \"atlLocation\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"atlLocation\" is missing and does not have an android:defaultValue")
      }
      return AddToSocialListFragmentArgs(__products,__atlLocation)
    }
  }
}
