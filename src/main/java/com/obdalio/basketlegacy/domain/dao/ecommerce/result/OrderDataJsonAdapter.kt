package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.services.order.dto.Order
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * OrderData has no constructor parameters: its one JSON property is the "data" var it inherits
 * from InfoItem, which is set on the new instance after construction.
 */
class OrderDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderData").append(')') }

  override fun fromJson(reader: JsonReader): OrderData {
    var data: Order? = null
    var dataSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableOrderAdapter.fromJson(reader)
          dataSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = OrderData()
    result.data = if (dataSet) data else result.data
    return result
  }

  override fun toJson(writer: JsonWriter, value_: OrderData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableOrderAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
