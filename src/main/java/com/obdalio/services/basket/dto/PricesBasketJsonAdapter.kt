/*
 * Reads and writes PricesBasket as a JSON object with six price keys. The four totals must not be
 * JSON null, though each may be absent, while discount and deposits accept null. fromJson clears
 * one bit of mask0 for each key it reads. It then builds the object directly when all six were
 * present, or through the reflective defaults constructor cached in constructorRef when any was
 * missing. toJson writes every key, including null discount or deposits.
 */
package com.obdalio.services.basket.dto

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated Moshi `JsonAdapter` for [PricesBasket]. */
class PricesBasketJsonAdapter(moshi: Moshi) : JsonAdapter<PricesBasket>() {
  /**
   * The index of each name here matches a branch in fromJson, so renaming or reordering must
   * change both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("total", "gross", "tax", "shippingCosts", "discount", "deposits")

  /**
   * This non-null adapter serves total, gross, tax and shippingCosts; fromJson still checks for
   * null because the JSON can hold an explicit null.
   */
  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "total")

  @Volatile
  private var constructorRef: Constructor<PricesBasket>? = null

  /**
   * This adapter serves discount and deposits, whose parameters accept null.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "discount")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PricesBasket").append(')')
  }

  override fun fromJson(reader: JsonReader): PricesBasket {
    var total: Price? = null
    var gross: Price? = null
    var tax: Price? = null
    var shippingCosts: Price? = null
    var discount: Price? = null
    var deposits: Price? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          total = priceAdapter.fromJson(reader)
          // A JSON null for a non-null total fails at once, with both names and the reader's path
          // in the message, instead of falling back to the default.
          if (total == null) {
            throw Util.unexpectedNull("total", "total", reader)
          }
          // The bit is cleared only after the null check, so a cleared bit among bits 0 to 3
          // guarantees a non-null value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          gross = priceAdapter.fromJson(reader)
          if (gross == null) {
            throw Util.unexpectedNull("gross", "gross", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tax = priceAdapter.fromJson(reader)
          if (tax == null) {
            throw Util.unexpectedNull("tax", "tax", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shippingCosts = priceAdapter.fromJson(reader)
          if (shippingCosts == null) {
            throw Util.unexpectedNull("shippingCosts", "shippingCosts", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          discount = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deposits = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with only total and discount present, mask0 becomes 0xffffffee, which differs from
    // 0xffffffc0, so gross, tax, shippingCosts and deposits take their defaults through
    // reflection. The casts below hold because reaching this branch means bits 0 to 3 were cleared
    // after their null checks.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PricesBasket(
          total = total as Price,
          gross = gross as Price,
          tax = tax as Price,
          shippingCosts = shippingCosts as Price,
          discount = discount,
          deposits = deposits
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PricesBasket> =
          this.constructorRef ?:
          PricesBasket::class.java.getDeclaredConstructor(Price::class.java, Price::class.java,
          Price::class.java, Price::class.java, Price::class.java, Price::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Unread totals are still null here, and the set bits in mask0 make the constructor use
      // Price() for them instead.
      return localConstructor.newInstance(
          total,
          gross,
          tax,
          shippingCosts,
          discount,
          deposits,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PricesBasket?) {
    if (value_ == null) {
      // Callers writing a possibly null basket must wrap this adapter, because a null value is
      // rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    priceAdapter.toJson(writer, value_.total)
    writer.name("gross")
    priceAdapter.toJson(writer, value_.gross)
    writer.name("tax")
    priceAdapter.toJson(writer, value_.tax)
    writer.name("shippingCosts")
    priceAdapter.toJson(writer, value_.shippingCosts)
    writer.name("discount")
    nullablePriceAdapter.toJson(writer, value_.discount)
    writer.name("deposits")
    nullablePriceAdapter.toJson(writer, value_.deposits)
    writer.endObject()
  }
}
