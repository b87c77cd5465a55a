/*
 * Converts RecipeDTO to and from a JSON object with a single "recipe" key. Reading walks the
 * object's names and hands the "recipe" value to a nested adapter for InfoItem<Recipe>. It skips
 * any other name and fails if the key is absent or null. Writing emits the same one key through
 * that nested adapter.
 */
package com.obdalio.services.recipe.data

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecipeDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipe")

  /**
   * Resolved once per adapter from the Moshi instance, so both directions share it; the
   * parameterized type keeps the Recipe argument that erasure would otherwise lose.
   */
  private val infoItemOfRecipeAdapter: JsonAdapter<InfoItem<Recipe>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java, Recipe::class.java), emptySet(),
      "recipe")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RecipeDTO").append(')') }

  override fun fromJson(reader: JsonReader): RecipeDTO {
    var recipe: InfoItem<Recipe>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // recipe was null! Wrap in .nullSafe() to read null.
          recipe = infoItemOfRecipeAdapter.fromJson(reader)
          if (recipe == null) {
              throw Util.unexpectedNull("recipe", "recipe", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key reaches here with recipe still null and throws instead of building the object.
    return RecipeDTO(
        recipe = recipe ?: throw Util.missingProperty("recipe", "recipe", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecipeDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipe")
    infoItemOfRecipeAdapter.toJson(writer, value.recipe)
    writer.endObject()
  }
}
