/*
 * Holds the three required arguments for the category-selection screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers use the keys "recipeId", "recipeTitle" and
 * "analyticsInfo", and both readers look up the same keys. Any reader throws
 * IllegalArgumentException when a key is absent or its value is null, so a caller must supply all
 * three. Bundle implements Parcelable, so in every branch on the analytics value the Parcelable
 * check succeeds and that path is the one taken.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SelectRecipeCategoryFragmentArgs(
  val recipeId: String,
  val recipeTitle: String,
  val analyticsInfo: Bundle,
) : NavArgs {
  /**
   * Writes the two strings with putString and the analytics bundle as a Parcelable, giving a
   * Bundle that fromBundle can read back.
   */
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("recipeId", this.recipeId)
    result.putString("recipeTitle", this.recipeTitle)
    if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.putParcelable("analyticsInfo", this.analyticsInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
      result.putSerializable("analyticsInfo", this.analyticsInfo as Serializable)
    } else {
      throw UnsupportedOperationException(Bundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Puts the same three values into a new handle under the same keys, so fromSavedStateHandle can
   * rebuild an equal instance.
   */
  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["recipeId"] = this.recipeId
    result["recipeTitle"] = this.recipeTitle
    if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
      result["analyticsInfo"] = this.analyticsInfo as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
      result["analyticsInfo"] = this.analyticsInfo as Serializable
    } else {
      throw UnsupportedOperationException(Bundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress(
        "UNCHECKED_CAST",
        "DEPRECATION",
        "LocalVariableName",
        "Recycle"
    )
    /**
     * Reads each key in the constructor's order and fails on the first argument that is missing or
     * null, so a bundle lacking both recipeId and recipeTitle reports only recipeId.
     */
    fun fromBundle(bundle: Bundle): SelectRecipeCategoryFragmentArgs {
      // Setting the class loader lets the nested analytics Parcelable be read with the app's
      // classes rather than the system default loader.
      bundle.setClassLoader(SelectRecipeCategoryFragmentArgs::class.java.classLoader)
      val __recipeId : String?
      if (bundle.containsKey("recipeId")) {
        __recipeId = bundle.getString("recipeId")
        if (__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      val __recipeTitle : String?
      if (bundle.containsKey("recipeTitle")) {
        __recipeTitle = bundle.getString("recipeTitle")
        if (__recipeTitle == null) {
          throw IllegalArgumentException("Argument \"recipeTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeTitle\" is missing and does not have an android:defaultValue")
      }
      val __analyticsInfo : Bundle?
      if (bundle.containsKey("analyticsInfo")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          // If the stored value is present but is not a Bundle, this cast throws
          // ClassCastException rather than the IllegalArgumentException used for null.
          __analyticsInfo = bundle.get("analyticsInfo") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__analyticsInfo == null) {
          throw IllegalArgumentException("Argument \"analyticsInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analyticsInfo\" is missing and does not have an android:defaultValue")
      }
      return SelectRecipeCategoryFragmentArgs(__recipeId, __recipeTitle, __analyticsInfo)
    }

    /**
     * Does the same checks as fromBundle, reading typed values from the handle, and needs no class
     * loader step because the handle holds objects directly.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectRecipeCategoryFragmentArgs {
      val __recipeId : String?
      if (savedStateHandle.contains("recipeId")) {
        __recipeId = savedStateHandle["recipeId"]
        if (__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      val __recipeTitle : String?
      if (savedStateHandle.contains("recipeTitle")) {
        __recipeTitle = savedStateHandle["recipeTitle"]
        if (__recipeTitle == null) {
          throw IllegalArgumentException("Argument \"recipeTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeTitle\" is missing and does not have an android:defaultValue")
      }
      val __analyticsInfo : Bundle?
      if (savedStateHandle.contains("analyticsInfo")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          // The expected type comes from the declared type of `__analyticsInfo`, so a stored value
          // of another type fails with a cast error when it is assigned.
          __analyticsInfo = savedStateHandle["analyticsInfo"]
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__analyticsInfo == null) {
          throw IllegalArgumentException("Argument \"analyticsInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analyticsInfo\" is missing and does not have an android:defaultValue")
      }
      return SelectRecipeCategoryFragmentArgs(__recipeId, __recipeTitle, __analyticsInfo)
    }
  }
}
