/*
 * Converts BasketData to and from JSON. It reads an object whose only recognised key is data and
 * hands that value to Moshi's Basket adapter. fromJson throws if data is missing or null and skips
 * every other key. toJson writes the single data key and rejects a null BasketData.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasketData>() {
  /**
   * selectName returns 0 for data and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Resolved once when this adapter is built and reused for every read and write.
   */
  private val basketAdapter: JsonAdapter<Basket> = moshi.adapter(Basket::class.java, emptySet(),
      "data")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BasketData").append(')') }

  override fun fromJson(reader: JsonReader): BasketData {
    var basket: Basket? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data throws here instead of leaving basket null.
        0 -> basket = basketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data never appeared, basket is still null and missingProperty throws. If data repeats,
    // the last value wins.
    return BasketData(
        data = basket ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  /**
   * Writes exactly one key, so the output always matches what fromJson accepts.
   */
  override fun toJson(writer: JsonWriter, value: BasketData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    basketAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
