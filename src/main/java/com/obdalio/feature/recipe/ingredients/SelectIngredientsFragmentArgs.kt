/*
 * Holds the three navigation arguments for the ingredient-selection screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same three keys. The to-methods write each
 * field unchanged. The from-methods read each key back, cast the array elements to Ingredient, and
 * throw IllegalArgumentException when a key is absent or holds null, so every argument is required
 * and has no default.
 */
package com.obdalio.feature.recipe.ingredients

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import kotlin.jvm.JvmStatic

/**
 * As with any data class holding an array, equals and hashCode compare ingredientList by array
 * identity, not by its contents.
 */
data class SelectIngredientsFragmentArgs(
  val ingredientList: Array<Ingredient>,
  val recipeId: String,
  val recipeName: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones read in fromBundle and fromSavedStateHandle. Storing
    // the array with putParcelableArray means Ingredient is Parcelable.
    result.putParcelableArray("ingredientList", this.ingredientList)
    result.putString("recipeId", this.recipeId)
    result.putString("recipeName", this.recipeName)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // SavedStateHandle keeps the array object itself, so fromSavedStateHandle reads it back as an
    // Array of Parcelable.
    result.set("ingredientList", this.ingredientList)
    result.set("recipeId", this.recipeId)
    result.set("recipeName", this.recipeName)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectIngredientsFragmentArgs {
      // The bundle needs this app's class loader to unparcel Ingredient elements when the array is
      // read.
      bundle.setClassLoader(SelectIngredientsFragmentArgs::class.java.classLoader)
      val __ingredientList : Array<Ingredient>?
      if (bundle.containsKey("ingredientList")) {
        // getParcelableArray returns Array<Parcelable>, so each element is cast to Ingredient and
        // rebuilt as a typed array. An element of another type makes the cast throw
        // ClassCastException, and a stored null stays null.
        __ingredientList = bundle.getParcelableArray("ingredientList")?.map { it as Ingredient
            }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"ingredientList\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null passes containsKey, so it is rejected here with a
      // separate message.
      if(__ingredientList == null) {
        throw IllegalArgumentException("Argument \"ingredientList\" is marked as non-null but was passed a null value.")
      }
      val __recipeId : String?
      if (bundle.containsKey("recipeId")) {
        // The strings follow the same order of checks: a missing key and a null value each throw,
        // with different messages.
        __recipeId = bundle.getString("recipeId")
        if(__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      val __recipeName : String?
      if (bundle.containsKey("recipeName")) {
        __recipeName = bundle.getString("recipeName")
        if(__recipeName == null) {
          throw IllegalArgumentException("Argument \"recipeName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeName\" is missing and does not have an android:defaultValue")
      }
      return SelectIngredientsFragmentArgs(__ingredientList, __recipeId, __recipeName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectIngredientsFragmentArgs {
      val __ingredientList : Array<Ingredient>?
      if (savedStateHandle.contains("ingredientList")) {
        val __ingredientListEl : Array<Parcelable>? =
            savedStateHandle.get<Array<Parcelable>>("ingredientList")
        if (__ingredientListEl != null) {
          __ingredientList = __ingredientListEl.map { it as Ingredient }.toTypedArray()
        } else {
          __ingredientList = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"ingredientList\" is missing and does not have an android:defaultValue")
      }
      if(__ingredientList == null) {
        throw IllegalArgumentException("Argument \"ingredientList\" is marked as non-null but was passed a null value")
      }
      val __recipeId : String?
      if (savedStateHandle.contains("recipeId")) {
        __recipeId = savedStateHandle["recipeId"]
        if(__recipeId == null) {
          throw IllegalArgumentException("Argument \"recipeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      val __recipeName : String?
      if (savedStateHandle.contains("recipeName")) {
        __recipeName = savedStateHandle["recipeName"]
        if(__recipeName == null) {
          throw IllegalArgumentException("Argument \"recipeName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipeName\" is missing and does not have an android:defaultValue")
      }
      return SelectIngredientsFragmentArgs(__ingredientList, __recipeId, __recipeName)
    }
  }
}
