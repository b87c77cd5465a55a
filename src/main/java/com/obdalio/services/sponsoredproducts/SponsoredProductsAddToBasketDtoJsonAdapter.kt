package com.obdalio.services.sponsoredproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SponsoredProductsAddToBasketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SponsoredProductsAddToBasketDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auctionId", "sku", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auctionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SponsoredProductsAddToBasketDto").append(')') }

  override fun fromJson(reader: JsonReader): SponsoredProductsAddToBasketDto {
    var auctionId: String? = null
    var sku: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          auctionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auctionId",
              "auctionId", reader)
        }
        1 -> {
          sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku",
              "sku", reader)
        }
        2 -> {
          quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
              "quantity", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SponsoredProductsAddToBasketDto(
        auctionId = auctionId ?: throw Util.missingProperty("auctionId", "auctionId", reader),
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SponsoredProductsAddToBasketDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auctionId")
    stringAdapter.toJson(writer, value_.auctionId)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
