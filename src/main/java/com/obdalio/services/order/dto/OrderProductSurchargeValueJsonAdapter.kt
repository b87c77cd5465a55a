/*
 * Converts OrderProductSurchargeValue to and from a JSON object with an integer "amount" and a
 * string "currency". Both fields are required and neither may be null. fromJson reads the fields
 * in any order and hands each value to an adapter taken from the Moshi instance at construction.
 * It builds the object once the closing brace is consumed, and toJson writes both fields in a
 * fixed order.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderProductSurchargeValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderProductSurchargeValue>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * "amount", 1 for "currency" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OrderProductSurchargeValue").append(')')
    }

  override fun fromJson(reader: JsonReader): OrderProductSurchargeValue {
    var amount: Int? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught later as a missing
        // property. A repeated key overwrites the earlier value.
        0 -> amount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderProductSurchargeValue(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderProductSurchargeValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
