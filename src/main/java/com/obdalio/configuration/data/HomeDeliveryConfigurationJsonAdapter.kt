package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDeliveryConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeDeliveryConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  @Volatile
  private var constructorRef: Constructor<HomeDeliveryConfiguration>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HomeDeliveryConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): HomeDeliveryConfiguration {
    var isEnabled = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "enabled", reader)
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
      return HomeDeliveryConfiguration(
          isEnabled = isEnabled
      )
    } else {
      val localConstructor: Constructor<HomeDeliveryConfiguration> = this.constructorRef ?:
          HomeDeliveryConfiguration::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          isEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeDeliveryConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }
}
