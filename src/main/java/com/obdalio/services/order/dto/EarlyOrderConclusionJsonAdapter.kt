package com.obdalio.services.order.dto

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EarlyOrderConclusionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarlyOrderConclusion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("opted", "total", "discount",
      "dateTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOpted")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "total")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "dateTime")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EarlyOrderConclusion").append(')') }

  override fun fromJson(reader: JsonReader): EarlyOrderConclusion {
    var isOpted: Boolean? = null
    var total: Price? = null
    var discount: Price? = null
    var dateTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isOpted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpted",
              "opted", reader)
        }
        1 -> {
          total = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
              "total", reader)
        }
        2 -> {
          discount = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
              "discount", reader)
        }
        3 -> {
          dateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime",
              "dateTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EarlyOrderConclusion(
        isOpted = isOpted ?: throw Util.missingProperty("isOpted", "opted", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EarlyOrderConclusion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("opted")
    booleanAdapter.toJson(writer, value_.isOpted)
    writer.name("total")
    priceAdapter.toJson(writer, value_.total)
    writer.name("discount")
    priceAdapter.toJson(writer, value_.discount)
    writer.name("dateTime")
    longAdapter.toJson(writer, value_.dateTime)
    writer.endObject()
  }
}
