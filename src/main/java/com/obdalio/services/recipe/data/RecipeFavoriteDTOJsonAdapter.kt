/*
 * Converts RecipeFavoriteDTO to and from a JSON object holding one "recipeId" string. Parsing
 * reads names in any order, skips unknown ones, and throws on a null or missing id. Writing
 * rejects a null value and emits just that key.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RecipeFavoriteDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeFavoriteDTO>() {
  /**
   * selectName returns 0 for "recipeId" and -1 for any other name, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recipeId")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RecipeFavoriteDTO").append(')') }

  override fun fromJson(reader: JsonReader): RecipeFavoriteDTO {
    var recipeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // recipeId was null! Wrap in .nullSafe() to read null.
          recipeId = stringAdapter.fromJson(reader)
          if (recipeId == null) {
              throw Util.unexpectedNull("recipeId", "recipeId", reader)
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
    // A repeated recipeId key is read twice, and the last value wins.
    return RecipeFavoriteDTO(
        recipeId = recipeId ?: throw Util.missingProperty("recipeId", "recipeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecipeFavoriteDTO?) {
    // A top-level null is refused here; callers wanting null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipeId")
    stringAdapter.toJson(writer, value.recipeId)
    writer.endObject()
  }
}
