/*
 * Reads and writes ContainsSkuDTO as a JSON object whose result field holds a boolean, handing the
 * value to Moshi's Boolean adapter. Unknown keys are skipped with their values, and a null or
 * absent result throws, since the field has no default.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContainsSkuDTOJsonAdapter(
  moshi: Moshi,
): JsonAdapter<ContainsSkuDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  /**
   * Capacity 36 matches GeneratedJsonAdapter(ContainsSkuDTO): 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContainsSkuDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ContainsSkuDTO {
    reader.beginObject()
    var result: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The presence check runs only after the object closes, so a body with no result key fails
    // below with the reader's path.
    reader.endObject()
    return ContainsSkuDTO(
      result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContainsSkuDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
