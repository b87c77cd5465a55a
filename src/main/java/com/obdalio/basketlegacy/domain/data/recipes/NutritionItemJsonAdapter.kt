/*
 * Converts NutritionItem to and from a JSON object with the keys "name" and "quantity", both
 * required and non-null. fromJson gathers values in any order into local nullables, skips unknown
 * keys and builds the item only after the closing brace; toJson writes the two keys in a fixed
 * order and rejects a null item.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutritionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NutritionItem>() {
  /**
   * selectName answers 0 for "name", 1 for "quantity" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NutritionItem").append(')') }

  override fun fromJson(reader: JsonReader): NutritionItem {
    var name: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once; a key that appears twice keeps its last
          // value.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }
        1 -> {
          quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
              "quantity", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only now, after the whole object is read: {"name":"Fat"} throws
    // missingProperty for quantity.
    return NutritionItem(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NutritionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
