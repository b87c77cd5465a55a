package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnitPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnitPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UnitPrice").append(')') }

  override fun fromJson(reader: JsonReader): UnitPrice {
    var unit: String? = null
    var price: Price? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unit = nullableStringAdapter.fromJson(reader)
        1 -> price = nullablePriceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnitPrice(
        unit = unit,
        price = price
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnitPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
