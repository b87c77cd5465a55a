/*
 * Converts Order.OrderDiscount to and from JSON with Moshi. fromJson requires title and treats
 * price, voucherCode and error as optional. It records in a bit mask which optional fields
 * appeared and passes that mask to the Kotlin defaults constructor, which is found reflectively on
 * first use and cached. toJson always writes all four fields in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Order_OrderDiscountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order.OrderDiscount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "price", "voucherCode", "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  /**
   * Shared by voucherCode and error, both of which are read and written as nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "voucherCode")

  @Volatile
  private var constructorRef: Constructor<Order.OrderDiscount>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Order.OrderDiscount").append(')') }

  override fun fromJson(reader: JsonReader): Order.OrderDiscount {
    var title: String? = null
    var price: Price? = null
    var voucherCode: String? = null
    var error: String? = null
    // Bits 1 to 3 map to price, voucherCode and error. Bit 0, for title, is never cleared because
    // title is always passed. A body with only title and voucherCode yields 0xfffffffb, so price
    // and error take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null title fails here, and a missing one fails at construction with
          // missingProperty.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          price = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          voucherCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Receiving null still clears bit 3, so the constructor gets null, not the default.
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("DEPRECATION")
    val localConstructor = this.constructorRef ?:
        Order.OrderDiscount::class.java.getDeclaredConstructor(String::class.java,
        Price::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        price,
        voucherCode,
        error,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Order.OrderDiscount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value.price)
    writer.name("voucherCode")
    nullableStringAdapter.toJson(writer, value.voucherCode)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
