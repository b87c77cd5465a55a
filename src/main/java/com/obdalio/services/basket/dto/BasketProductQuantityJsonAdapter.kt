/*
 * Converts BasketProductQuantity to and from JSON with Moshi. fromJson collects unit and amount
 * into nullable locals and skips unknown names. It requires both fields: an explicit null fails
 * when read, and an absent name fails when building. toJson writes unit then amount.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BasketProductQuantityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasketProductQuantity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BasketProductQuantity").append(')') }

  public override fun fromJson(reader: JsonReader): BasketProductQuantity {
    var unit: String? = null
    // A boxed Int? lets null mean "not seen yet", so a missing amount is caught rather than
    // defaulting to 0.
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for unit throws immediately. A repeated name simply overwrites the
        // earlier value.
        0 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
            reader)
        1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either field that never appeared throws a missing-property error here, so {"unit":"kg"}
    // fails on amount.
    return BasketProductQuantity(
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BasketProductQuantity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
