package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JumListOverview_JumListOverviewPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumListOverview.JumListOverviewProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listIds", "displayAs")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "listIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayAs")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("JumListOverview.JumListOverviewProperties").append(')') }

  override fun fromJson(reader: JsonReader): JumListOverview.JumListOverviewProperties {
    var listIds: List<String>? = null
    var displayAs: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          listIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listIds",
              "listIds", reader)
        }
        1 -> {
          displayAs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAs",
              "displayAs", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JumListOverview.JumListOverviewProperties(
        listIds = listIds ?: throw Util.missingProperty("listIds", "listIds", reader),
        displayAs = displayAs ?: throw Util.missingProperty("displayAs", "displayAs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JumListOverview.JumListOverviewProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listIds")
    listOfStringAdapter.toJson(writer, value_.listIds)
    writer.name("displayAs")
    stringAdapter.toJson(writer, value_.displayAs)
    writer.endObject()
  }
}
