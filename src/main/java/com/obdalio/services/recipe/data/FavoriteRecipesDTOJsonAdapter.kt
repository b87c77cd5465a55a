/*
 * Reads and writes FavoriteRecipesDTO as a JSON object with Moshi. It passes the item list and the
 * count to adapters taken from the Moshi instance at construction. Parsing stores each known field
 * in a nullable local and skips unknown keys. It then builds the DTO, so both keys are required.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteRecipesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteRecipesDTO>() {
  /**
   * Index order matters: selectName returns 0 for "items" and 1 for "total", matching the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "total")
  private val listOfRecipeListItemAdapter: JsonAdapter<List<RecipeListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecipeListItem::class.java),
      emptySet(), "recipeListItems")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FavoriteRecipesDTO").append(')') }

  override fun fromJson(reader: JsonReader): FavoriteRecipesDTO {
    var recipeListItems: List<RecipeListItem>? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either field fails at once, while a key that never appears
        // fails only after the object is closed.
        0 -> recipeListItems = listOfRecipeListItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipeListItems", "items", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteRecipesDTO(
        recipeListItems = recipeListItems ?: throw Util.missingProperty("recipeListItems", "items",
            reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: FavoriteRecipesDTO?) {
    // A null value is refused rather than written, so callers that need null output must wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfRecipeListItemAdapter.toJson(writer, value_.recipeListItems)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
