/*
 * Converts ProductPrices to and from JSON objects with the keys price, promotionalPrice and
 * unitPrice, passing each value to the Price or UnitPrice adapter obtained from the given Moshi.
 * fromJson records in a bit mask which keys it saw. It then calls the constructor directly, or,
 * when any key was missing, a reflected constructor that fills the missing parameters from their
 * declared defaults.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPricesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPrices>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", 
      "promotionalPrice", "unitPrice")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  private val nullableUnitPriceAdapter: JsonAdapter<UnitPrice?> =
      moshi.adapter(UnitPrice::class.java, emptySet(), "unitPrice")

  @Volatile
  private var constructorRef: Constructor<ProductPrices>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductPrices").append(')') }

  override fun fromJson(reader: JsonReader): ProductPrices {
    var price: Price? = null
    var promotionalPrice: Price? = null
    var unitPrice: UnitPrice? = null
    // All bits start set, and reading a key clears its bit (price 1, promotionalPrice 2, unitPrice
    // 4), so a bit still set means that parameter takes its default. A repeated key overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          promotionalPrice = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          unitPrice = nullableUnitPriceAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all three low bits are cleared, meaning every key appeared. Example: with
    // only price present the mask is 0xfffffffe, bits 2 and 4 stay set, and the else branch
    // defaults promotionalPrice and unitPrice.
    if (mask0 == 0xfffffff8.toInt()) {
      return ProductPrices(
        price = price,
        promotionalPrice = promotionalPrice,
        unitPrice = unitPrice
      )
    } else {
      val localConstructor: Constructor<ProductPrices> = this.constructorRef ?:
          ProductPrices::class.java.getDeclaredConstructor(Price::class.java, Price::class.java,
          UnitPrice::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER ).also { this.constructorRef = it }
      return localConstructor.newInstance(
        price,
        promotionalPrice,
        unitPrice,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductPrices?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
