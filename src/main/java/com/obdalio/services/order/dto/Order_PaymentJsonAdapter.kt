/*
 * Reads and writes Order.Payment as JSON with an optional "id" and "price" and a required "type".
 * Keys may arrive in any order, and each optional key that is seen clears its bit in a mask. Once
 * the object closes, the mask picks the plain constructor when both optional keys came. Otherwise
 * a cached reflective call to the default-argument constructor fills in whatever was absent.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Order_PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order.Payment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  private val paymentTypeAdapter: JsonAdapter<Order.PaymentType> = moshi.adapter(Order.PaymentType::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<Order.Payment>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Order.Payment").append(')') }

  override fun fromJson(reader: JsonReader): Order.Payment {
    var id: String? = null
    var price: Price? = null
    var type: Order.PaymentType? = null
    // Bit 0 tracks id and bit 1 tracks price. "type" gets no bit and is instead checked for null
    // below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          price = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A null "type" throws here at once, unlike a null "id" or "price", which are accepted.
          type = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. With only "type" present, mask0 stays -1, the
    // reflective branch runs, and id and price take their declared defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return Order.Payment(
          id = id,
          price = price,
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
    } else {
      // The parameter types must match the declared constructor exactly: the three fields, then
      // the Int mask, then the marker class. The marker is passed null below.
      val localConstructor: Constructor<Order.Payment> = this.constructorRef ?:
          Order.Payment::class.java.getDeclaredConstructor(String::class.java, Price::class.java, Order.PaymentType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          price,
          type ?: throw Util.missingProperty("type", "type", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Order.Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("type")
    paymentTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
