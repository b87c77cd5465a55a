/*
 * Converts the select-products screen arguments to and from a Bundle or a SavedStateHandle under
 * the keys "title" and "deeplink_products". The two writers store title even when null, and store
 * deeplinkProducts as Parcelable if its class implements Parcelable, else as Serializable, else
 * they throw. The two readers treat title as optional and deeplinkProducts as required. A missing
 * deeplinkProducts key throws IllegalArgumentException, and so does a key whose value is null.
 * Writing with toBundle and reading back with fromBundle gives an equal data class instance, and
 * the SavedStateHandle pair behaves the same way.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SelectProductsFragmentArgs(
  val deeplinkProducts: DeeplinkProducts,
  val title: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
      result.putParcelable("deeplink_products", this.deeplinkProducts as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
      result.putSerializable("deeplink_products", this.deeplinkProducts as Serializable)
    } else {
      throw UnsupportedOperationException(DeeplinkProducts::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
      result.set("deeplink_products", this.deeplinkProducts as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
      result.set("deeplink_products", this.deeplinkProducts as Serializable)
    } else {
      throw UnsupportedOperationException(DeeplinkProducts::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectProductsFragmentArgs {
      // Parcelable entries are read with this class loader, so the app's own DeeplinkProducts
      // class can be rebuilt by bundle.get below.
      bundle.setClassLoader(SelectProductsFragmentArgs::class.java.getClassLoader())
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __deeplinkProducts : DeeplinkProducts?
      if (bundle.containsKey("deeplink_products")) {
        if (Parcelable::class.java.isAssignableFrom(DeeplinkProducts::class.java) ||
            Serializable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
          // bundle.get returns the stored value whether it was put as Parcelable or as
          // Serializable, so one cast handles both branches.
          __deeplinkProducts = bundle.get("deeplink_products") as DeeplinkProducts?
        } else {
          throw UnsupportedOperationException(DeeplinkProducts::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // below.
        if (__deeplinkProducts == null) {
          throw IllegalArgumentException("Argument \"deeplink_products\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deeplink_products\" is missing and does not have an android:defaultValue")
      }
      return SelectProductsFragmentArgs(__deeplinkProducts, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectProductsFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // A stored null and an absent key both give a null title, which matches the constructor
        // default.
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      val __deeplinkProducts : DeeplinkProducts?
      if (savedStateHandle.contains("deeplink_products")) {
        if (Parcelable::class.java.isAssignableFrom(DeeplinkProducts::class.java) ||
            Serializable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
          // The read has no type check, so the target type here depends only on the declared type
          // of __deeplinkProducts.
          __deeplinkProducts = savedStateHandle["deeplink_products"]
        } else {
          throw UnsupportedOperationException(DeeplinkProducts::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deeplinkProducts == null) {
          throw IllegalArgumentException("Argument \"deeplink_products\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deeplink_products\" is missing and does not have an android:defaultValue")
      }
      return SelectProductsFragmentArgs(__deeplinkProducts, __title)
    }
  }
}
