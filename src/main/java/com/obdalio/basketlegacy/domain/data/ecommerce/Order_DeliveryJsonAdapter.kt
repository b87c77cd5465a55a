/*
 * Converts Order.Delivery to and from JSON objects with Moshi, handing each field's value to a
 * per-type adapter built once in the constructor. fromJson reads fields in any order into locals
 * and records in a bit mask which optional fields appeared. It then builds the object through the
 * Kotlin defaults constructor, so absent optional fields get their declared defaults. toJson
 * writes all eight fields in a fixed order, and the reflected constructor is looked up on the
 * first read and cached in a volatile field.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.product.data.Price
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
   * The order of these names fixes the indexes selectName returns below, so reordering the strings
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "time", "address",
      "price", "startDateTime", "endDateTime", "collectionDateTime", "location")

  /**
   * One long adapter serves date and all three date-time fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
      emptySet(), "address")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  private val nullableStoreAdapter: JsonAdapter<Store?> = moshi.adapter(Store::class.java,
      emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<Order.Delivery>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Order.Delivery").append(')') }

  override fun fromJson(reader: JsonReader): Order.Delivery {
    var date: Long? = null
    var time: String? = null
    var address: Address? = null
    var price: Price? = null
    var startDateTime: Long = 0L
    var endDateTime: Long = 0L
    var collectionDateTime: Long = 0L
    var location: Store? = null
    // A set bit i means constructor parameter i was not seen and should take its default, and the
    // mask starts with every bit set. For example, a body whose only optional fields are price and
    // location gives 0xffffff77, so the three date-times use their defaults and the 0L
    // placeholders are ignored.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate names are not rejected, and a later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // date, time and address never clear a mask bit: an explicit JSON null throws here, and
          // an absent value throws at construction.
          date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }
        1 -> {
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        2 -> {
          address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        3 -> {
          // An explicit null still clears the bit, so the constructor receives null rather than
          // the declared default.
          price = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          startDateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDateTime",
              "startDateTime", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          endDateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDateTime",
              "endDateTime", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          collectionDateTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("collectionDateTime", "collectionDateTime", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          location = nullableStoreAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("DEPRECATION")
    val localConstructor = this.constructorRef ?:
        Order.Delivery::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, Address::class.java, Price::class.java,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Store::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
    // The trailing null fills the marker parameter.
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

  /**
   * A null price or location is passed to the nullable adapters rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value: Order.Delivery?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value.date)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value.price)
    writer.name("startDateTime")
    longAdapter.toJson(writer, value.startDateTime)
    writer.name("endDateTime")
    longAdapter.toJson(writer, value.endDateTime)
    writer.name("collectionDateTime")
    longAdapter.toJson(writer, value.collectionDateTime)
    writer.name("location")
    nullableStoreAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
