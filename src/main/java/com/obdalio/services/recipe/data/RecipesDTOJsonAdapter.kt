/*
 * Converts a RecipesDTO to and from a JSON object whose only read key is "recipes". Other keys are
 * skipped. The nested InfoItem of a recipe list is handled by an adapter obtained from Moshi for
 * that full parameterized type.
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

internal class RecipesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecipesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipes")

  /**
   * The nested parameterized type lets Moshi pick an adapter for InfoItem of List of Recipe rather
   * than a raw InfoItem.
   */
  private val infoItemOfListOfRecipeAdapter: JsonAdapter<InfoItem<List<Recipe>>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java, Types.newParameterizedType(List::class.java,
      Recipe::class.java)), emptySet(), "recipes")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecipesDTO" + ")"

  override fun fromJson(reader: JsonReader): RecipesDTO {
    var recipes: InfoItem<List<Recipe>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "recipes" is repeated, the last one wins; an explicit JSON null throws at once.
        0 -> recipes = infoItemOfListOfRecipeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipes", "recipes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a "recipes" key, such as {}, throws here because the property has no
    // default.
    return RecipesDTO(
        recipes = recipes ?: throw Util.missingProperty("recipes", "recipes", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null; callers who need nulls must wrap
   * the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RecipesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipes")
    infoItemOfListOfRecipeAdapter.toJson(writer, value_.recipes)
    writer.endObject()
  }
}
