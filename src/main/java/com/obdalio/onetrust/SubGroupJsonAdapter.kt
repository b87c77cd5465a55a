package com.obdalio.onetrust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CustomGroupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SubGroup").append(')') }

  override fun fromJson(reader: JsonReader): SubGroup {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "CustomGroupId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubGroup(
        id = id ?: throw Util.missingProperty("id", "CustomGroupId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CustomGroupId")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
