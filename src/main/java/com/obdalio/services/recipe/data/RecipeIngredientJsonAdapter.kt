/*
 * Converts RecipeIngredient to and from JSON objects with Moshi. fromJson walks the object's
 * fields, matches names through options and hands each value to a string adapter. It builds the
 * ingredient only after the object closes. toJson writes both fields in a fixed order, name first.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipeIngredientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecipeIngredient>() {
  /**
   * Position in this list is what selectName returns: 0 for name, 1 for quantity, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quantity")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RecipeIngredient").append(')') }

  override fun fromJson(reader: JsonReader): RecipeIngredient {
    var name: String? = null
    var quantity: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name fails here at once, instead of surviving to the missing-property
        // check after endObject.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // An absent quantity and an explicit JSON null both leave quantity as null.
        1 -> quantity = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name key that never appears is caught only here, after the whole object has been consumed.
    return RecipeIngredient(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity
    )
  }

  override fun toJson(writer: JsonWriter, value: RecipeIngredient?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    nullableStringAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }
}
