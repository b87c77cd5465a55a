/*
 * Converts the Prices nested in BasketItemDTO.Data to and from JSON with Moshi. fromJson matches
 * each name against a fixed options table, hands the value to the matching Price or UnitPrice
 * adapter, skips unknown names, and builds the object from what it saw. toJson writes all three
 * names in one fixed order. Every field is nullable, so a missing name or a JSON null leaves that
 * field null.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.UnitPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BasketItemDTO_Data_PricesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasketItemDTO.Data.Prices>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is price, 1 is
   * promotionalPrice and 2 is unitPrice.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "promotionalPrice",
      "unitPrice")

  /**
   * One adapter serves both price and promotionalPrice, since both are Price?.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  private val nullableUnitPriceAdapter: JsonAdapter<UnitPrice?> =
      moshi.adapter(UnitPrice::class.java, emptySet(), "unitPrice")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BasketItemDTO.Data.Prices").append(')') }

  public override fun fromJson(reader: JsonReader): BasketItemDTO.Data.Prices {
    var price: Price? = null
    var promotionalPrice: Price? = null
    var unitPrice: UnitPrice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = nullablePriceAdapter.fromJson(reader)
        1 -> promotionalPrice = nullablePriceAdapter.fromJson(reader)
        2 -> unitPrice = nullableUnitPriceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence check is done, because null is a valid value for all three fields.
    return BasketItemDTO.Data.Prices(
        price = price,
        promotionalPrice = promotionalPrice,
        unitPrice = unitPrice,
    )
  }

  public override fun toJson(writer: JsonWriter, value: BasketItemDTO.Data.Prices?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value.price)
    writer.name("promotionalPrice")
    nullablePriceAdapter.toJson(writer, value.promotionalPrice)
    writer.name("unitPrice")
    nullableUnitPriceAdapter.toJson(writer, value.unitPrice)
    writer.endObject()
  }
}
