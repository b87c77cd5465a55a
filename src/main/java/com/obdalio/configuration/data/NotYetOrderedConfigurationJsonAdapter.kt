package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotYetOrderedConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotYetOrderedConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  @Volatile
  private var constructorRef: Constructor<NotYetOrderedConfiguration>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NotYetOrderedConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): NotYetOrderedConfiguration {
    var tag: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return NotYetOrderedConfiguration(
          tag = tag
      )
    } else {
      val localConstructor: Constructor<NotYetOrderedConfiguration> = this.constructorRef ?:
          NotYetOrderedConfiguration::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          tag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotYetOrderedConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
