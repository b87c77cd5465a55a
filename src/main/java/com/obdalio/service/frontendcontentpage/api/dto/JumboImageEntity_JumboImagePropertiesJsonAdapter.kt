package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboImageEntity_JumboImagePropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboImageEntity.JumboImageProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src", "alt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "src")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "alt")

  @Volatile
  private var constructorRef: Constructor<JumboImageEntity.JumboImageProperties>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("JumboImageEntity.JumboImageProperties").append(')') }

  override fun fromJson(reader: JsonReader): JumboImageEntity.JumboImageProperties {
    var src: String? = null
    var alt: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src",
              "src", reader)
        }
        1 -> {
          alt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return JumboImageEntity.JumboImageProperties(
          src = src ?: throw Util.missingProperty("src", "src", reader),
          alt = alt
      )
    } else {
      val localConstructor: Constructor<JumboImageEntity.JumboImageProperties> = this.constructorRef ?:
          JumboImageEntity.JumboImageProperties::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          src ?: throw Util.missingProperty("src", "src", reader),
          alt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumboImageEntity.JumboImageProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("alt")
    nullableStringAdapter.toJson(writer, value_.alt)
    writer.endObject()
  }
}
