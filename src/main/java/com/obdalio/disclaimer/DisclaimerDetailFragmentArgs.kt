/*
 * Wraps the single required disclaimerConfig navigation argument and converts it to and from a
 * Bundle or SavedStateHandle under the key "disclaimerConfig". Writing checks for Parcelable
 * before Serializable, and since DisclaimerConfig implements Parcelable, the Parcelable branch is
 * the one taken. Reading throws IllegalArgumentException when the key is absent or maps to null,
 * so every instance holds a non-null config. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle.
 */
package com.obdalio.disclaimer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class DisclaimerDetailFragmentArgs(
  val disclaimerConfig: DisclaimerConfig
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the class, not the value, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
      result.putParcelable("disclaimerConfig", this.disclaimerConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
      result.putSerializable("disclaimerConfig", this.disclaimerConfig as Serializable)
    } else {
      throw UnsupportedOperationException(DisclaimerConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Builds a fresh handle that holds only this argument, using the same type branches as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
      result.set("disclaimerConfig", this.disclaimerConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
      result.set("disclaimerConfig", this.disclaimerConfig as Serializable)
    } else {
      throw UnsupportedOperationException(DisclaimerConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DisclaimerDetailFragmentArgs {
      // The class loader is set before get so the bundle can resolve DisclaimerConfig's CREATOR
      // when it unparcels the value.
      bundle.classLoader = DisclaimerDetailFragmentArgs::class.java.classLoader
      val __disclaimerConfig : DisclaimerConfig?
      if (bundle.containsKey("disclaimerConfig")) {
        if (Parcelable::class.java.isAssignableFrom(DisclaimerConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
          // The cast targets a nullable type, so a stored null passes here and is rejected by the
          // check just below. A stored value of another type throws ClassCastException.
          __disclaimerConfig = bundle.get("disclaimerConfig") as DisclaimerConfig?
        } else {
          throw UnsupportedOperationException(DisclaimerConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__disclaimerConfig == null) {
          throw IllegalArgumentException("Argument \"disclaimerConfig\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"disclaimerConfig\" is missing and does not have an android:defaultValue")
      }
      return DisclaimerDetailFragmentArgs(__disclaimerConfig)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisclaimerDetailFragmentArgs {
      val __disclaimerConfig : DisclaimerConfig?
      if (savedStateHandle.contains("disclaimerConfig")) {
        if (Parcelable::class.java.isAssignableFrom(DisclaimerConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
          // The declared type DisclaimerConfig? fixes the type read from the handle. A stored null
          // falls through to the null check below.
          __disclaimerConfig = savedStateHandle["disclaimerConfig"]
        } else {
          throw UnsupportedOperationException(DisclaimerConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__disclaimerConfig == null) {
          throw IllegalArgumentException("Argument \"disclaimerConfig\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"disclaimerConfig\" is missing and does not have an android:defaultValue")
      }
      return DisclaimerDetailFragmentArgs(__disclaimerConfig)
    }
  }
}
