package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderSubstituteProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderSubstituteProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unavailableProduct",
      "replacementProduct")

  private val orderProductAdapter: JsonAdapter<OrderProduct> = moshi.adapter(OrderProduct::class.java, emptySet(),
      "unavailableProduct")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OrderSubstituteProduct").append(')') }

  override fun fromJson(reader: JsonReader): OrderSubstituteProduct {
    var unavailableProduct: OrderProduct? = null
    var replacementProduct: OrderProduct? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          unavailableProduct = orderProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unavailableProduct",
              "unavailableProduct", reader)
        }
        1 -> {
          replacementProduct = orderProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replacementProduct",
              "replacementProduct", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderSubstituteProduct(
        unavailableProduct = unavailableProduct ?: throw Util.missingProperty("unavailableProduct", "unavailableProduct", reader),
        replacementProduct = replacementProduct ?: throw Util.missingProperty("replacementProduct", "replacementProduct", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderSubstituteProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unavailableProduct")
    orderProductAdapter.toJson(writer, value_.unavailableProduct)
    writer.name("replacementProduct")
    orderProductAdapter.toJson(writer, value_.replacementProduct)
    writer.endObject()
  }
}
