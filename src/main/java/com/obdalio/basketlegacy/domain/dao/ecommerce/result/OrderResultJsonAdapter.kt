/*
 * Reads and writes OrderResult as a JSON object holding one required key, orders. The value is
 * handed to a Moshi adapter for PageInfoItem of List of Order. fromJson skips unknown keys and
 * throws unexpectedNull if orders is JSON null. It throws missingProperty if the key never
 * appears, so a successful read always carries a page.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.PageInfoItem
import com.obdalio.services.order.dto.Order
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  /**
   * Types.newParameterizedType builds PageInfoItem<List<Order>> at run time; asking for
   * PageInfoItem::class.java alone would lose the Order element type to erasure.
   */
  private val pageInfoItemOfListOfOrderAdapter: JsonAdapter<PageInfoItem<List<Order>>> =
      moshi.adapter(Types.newParameterizedType(PageInfoItem::class.java,
      Types.newParameterizedType(List::class.java, Order::class.java)), emptySet(), "orders")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): OrderResult {
    var orders: PageInfoItem<List<Order>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orders = pageInfoItemOfListOfOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "orders", "orders", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderResult(
        orders = orders ?: throw Util.missingProperty("orders", "orders", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    pageInfoItemOfListOfOrderAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
