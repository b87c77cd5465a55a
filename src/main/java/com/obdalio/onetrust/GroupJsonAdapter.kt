package com.obdalio.onetrust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class GroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Group>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SubGroups")

  private val nullableListOfSubGroupAdapter: JsonAdapter<List<SubGroup>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SubGroup::class.java), emptySet(),
      "subGroups")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Group").append(')') }

  override fun fromJson(reader: JsonReader): Group {
    var subGroups: List<SubGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subGroups = nullableListOfSubGroupAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Group(
        subGroups = subGroups
    )
  }

  override fun toJson(writer: JsonWriter, value_: Group?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SubGroups")
    nullableListOfSubGroupAdapter.toJson(writer, value_.subGroups)
    writer.endObject()
  }
}
