/*
 * Converts BasketRequestBasketItemQuantity to and from a JSON object whose "amount" and "unit"
 * keys are both required and non-null. Reading fills nullable locals, skips unknown keys and
 * checks the locals after the object ends. Writing emits both keys in a fixed order.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Functionality for Moshi to serialize and deserialize [BasketRequestBasketItemQuantity].
 */
class BasketRequestBasketItemQuantityJsonAdapter(moshi: Moshi) :
  JsonAdapter<BasketRequestBasketItemQuantity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("amount", "unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "unit")

  /**
   * The capacity 53 is the length of "GeneratedJsonAdapter(BasketRequestBasketItemQuantity)": 21 +
   * 31 + 1.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BasketRequestBasketItemQuantity").append(')') }

  override fun fromJson(reader: JsonReader): BasketRequestBasketItemQuantity {
    var amount: Int? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a present key fails here with unexpectedNull. A repeated key simply
          // overwrites the earlier value.
          amount = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("amount", "amount", reader)

        }
        1 -> {
          unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which fails with missingProperty. For
    // example, {"amount": 2} without "unit" is rejected.
    return BasketRequestBasketItemQuantity(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BasketRequestBasketItemQuantity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)

    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)

    writer.endObject()
  }
}
