package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DoubleClickCampaignJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DoubleClickCampaign>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expires", "enabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expires")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  @Volatile
  private var constructorRef: Constructor<DoubleClickCampaign>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DoubleClickCampaign").append(')') }

  override fun fromJson(reader: JsonReader): DoubleClickCampaign {
    var expires = 0
    var isEnabled = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expires = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires",
              "expires", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "enabled", reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return DoubleClickCampaign(
          expires = expires,
          isEnabled = isEnabled
      )
    } else {
      val localConstructor: Constructor<DoubleClickCampaign> = this.constructorRef ?:
          DoubleClickCampaign::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          expires,
          isEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DoubleClickCampaign?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expires")
    intAdapter.toJson(writer, value_.expires)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }
}
