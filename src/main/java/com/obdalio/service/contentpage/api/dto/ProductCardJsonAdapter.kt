/*
 * Converts ProductCard to and from a JSON object holding only productID, read with one String
 * adapter. fromJson skips every other key and builds the card after the object closes. toJson
 * writes the single key.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "productID")

  /**
   * Capacity 33 is 21 + 11 + 1 characters.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductCard").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProductCard {
    var productID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws here, and a repeated productID key keeps the last value.
        0 -> productID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productID",
            "productID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing productID key throws missingProperty rather than building an empty card.
    return ProductCard(
        productID = productID ?: throw Util.missingProperty("productID", "productID", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductCard?) {
    // Null input throws; callers that want null written must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productID")
    stringAdapter.toJson(writer, value_.productID)
    writer.endObject()
  }
}
