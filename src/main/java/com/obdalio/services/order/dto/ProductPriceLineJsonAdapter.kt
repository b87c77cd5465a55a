/*
 * Converts ProductPriceLine to and from a JSON object with the keys lineId, total and discount.
 * fromJson gathers each key into a nullable local, skips unknown keys, and builds the object only
 * after the closing brace. toJson writes the three keys in the same order. All three members are
 * required, so there is no bitmask and no defaults constructor.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductPriceLineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPriceLine>() {
  /**
   * Indices 0 to 2 here are the values selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineId", "total", "discount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lineId")

  /**
   * Adapter for primitive long, shared by total and discount.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "total")

  override fun toString(): String = "GeneratedJsonAdapter(ProductPriceLine)"

  /**
   * There are two distinct failures. A key whose value is JSON null throws Util.unexpectedNull at
   * once, while a key that never appears throws Util.missingProperty after the object ends. For
   * example, an object with lineId a and total 5 but no discount fails on discount.
   */
  override fun fromJson(reader: JsonReader): ProductPriceLine {
    var lineId: String? = null
    var total: Long? = null
    var discount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineId", "lineId",
            reader)
        1 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> discount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount", reader)
        -1 -> {
          // Unknown keys are dropped together with their values; if a known key repeats, its last
          // value is kept.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductPriceLine(
        lineId = lineId ?: throw Util.missingProperty("lineId", "lineId", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductPriceLine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineId")
    stringAdapter.toJson(writer, value_.lineId)
    writer.name("total")
    longAdapter.toJson(writer, value_.total)
    writer.name("discount")
    longAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }
}
