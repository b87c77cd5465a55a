/*
 * Category kinds; the first two use custom JSON names, UNKNOWN its own.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.Json

public enum class RecipeCategoryType {
  @Json(name = "favoritelist")
  FAVORITES,

  @Json(name = "category")
  CATEGORY,

  UNKNOWN,
}
