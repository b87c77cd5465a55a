package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JumboGridCellEntity_JumboGridCellPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboGridCellEntity.JumboGridCellProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("xs", "s", "m", "l", "xl", "xxl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "xs")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("JumboGridCellEntity.JumboGridCellProperties").append(')') }

  override fun fromJson(reader: JsonReader): JumboGridCellEntity.JumboGridCellProperties {
    var xs: Int? = null
    var s: Int? = null
    var m: Int? = null
    var l: Int? = null
    var xl: Int? = null
    var xxl: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> xs = nullableIntAdapter.fromJson(reader)
        1 -> s = nullableIntAdapter.fromJson(reader)
        2 -> m = nullableIntAdapter.fromJson(reader)
        3 -> l = nullableIntAdapter.fromJson(reader)
        4 -> xl = nullableIntAdapter.fromJson(reader)
        5 -> xxl = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JumboGridCellEntity.JumboGridCellProperties(
        xs = xs,
        s = s,
        m = m,
        l = l,
        xl = xl,
        xxl = xxl
    )
  }

  override fun toJson(writer: JsonWriter, value_: JumboGridCellEntity.JumboGridCellProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("xs")
    nullableIntAdapter.toJson(writer, value_.xs)
    writer.name("s")
    nullableIntAdapter.toJson(writer, value_.s)
    writer.name("m")
    nullableIntAdapter.toJson(writer, value_.m)
    writer.name("l")
    nullableIntAdapter.toJson(writer, value_.l)
    writer.name("xl")
    nullableIntAdapter.toJson(writer, value_.xl)
    writer.name("xxl")
    nullableIntAdapter.toJson(writer, value_.xxl)
    writer.endObject()
  }
}
