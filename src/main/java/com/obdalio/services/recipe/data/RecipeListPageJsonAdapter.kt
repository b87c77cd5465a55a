/*
 * Converts a RecipeListPage to and from a JSON object with the keys "data", "total" and "offset".
 * fromJson reads the keys in any order into nullable locals and builds the page only after the
 * object closes, so every key is required. toJson writes the same three keys in a fixed order.
 */
package com.obdalio.services.recipe.data

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RecipeListPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecipeListPage>() {
  /**
   * selectName returns a position in this list, so the when branches 0, 1 and 2 in fromJson must
   * keep the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "total",
      "offset")

  private val listOfRecipeAdapter: JsonAdapter<List<Recipe>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Recipe::class.java), emptySet(),
      "data")

  /**
   * This one adapter reads and writes both total and offset; the "total" label passed here does
   * not restrict it to that field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecipeListPage" + ")"

  /**
   * A repeated key overwrites the earlier value, so {"total":5,"total":7} yields total 7; a key
   * whose value is JSON null throws at once rather than being treated as absent.
   */
  override fun fromJson(reader: JsonReader): RecipeListPage {
    var data_: List<Recipe>? = null
    var total: Int? = null
    var offset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = listOfRecipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is caught here, after the loop, because none of the three fields
    // has a default value.
    return RecipeListPage(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
    )
  }

  /**
   * A null page throws instead of being written as JSON null; callers who need nulls must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RecipeListPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfRecipeAdapter.toJson(writer, value_.data)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }
}
