/*
 * Converts the Prices part of product details to and from a JSON object with price,
 * promotionalPrice and unitPrice, all three nullable. Because nothing is required, no bit mask or
 * reflective constructor is needed: absent names leave their field null, and the primary
 * constructor is always called directly.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.UnitPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BasketProduct_ProductDetails_PricesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketProduct.ProductDetails.Prices>() {
    private val options: JsonReader.Options
    /**
     * Used for both price and promotionalPrice.
     */
    private val nullablePriceAdapter: JsonAdapter<Price?>
    private val nullableUnitPriceAdapter: JsonAdapter<UnitPrice?>

    init {
        options = JsonReader.Options.of("price", "promotionalPrice", "unitPrice")
        nullablePriceAdapter = moshi.adapter(Price::class.java, emptySet(), "price")
        nullableUnitPriceAdapter = moshi.adapter(UnitPrice::class.java, emptySet(), "unitPrice")
    }

    override fun toString(): String {
        return buildString(57) { append("GeneratedJsonAdapter(").append("BasketProduct.ProductDetails.Prices").append(')') }
    }

    /**
     * Returns a non-null Prices for any JSON object; for example, {} gives all three fields null.
     */
    public override fun fromJson(reader: JsonReader): BasketProduct.ProductDetails.Prices {
        reader.beginObject()
        var price: Price? = null
        var promotionalPrice: Price? = null
        var unitPrice: UnitPrice? = null

        // Unknown names are skipped. A repeated name keeps its last value, and an explicit JSON
        // null gives the same result as an absent name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> price = nullablePriceAdapter.fromJson(reader)
                1 -> promotionalPrice = nullablePriceAdapter.fromJson(reader)
                2 -> unitPrice = nullableUnitPriceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BasketProduct.ProductDetails.Prices(
                price = price,
                promotionalPrice = promotionalPrice,
                unitPrice = unitPrice
            )
    }

    public override fun toJson(writer: JsonWriter, value_: BasketProduct.ProductDetails.Prices?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Always writes the same three names in this order, passing nulls to the writer
            // unchanged.
            writer.beginObject()
            writer.name("price")
            nullablePriceAdapter.toJson(writer, value_.price)
            writer.name("promotionalPrice")
            nullablePriceAdapter.toJson(writer, value_.promotionalPrice)
            writer.name("unitPrice")
            nullableUnitPriceAdapter.toJson(writer, value_.unitPrice)
            writer.endObject()
        }
    }
}
