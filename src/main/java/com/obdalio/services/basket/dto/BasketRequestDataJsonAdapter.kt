/*
 * Converts BasketRequestData to and from a JSON object whose single required key "data" holds a
 * BasketRequestBasket. That value is read and written by Moshi's adapter for its type.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Functionality for Moshi to serialize and deserialize [BasketRequestData].
 */
class BasketRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<BasketRequestData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val basketRequestBasketAdapter: JsonAdapter<BasketRequestBasket> =
      moshi.adapter(BasketRequestBasket::class.java, emptySet(), "data")

  /**
   * The capacity 39 is the length of "GeneratedJsonAdapter(BasketRequestData)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BasketRequestData").append(')') }

  override fun fromJson(reader: JsonReader): BasketRequestData {
    var data: BasketRequestBasket? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with unexpectedNull, while a missing "data" key fails with
          // missingProperty after the object ends. So {} is rejected, and any other keys are
          // skipped.
          data = basketRequestBasketAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data", "data", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasketRequestData(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BasketRequestData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    basketRequestBasketAdapter.toJson(writer, value.data)

    writer.endObject()
  }
}
