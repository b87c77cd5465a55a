package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JumboHeadingEntity_JumboHeadingPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboHeadingEntity.JumboHeadingProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("h1", "h2", "h3", "h4", "h5",
      "h6", "handwritten")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "h1")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "handwritten")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("JumboHeadingEntity.JumboHeadingProperties").append(')') }

  override fun fromJson(reader: JsonReader): JumboHeadingEntity.JumboHeadingProperties {
    var h1: Boolean? = null
    var h2: Boolean? = null
    var h3: Boolean? = null
    var h4: Boolean? = null
    var h5: Boolean? = null
    var h6: Boolean? = null
    var handwritten: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          h1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h1",
              "h1", reader)
        }
        1 -> {
          h2 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h2",
              "h2", reader)
        }
        2 -> {
          h3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h3",
              "h3", reader)
        }
        3 -> {
          h4 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h4",
              "h4", reader)
        }
        4 -> {
          h5 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h5",
              "h5", reader)
        }
        5 -> {
          h6 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h6",
              "h6", reader)
        }
        6 -> handwritten = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JumboHeadingEntity.JumboHeadingProperties(
        h1 = h1 ?: throw Util.missingProperty("h1", "h1", reader),
        h2 = h2 ?: throw Util.missingProperty("h2", "h2", reader),
        h3 = h3 ?: throw Util.missingProperty("h3", "h3", reader),
        h4 = h4 ?: throw Util.missingProperty("h4", "h4", reader),
        h5 = h5 ?: throw Util.missingProperty("h5", "h5", reader),
        h6 = h6 ?: throw Util.missingProperty("h6", "h6", reader),
        handwritten = handwritten
    )
  }

  override fun toJson(writer: JsonWriter, value_: JumboHeadingEntity.JumboHeadingProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("h1")
    booleanAdapter.toJson(writer, value_.h1)
    writer.name("h2")
    booleanAdapter.toJson(writer, value_.h2)
    writer.name("h3")
    booleanAdapter.toJson(writer, value_.h3)
    writer.name("h4")
    booleanAdapter.toJson(writer, value_.h4)
    writer.name("h5")
    booleanAdapter.toJson(writer, value_.h5)
    writer.name("h6")
    booleanAdapter.toJson(writer, value_.h6)
    writer.name("handwritten")
    nullableBooleanAdapter.toJson(writer, value_.handwritten)
    writer.endObject()
  }
}
