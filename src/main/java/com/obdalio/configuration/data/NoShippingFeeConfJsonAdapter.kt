package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoShippingFeeConfJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoShippingFeeConf>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEnabled")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NoShippingFeeConf").append(')') }

  override fun fromJson(reader: JsonReader): NoShippingFeeConf {
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "enabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NoShippingFeeConf(
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NoShippingFeeConf?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }
}
