/*
 * Reads and writes Order.Delivery as a JSON object of eight named fields. date, time and address
 * are required and non-null, price and location may be null, and the last five fields have
 * constructor defaults. fromJson records in a bit mask which defaulted fields it read. It then
 * calls the primary constructor if all five were present, or else reflectively calls the Kotlin
 * defaults constructor, which it caches in constructorRef. For any non-null value, toJson writes
 * all eight fields in a fixed order.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.account.user.Address
import com.obdalio.services.product.data.Price
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Order_DeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order.Delivery>() {
  /**
   * Positions 0 to 7 in this list are both the branch numbers in fromJson and the bit numbers in
   * mask0, so reordering the list means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "time", "address",
      "price", "startDateTime", "endDateTime", "collectionDateTime", "location")

  /**
   * One Long adapter is shared by date, startDateTime, endDateTime and collectionDateTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  private val nullableStoreAdapter: JsonAdapter<Store?> = moshi.adapter(Store::class.java,
      emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<Order.Delivery>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Order.Delivery").append(')')
    }

  override fun fromJson(reader: JsonReader): Order.Delivery {
    var date: Long? = null
    var time: String? = null
    var address: Address? = null
    var price: Price? = null
    // These zeros are placeholders: when a field is absent, its mask bit stays set and the
    // defaults constructor uses the declared default instead of this value.
    var startDateTime: Long = 0
    var endDateTime: Long = 0
    var collectionDateTime: Long = 0
    var location: Store? = null
    // Bits of parameters with default values that were not read stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        1 -> time = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("time", "time", reader)
        2 -> address = addressAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "address", reader)
        3 -> {
          // Unlike the required fields, price accepts a JSON null, and a null still counts as
          // read, so bit 3 is cleared.
          price = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          startDateTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startDateTime", "startDateTime", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          endDateTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("endDateTime", "endDateTime", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          collectionDateTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("collectionDateTime", "collectionDateTime", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          location = nullableStoreAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -249 is -1 with bits 3 through 7 cleared (8+16+32+64+128 = 248), meaning all five defaulted
    // fields appeared. Bits 0 to 2 always stay set because the required fields never touch the
    // mask.
    if (mask0 == -249) {
      // All parameters with defaults are set, invoke the constructor directly.
      return Order.Delivery(
          date = date ?: throw Util.missingProperty("date", "date", reader),
          time = time ?: throw Util.missingProperty("time", "time", reader),
          address = address ?: throw Util.missingProperty("address", "address", reader),
          price = price,
          startDateTime = startDateTime,
          endDateTime = endDateTime,
          collectionDateTime = collectionDateTime,
          location = location
      )
    }
    // Invoke the synthetic defaults constructor so missing values get their defaults.
    val localConstructor: Constructor<Order.Delivery> = this.constructorRef
        ?: Order.Delivery::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, Address::class.java, Price::class.java,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Store::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required-field checks run as arguments are evaluated, so a missing one throws before
    // newInstance. mask0 goes in as the defaults bit field, and the trailing null fills the marker
    // parameter. For example, JSON with only date, time, address and price gives -1 with bit 3
    // cleared, which is -9. startDateTime, endDateTime, collectionDateTime and location then take
    // their declared defaults.
    return localConstructor.newInstance(
        date ?: throw Util.missingProperty("date", "date", reader),
        time ?: throw Util.missingProperty("time", "time", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        price,
        startDateTime,
        endDateTime,
        collectionDateTime,
        location,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Order.Delivery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The defaulted fields are written whatever their values, so reading the output back keeps
    // those values rather than falling back to defaults.
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("startDateTime")
    longAdapter.toJson(writer, value_.startDateTime)
    writer.name("endDateTime")
    longAdapter.toJson(writer, value_.endDateTime)
    writer.name("collectionDateTime")
    longAdapter.toJson(writer, value_.collectionDateTime)
    writer.name("location")
    nullableStoreAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
