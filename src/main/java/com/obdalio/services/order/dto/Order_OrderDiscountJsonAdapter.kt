/*
 * Reads and writes Order.OrderDiscount as JSON, where "title" is required and "price",
 * "voucherCode" and "error" may be null or absent. A bit mask records which optional keys
 * appeared. When any are absent, Kotlin's synthetic default-argument constructor is called by
 * reflection so that they take their declared defaults; that constructor is looked up once and
 * cached.
 */
package com.obdalio.services.order.dto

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
  private val options: JsonReader.Options = JsonReader.Options.of("title", "price", "voucherCode",
      "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "voucherCode")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others. A race only costs an
   * extra lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Order.OrderDiscount>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Order.OrderDiscount").append(')') }

  override fun fromJson(reader: JsonReader): Order.OrderDiscount {
    var title: String? = null
    var price: Price? = null
    var voucherCode: String? = null
    var error: String? = null
    // Starts with every bit set; bits 1, 2 and 3 belong to price, voucherCode and error.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        1 -> {
          // An explicit JSON null is accepted and still clears bit 1, so it replaces the default
          // with null.
          price = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          voucherCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning all three optional keys were seen.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return Order.OrderDiscount(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          price = price,
          voucherCode = voucherCode,
          error = error
      )
    } else {
      // Example: an object with only "title" and "price" leaves mask0 at 0xfffffffd. Bits 2 and 3
      // are still set, so the constructor gives voucherCode and error their defaults. The trailing
      // null fills the marker parameter.
      val localConstructor: Constructor<Order.OrderDiscount> = this.constructorRef ?:
          Order.OrderDiscount::class.java.getDeclaredConstructor(String::class.java, Price::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          price,
          voucherCode,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Order.OrderDiscount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // All four keys are written, including null ones. Whether null ones appear in the output
    // depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.title)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("voucherCode")
    nullableStringAdapter.toJson(writer, value_.voucherCode)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
