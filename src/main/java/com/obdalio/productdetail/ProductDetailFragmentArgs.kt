/*
 * Carries the arguments for the product detail destination and converts them to and from a Bundle
 * and a SavedStateHandle under the same keys. productId and screenName are required; isSponsored
 * defaults to false, position to -1 and replacementInfo to null. Both readers throw
 * IllegalArgumentException when a required key is missing or holds null. ReplaceInfo is stored as
 * Parcelable or Serializable, whichever it implements, chosen by a runtime class check that each
 * reader repeats.
 */
package com.obdalio.productdetail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.obdalio.libraries.search.ReplaceInfo

import java.io.Serializable

data class ProductDetailFragmentArgs(
  val productId: String,
  val screenName: String,
  val isSponsored: Boolean = false,
  val position: Int = -1,
  val replacementInfo: ReplaceInfo? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    result.putBoolean("isSponsored", this.isSponsored)
    result.putString("screenName", this.screenName)
    result.putInt("position", this.position)
    // The check looks at the class, not the value, so a null replacementInfo is still written
    // under its key and fromBundle later reads it back as null; if ReplaceInfo implements neither
    // interface, the key is left out and fromBundle falls back to null.
    if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.putParcelable("replacementInfo", this.replacementInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.putSerializable("replacementInfo", this.replacementInfo as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    result.set("isSponsored", this.isSponsored)
    result.set("screenName", this.screenName)
    result.set("position", this.position)
    if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.set("replacementInfo", this.replacementInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
      result.set("replacementInfo", this.replacementInfo as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
      // Setting the class loader lets the bundle unparcel ReplaceInfo with this module's classes
      // when it is read below.
      bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        // A key that is present but holds null is rejected, not treated as missing.
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __isSponsored : Boolean
      // Optional primitive: an absent key gives false rather than an error.
      if (bundle.containsKey("isSponsored")) {
        __isSponsored = bundle.getBoolean("isSponsored")
      } else {
        __isSponsored = false
      }
      val __screenName : String?
      if (bundle.containsKey("screenName")) {
        __screenName = bundle.getString("screenName")
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        // With no position key the result is -1, the same default the constructor uses.
        __position = bundle.getInt("position")
      } else {
        __position = -1
      }
      val __replacementInfo : ReplaceInfo?
      if (bundle.containsKey("replacementInfo")) {
        // The throw is reached only when the key is present but ReplaceInfo implements neither
        // interface; an absent key simply yields null.
        if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          // Bundle.get returns the stored object untyped, and the nullable cast lets a key stored
          // with null give null.
          __replacementInfo = bundle.get("replacementInfo") as ReplaceInfo?
        } else {
          throw UnsupportedOperationException(ReplaceInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __replacementInfo = null
      }
      return ProductDetailFragmentArgs(__productId, __screenName, __isSponsored, __position,
          __replacementInfo)
    }

    /**
     * Mirrors fromBundle, except that values come from an untyped map, so primitives are read as
     * nullable boxes and a stored null for isSponsored or position throws instead of falling back
     * to the default.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailFragmentArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __isSponsored : Boolean?
      if (savedStateHandle.contains("isSponsored")) {
        __isSponsored = savedStateHandle["isSponsored"]
        if (__isSponsored == null) {
          throw IllegalArgumentException("Argument \"isSponsored\" of type boolean does not support null values")
        }
      } else {
        // Absent key gives the default false; only a present null is an error.
        __isSponsored = false
      }
      val __screenName : String?
      if (savedStateHandle.contains("screenName")) {
        __screenName = savedStateHandle["screenName"]
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        // For example, a handle with no position entry gives -1, while a position entry of 3 gives
        // 3.
        __position = -1
      }
      val __replacementInfo : ReplaceInfo?
      if (savedStateHandle.contains("replacementInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          // Unlike fromBundle, a stored null here passes through as a null replacementInfo without
          // a cast.
          __replacementInfo = savedStateHandle["replacementInfo"]
        } else {
          throw UnsupportedOperationException(ReplaceInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __replacementInfo = null
      }
      return ProductDetailFragmentArgs(__productId, __screenName, __isSponsored, __position,
          __replacementInfo)
    }
  }
}
