/*
 * Carries the single required recipe id that opens the recipe details screen, and moves it to and
 * from a Bundle or a SavedStateHandle under the key "recipeId". The to-methods write the key. The
 * matching from-methods read it back and throw IllegalArgumentException if the key is missing or
 * its value is null, so a built instance always holds a non-null id.
 */
package com.obdalio.feature.recipe.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecipeDetailsFragmentArgs(
  val recipeId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("recipeId", this.recipeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("recipeId", this.recipeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipeDetailsFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(RecipeDetailsFragmentArgs::class.java.classLoader)
      val __recipeId : String?
      if (bundle.containsKey("recipeId")) {
        __recipeId = bundle.getString("recipeId")
        if (__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      return RecipeDetailsFragmentArgs(__recipeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipeDetailsFragmentArgs {
      val __recipeId : String?
      if (savedStateHandle.contains("recipeId")) {
        // A key that is present but holds null fails separately from an absent key, with its own
        // message.
        __recipeId = savedStateHandle["recipeId"]
        if (__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      return RecipeDetailsFragmentArgs(__recipeId)
    }
  }
}
