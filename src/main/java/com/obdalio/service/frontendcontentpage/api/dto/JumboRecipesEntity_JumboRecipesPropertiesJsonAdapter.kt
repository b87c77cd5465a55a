package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JumboRecipesEntity_JumboRecipesPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboRecipesEntity.JumboRecipesProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayAs", "searchTerms",
      "limit", "filters")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayAs")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "searchTerms")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "limit")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("JumboRecipesEntity.JumboRecipesProperties").append(')') }

  override fun fromJson(reader: JsonReader): JumboRecipesEntity.JumboRecipesProperties {
    var displayAs: String? = null
    var searchTerms: List<String>? = null
    var limit: Int? = null
    var filters: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayAs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAs",
              "displayAs", reader)
        }
        1 -> {
          searchTerms = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTerms",
              "searchTerms", reader)
        }
        2 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
              "limit", reader)
        }
        3 -> {
          filters = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
              "filters", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JumboRecipesEntity.JumboRecipesProperties(
        displayAs = displayAs ?: throw Util.missingProperty("displayAs", "displayAs", reader),
        searchTerms = searchTerms ?: throw Util.missingProperty("searchTerms", "searchTerms", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        filters = filters ?: throw Util.missingProperty("filters", "filters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JumboRecipesEntity.JumboRecipesProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayAs")
    stringAdapter.toJson(writer, value_.displayAs)
    writer.name("searchTerms")
    listOfStringAdapter.toJson(writer, value_.searchTerms)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("filters")
    listOfStringAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }
}
