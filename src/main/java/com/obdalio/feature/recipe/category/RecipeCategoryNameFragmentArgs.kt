/*
 * Carries three optional string arguments (recipeId, categoryId, categoryName) for the
 * category-name screen and converts them to and from a Bundle and a SavedStateHandle. Both stores
 * use the same three key names, so writing with toBundle and reading with fromBundle returns an
 * equal instance, and the same holds for the SavedStateHandle pair. Reading a store that lacks a
 * key yields null for that argument, so an empty Bundle gives an instance whose fields are all
 * null.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecipeCategoryNameFragmentArgs(
  val recipeId: String? = null,
  val categoryId: String? = null,
  val categoryName: String? = null
) : NavArgs {
  /**
   * Writes all three keys even when a value is null, so the Bundle always contains each key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("recipeId", this.recipeId)
    result.putString("categoryId", this.categoryId)
    result.putString("categoryName", this.categoryName)
    return result
  }

  /**
   * Sets all three keys, including null values, so contains() later reports true for each of them.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("recipeId", this.recipeId)
    result.set("categoryId", this.categoryId)
    result.set("categoryName", this.categoryName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipeCategoryNameFragmentArgs {
      // Sets the class loader the Bundle uses to unparcel its contents before any value is read.
      bundle.classLoader = RecipeCategoryNameFragmentArgs::class.java.classLoader
      // A key that is present but mapped to null and a key that is absent both end up as null.
      val __recipeId : String?
      if (bundle.containsKey("recipeId")) {
        __recipeId = bundle.getString("recipeId")
      } else {
        __recipeId = null
      }
      val __categoryId : String?
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getString("categoryId")
      } else {
        __categoryId = null
      }
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
      } else {
        __categoryName = null
      }
      // Positional arguments follow the constructor order: recipeId, categoryId, categoryName.
      return RecipeCategoryNameFragmentArgs(__recipeId, __categoryId, __categoryName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RecipeCategoryNameFragmentArgs {
      val __recipeId : String?
      if (savedStateHandle.contains("recipeId")) {
        __recipeId = savedStateHandle["recipeId"]
      } else {
        __recipeId = null
      }
      val __categoryId : String?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
      } else {
        __categoryId = null
      }
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        __categoryName = savedStateHandle["categoryName"]
      } else {
        __categoryName = null
      }
      return RecipeCategoryNameFragmentArgs(__recipeId, __categoryId, __categoryName)
    }
  }
}
