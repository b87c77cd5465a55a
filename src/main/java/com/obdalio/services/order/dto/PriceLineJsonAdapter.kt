/*
 * Reads and writes PriceLine as a JSON object whose four members must all be present and non-null.
 * One String adapter serves lineId, sku and unit, and a primitive Int adapter serves quantity.
 * fromJson accepts the members in any order and skips unknown ones, then constructs PriceLine only
 * once the object is closed. toJson emits lineId, quantity, sku and unit in that order.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PriceLineJsonAdapter(moshi: Moshi) : JsonAdapter<PriceLine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineId", "quantity", "sku",
      "unit")

  /**
   * "lineId" is only the first property that uses this adapter; the same instance is reused for
   * sku and unit.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lineId")

  /**
   * This is the primitive int adapter, so the quantity value must read as an integer within Int
   * range.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "quantity")

  public override fun fromJson(reader: JsonReader): PriceLine? {
    reader.beginObject()
    var lineId: String? = null
    var quantity: Int? = null
    var sku: String? = null
    var unit: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Every branch throws on an explicit null, and a name that appears twice keeps its last
        // value.
        0 -> lineId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineId",
            "lineId", reader)
        1 -> quantity = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        2 -> sku = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
            reader)
        3 -> unit = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so if both sku and unit are absent the
    // error names sku.
    return PriceLine(
        lineId = lineId ?: throw Util.missingProperty("lineId", "lineId", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriceLine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineId")
    this.stringAdapter.toJson(writer, value_.lineId)
    writer.name("quantity")
    this.intAdapter.toJson(writer, value_.quantity)
    writer.name("sku")
    this.stringAdapter.toJson(writer, value_.sku)
    writer.name("unit")
    this.stringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * 31 is the exact length of "GeneratedJsonAdapter(PriceLine)": 21 + 9 + 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PriceLine").append(')')
    }
}
