/*
 * Reads and writes a ProductSurcharge as a JSON object with the keys "type" and "value", handing
 * each value to the adapter Moshi supplies for its own type once in the constructor. fromJson
 * holds the two fields in nullable locals while it walks the object and builds the surcharge only
 * after the closing brace, so both keys must appear but may come in any order. toJson writes them
 * back as "type" then "value".
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductSurchargeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductSurcharge>() {
  /**
   * Index 0 is "type" and index 1 is "value", and the branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val productSurchargeTypeAdapter: JsonAdapter<ProductSurchargeType> = moshi.adapter(ProductSurchargeType::class.java, emptySet(),
      "type")

  private val priceInEuroAdapter: JsonAdapter<PriceInEuro> = moshi.adapter(PriceInEuro::class.java, emptySet(),
      "value")

  /**
   * Capacity 38 is the exact length of the text built.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductSurcharge").append(')') }

  override fun fromJson(reader: JsonReader): ProductSurcharge {
    var type: ProductSurchargeType? = null
    var value: PriceInEuro? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          type = productSurchargeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          value = priceInEuroAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value",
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
    return ProductSurcharge(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value ?: throw Util.missingProperty("value", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductSurcharge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    productSurchargeTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    priceInEuroAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
