/*
 * Reads and writes OrdersResult, a JSON object whose single required key "orders" is handled by
 * the OrderListPage adapter from Moshi. Unknown keys are skipped. A null "orders" fails while
 * reading, and an absent one fails once the object has closed.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrdersResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrdersResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  private val orderListPageAdapter: JsonAdapter<OrderListPage> = moshi.adapter(OrderListPage::class.java, emptySet(),
      "orders")

  /**
   * 34 is 21 for the prefix, 12 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrdersResult").append(')') }

  override fun fromJson(reader: JsonReader): OrdersResult {
    var orders: OrderListPage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orders = orderListPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders",
              "orders", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrdersResult(
        orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrdersResult?) {
    // Writing a null OrdersResult throws; callers that need null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    orderListPageAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
