package com.obdalio.services.sponsoredproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SponsoredProductsClickDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SponsoredProductsClickDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auctionId", "sku")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auctionId")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SponsoredProductsClickDto").append(')') }

  override fun fromJson(reader: JsonReader): SponsoredProductsClickDto {
    var auctionId: String? = null
    var sku: String? = null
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SponsoredProductsClickDto(
        auctionId = auctionId ?: throw Util.missingProperty("auctionId", "auctionId", reader),
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SponsoredProductsClickDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auctionId")
    stringAdapter.toJson(writer, value_.auctionId)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.endObject()
  }
}
