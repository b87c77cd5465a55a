/*
 * Reads and writes a GetRatingDTO as an object holding one whole number under "value". fromJson
 * scans every key, keeps only "value", and throws if that key is null or never appears, so {}
 * fails while {"value":4,"x":1} gives value 4. toJson always writes exactly that one key.
 */
package com.obdalio.services.rating.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetRatingDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetRatingDTO>() {
  /**
   * With only index 0, selectName returns 0 or -1 here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GetRatingDTO").append(')') }

  /**
   * If "value" is repeated, the last one read is kept.
   */
  override fun fromJson(reader: JsonReader): GetRatingDTO {
    var value: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value",
              "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetRatingDTO(
        value = value ?: throw Util.missingProperty("value", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetRatingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
