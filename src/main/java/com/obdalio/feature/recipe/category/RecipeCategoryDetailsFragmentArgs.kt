/*
 * Moves the category id and name between a Bundle or SavedStateHandle and a typed object. toBundle
 * and toSavedStateHandle write both values under the keys "categoryId" and "categoryName".
 * fromBundle and fromSavedStateHandle read the same keys back. The readers throw
 * IllegalArgumentException when a key is missing or holds null, so both writers and readers must
 * use identical key strings.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both arguments are required; reading args without either key throws.
 */
data class RecipeCategoryDetailsFragmentArgs(
  val categoryId: String,
  val categoryName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Each call builds a new Bundle, so callers never share one.
    result.putString("categoryId", this.categoryId)
    result.putString("categoryName", this.categoryName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The values are stored as they are, under the same keys fromSavedStateHandle reads.
    result.set("categoryId", this.categoryId)
    result.set("categoryName", this.categoryName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipeCategoryDetailsFragmentArgs {
      // The class loader is set before reading, so any values the bundle unparcels are resolved
      // with this class's loader.
      bundle.classLoader = RecipeCategoryDetailsFragmentArgs::class.java.classLoader
      val __categoryId : String?
      if (bundle.containsKey("categoryId")) {
        // Bundle.getString also yields null when the key holds a non-String value, so that case
        // ends in the null-value error below.
        __categoryId = bundle.getString("categoryId")
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      // Both values are known to be non-null at this point, so they pass as String.
      return RecipeCategoryDetailsFragmentArgs(__categoryId, __categoryName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipeCategoryDetailsFragmentArgs {
      val __categoryId : String?
      if (savedStateHandle.contains("categoryId")) {
        // contains checks only the key, so a key stored with null reaches the null branch rather
        // than the missing-key branch.
        __categoryId = savedStateHandle["categoryId"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        __categoryName = savedStateHandle["categoryName"]
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      // Like fromBundle, this reads categoryId before categoryName, so when both are bad the error
      // names categoryId.
      return RecipeCategoryDetailsFragmentArgs(__categoryId, __categoryName)
    }
  }
}
