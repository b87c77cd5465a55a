/*
 * Carries the two required arguments, rating and recipeId, for a navigation destination, and
 * converts them to and from a Bundle or a SavedStateHandle under the same string keys. toBundle
 * and toSavedStateHandle write both keys. fromBundle and fromSavedStateHandle read them back and
 * throw IllegalArgumentException when a key is absent or recipeId is null, so a round trip through
 * either form gives an equal instance.
 */
package com.obdalio.feature.recipe.rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecipeRatingBottomSheetArgs(
  val rating: Int,
  val recipeId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("rating", this.rating)
    result.putString("recipeId", this.recipeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rating", this.rating)
    result.set("recipeId", this.recipeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipeRatingBottomSheetArgs {
      bundle.setClassLoader(RecipeRatingBottomSheetArgs::class.java.classLoader)
      val __rating : Int
      // Bundle.getInt returns 0 for a missing key, so this check is what turns an absent rating
      // into an error instead of a silent zero.
      if (bundle.containsKey("rating")) {
        __rating = bundle.getInt("rating")
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __recipeId : String?
      if (bundle.containsKey("recipeId")) {
        __recipeId = bundle.getString("recipeId")
        // A key can be present with a null value, so its presence alone does not guarantee a
        // usable recipeId.
        if (__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      return RecipeRatingBottomSheetArgs(__rating, __recipeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipeRatingBottomSheetArgs {
      // This is nullable because SavedStateHandle values are untyped, and a stored null must be
      // caught before it reaches the non-null Int.
      val __rating : Int?
      if (savedStateHandle.contains("rating")) {
        __rating = savedStateHandle["rating"]
        if (__rating == null) {
          throw IllegalArgumentException("Argument \"rating\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __recipeId : String?
      if (savedStateHandle.contains("recipeId")) {
        __recipeId = savedStateHandle["recipeId"]
        if (__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      return RecipeRatingBottomSheetArgs(__rating, __recipeId)
    }
  }
}
