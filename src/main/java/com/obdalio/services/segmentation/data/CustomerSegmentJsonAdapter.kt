/*
 * Maps a CustomerSegment, a pair of strings under "segmentKey" and "segmentValue", to and from a
 * JSON object, with one string adapter from Moshi reading and writing both. fromJson takes the
 * keys in any order, skips unknown ones, and throws when either value is null or missing. toJson
 * emits "segmentKey" first and then "segmentValue".
 */
package com.obdalio.services.segmentation.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerSegmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerSegment>() {
  /**
   * selectName matches against these prepared names, returning 0 for "segmentKey", 1 for
   * "segmentValue" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segmentKey", "segmentValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentKey")

  /**
   * 37 is the length of the text built.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CustomerSegment").append(')') }

  override fun fromJson(reader: JsonReader): CustomerSegment {
    var segmentKey: String? = null
    var segmentValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          segmentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentKey",
              "segmentKey", reader)
        }
        1 -> {
          segmentValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentValue",
              "segmentValue", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"segmentValue":"b","segmentKey":"a"} yields key "a" and value "b", since the
    // order of keys in the JSON does not matter.
    return CustomerSegment(
        segmentKey = segmentKey ?: throw Util.missingProperty("segmentKey", "segmentKey", reader),
        segmentValue = segmentValue ?: throw Util.missingProperty("segmentValue", "segmentValue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerSegment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentKey")
    stringAdapter.toJson(writer, value_.segmentKey)
    writer.name("segmentValue")
    stringAdapter.toJson(writer, value_.segmentValue)
    writer.endObject()
  }
}
