/*
 * Reads and writes OrderProductSurcharge as a JSON object with a "type" and a "value", each
 * handled by the adapter Moshi supplies for its class. Both fields are required: fromJson fails on
 * a null or missing key, and toJson writes both keys in a fixed order.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.product.data.ProductSurchargeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderProductSurchargeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderProductSurcharge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val productSurchargeTypeAdapter: JsonAdapter<ProductSurchargeType> = moshi.adapter(ProductSurchargeType::class.java, emptySet(),
      "type")

  private val orderProductSurchargeValueAdapter: JsonAdapter<OrderProductSurchargeValue> = moshi.adapter(OrderProductSurchargeValue::class.java, emptySet(),
      "value")

  /**
   * 43 is the length of the built text: 21 for the prefix, 21 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderProductSurcharge").append(')') }

  override fun fromJson(reader: JsonReader): OrderProductSurcharge {
    var type: ProductSurchargeType? = null
    var value: OrderProductSurchargeValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName answers 0 for "type", 1 for "value" and -1 for any other key. For -1 both the
      // name and the value are skipped, so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> {
          type = productSurchargeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          value = orderProductSurchargeValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value",
              "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only here, after the object has closed. So an object with only
    // "type" is read in full and then throws for "value".
    return OrderProductSurcharge(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value ?: throw Util.missingProperty("value", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderProductSurcharge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    productSurchargeTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    orderProductSurchargeValueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
