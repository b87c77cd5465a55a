/*
 * Moshi adapter that reads and writes RecipeDetailResult as a JSON object with one recipe key.
 * Reading scans every name, hands the recipe value to a nested InfoItem<Recipe> adapter and skips
 * unknown keys. Writing emits that single key through the same nested adapter.
 */
package com.eldevex.jumboclient.modules.domain.dao.recipes.result

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipeDetailResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeDetailResult>() {
  /**
   * Pre-encoded name list, so selectName returns 0 for recipe and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipe")

  private val infoItemOfRecipeAdapter: JsonAdapter<InfoItem<Recipe>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java, Recipe::class.java),
      emptySet(), "recipe")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecipeDetailResult").append(')')
      }

  override fun fromJson(reader: JsonReader): RecipeDetailResult {
    var recipe: InfoItem<Recipe>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, and a repeated recipe key keeps the last value read.
        0 -> recipe = infoItemOfRecipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipe",
            "recipe", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no recipe key reaches this point with null and fails as a missing property.
    return RecipeDetailResult(
        recipe = recipe ?: throw Util.missingProperty("recipe", "recipe", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecipeDetailResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipe")
    infoItemOfRecipeAdapter.toJson(writer, value_.recipe)
    writer.endObject()
  }
}
