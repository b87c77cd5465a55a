/*
 * Reads and writes MyJumbo as JSON: "id" is a required int, while "title", "body", "readMoreLink"
 * and "readMoreLabel" are optional strings that may be absent or null. fromJson collects values in
 * any order, skips unknown keys and builds the object after the closing brace; toJson writes all
 * five keys in a fixed order.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JumboConfiguration_MyJumboJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboConfiguration.MyJumbo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body",
      "readMoreLink", "readMoreLabel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * One nullable string adapter serves all four string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("JumboConfiguration.MyJumbo").append(')') }

  override fun fromJson(reader: JsonReader): JumboConfiguration.MyJumbo {
    var id: Int? = null
    var title: String? = null
    var body: String? = null
    var readMoreLink: String? = null
    var readMoreLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JSON null for id throws unexpectedNull here, while a missing id throws missingProperty
          // only after the object ends: {"title":"x"} fails for id there.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        // Absent and null both leave the field null; a repeated key keeps its last value.
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> body = nullableStringAdapter.fromJson(reader)
        3 -> readMoreLink = nullableStringAdapter.fromJson(reader)
        4 -> readMoreLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JumboConfiguration.MyJumbo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        body = body,
        readMoreLink = readMoreLink,
        readMoreLabel = readMoreLabel
    )
  }

  override fun toJson(writer: JsonWriter, value_: JumboConfiguration.MyJumbo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("readMoreLink")
    nullableStringAdapter.toJson(writer, value_.readMoreLink)
    writer.name("readMoreLabel")
    nullableStringAdapter.toJson(writer, value_.readMoreLabel)
    writer.endObject()
  }
}
