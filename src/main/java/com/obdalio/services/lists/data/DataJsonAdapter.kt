/*
 * Maps Data to a JSON object with one items array, decoding the elements through Moshi's
 * List<Item> adapter. The items field is required: a JSON null throws unexpectedNull inside the
 * loop, and an absent key throws missingProperty after endObject. Other keys are skipped with
 * their values, and a repeated items key keeps the last one.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataJsonAdapter(
  moshi: Moshi,
): JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfItemAdapter: JsonAdapter<List<Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java),
      emptySet(), "items")

  /**
   * Capacity 26 equals the length of GeneratedJsonAdapter(Data): 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')')
  }

  override fun fromJson(reader: JsonReader): Data {
    reader.beginObject()
    var items: List<Item>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Data(
      items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The items key is written even for an empty list, so the output always has it.
    writer.beginObject()
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
