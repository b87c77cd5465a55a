/*
 * Maps an average rating between JSON and GetAverageRatingDTO. "value" is read as a Double and
 * "count" as an Int, both through adapters taken from Moshi once per instance. fromJson accepts
 * the two keys in any order, skips every other key with its value, and throws if either is null or
 * absent. toJson writes "value" then "count".
 */
package com.obdalio.services.rating.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAverageRatingDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAverageRatingDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "count")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  /**
   * Capacity 41 is the length of the text built.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetAverageRatingDTO").append(')') }

  override fun fromJson(reader: JsonReader): GetAverageRatingDTO {
    var value: Double? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value",
              "value", reader)
        }
        1 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
              "count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAverageRatingDTO(
        value = value ?: throw Util.missingProperty("value", "value", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * Throws on null instead of writing a JSON null; a caller that needs nulls wraps this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GetAverageRatingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
