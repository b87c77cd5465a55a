package com.obdalio.onetrust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PreferenceCenterDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreferenceCenterData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Groups")

  private val nullableListOfGroupAdapter: JsonAdapter<List<Group>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Group::class.java), emptySet(),
      "groups")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PreferenceCenterData").append(')') }

  override fun fromJson(reader: JsonReader): PreferenceCenterData {
    var groups: List<Group>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groups = nullableListOfGroupAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreferenceCenterData(
        groups = groups
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreferenceCenterData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Groups")
    nullableListOfGroupAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }
}
