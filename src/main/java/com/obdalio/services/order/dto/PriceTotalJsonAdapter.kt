/*
 * Reads and writes PriceTotal as a JSON object of five Long amounts. total, gross, tax and
 * shippingCosts are required, and discount is optional. Required values go through a primitive
 * long adapter, and discount goes through a boxed one that accepts null. fromJson skips unknown
 * names and builds the object after the closing brace. toJson writes the members in declaration
 * order.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceTotalJsonAdapter(moshi: Moshi) : JsonAdapter<PriceTotal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "gross", "discount",
      "tax", "shippingCosts")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "total")

  /**
   * javaObjectType selects the boxed Long adapter, which reads JSON null as null instead of
   * throwing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "discount")

  public override fun fromJson(reader: JsonReader): PriceTotal? {
    reader.beginObject()
    var total: Long? = null
    var gross: Long? = null
    var discount: Long? = null
    var tax: Long? = null
    var shippingCosts: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> total = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        1 -> gross = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gross", "gross",
            reader)
        // There is no null check here, so {"discount": null} and a missing "discount" both leave
        // discount null, and it is passed on unchanged.
        2 -> discount = this.nullableLongAdapter.fromJson(reader)
        3 -> tax = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax",
            reader)
        4 -> shippingCosts = this.longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shippingCosts", "shippingCosts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so with total and tax both absent the error names total.
    return PriceTotal(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        gross = gross ?: throw Util.missingProperty("gross", "gross", reader),
        discount = discount,
        tax = tax ?: throw Util.missingProperty("tax", "tax", reader),
        shippingCosts = shippingCosts ?: throw Util.missingProperty("shippingCosts",
            "shippingCosts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceTotal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    this.longAdapter.toJson(writer, value_.total)
    writer.name("gross")
    this.longAdapter.toJson(writer, value_.gross)
    writer.name("discount")
    // A null discount goes to the nullable adapter, which writes a JSON null, subject to the
    // writer's serializeNulls setting.
    this.nullableLongAdapter.toJson(writer, value_.discount)
    writer.name("tax")
    this.longAdapter.toJson(writer, value_.tax)
    writer.name("shippingCosts")
    this.longAdapter.toJson(writer, value_.shippingCosts)
    writer.endObject()
  }

  /**
   * 32 is the length of "GeneratedJsonAdapter(PriceTotal)": 21 + 10 + 1.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PriceTotal").append(')')
    }
}
