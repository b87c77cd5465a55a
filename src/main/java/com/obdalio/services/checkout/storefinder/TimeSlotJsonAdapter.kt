/*
 * Converts a TimeSlot to and from a JSON object with seventeen keys, keeping one Moshi adapter per
 * value type, so string, date, boolean and price adapters each serve several fields. fromJson
 * reads every key into a local, clears a mask bit for each property with a default that it sees,
 * rejects JSON null for the non-null properties and throws when startDateTime or endDateTime is
 * missing. If every property with a default was seen, it calls the constructor directly. Otherwise
 * it passes the mask to Kotlin's synthetic defaults constructor, which it looks up once and caches
 * in constructorRef. toJson writes all seventeen keys in a fixed order.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.services.account.user.Address
import com.obdalio.services.product.data.Price
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TimeSlotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeSlot>() {
  /**
   * Indices 0 to 16 line up with the when branches, the constructor parameters and the mask bits;
   * the key available feeds the isAvailable property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "startDateTime", "endDateTime", "available", "bookings", "expiresAt", "orderCutOffDateTime",
      "validityDuration", "price", "newPrice", "discount", "type", "location", "address",
      "preferredStoreCanBeUsed", "label", "category")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "startDateTime")

  /**
   * Shared by available and preferredStoreCanBeUsed, and fromJson rejects JSON null for both.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAvailable")

  private val listOfBookingAdapter: JsonAdapter<List<Booking>> =
      moshi.adapter<List<Booking>>(Types.newParameterizedType(List::class.java, Booking::class.java),
      emptySet(), "bookings")

  /**
   * Shared by expiresAt, orderCutOffDateTime and validityDuration, all of which accept null.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "expiresAt")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter<Price?>(Price::class.java,
      emptySet(), "price")

  private val nullableTypeAdapter: JsonAdapter<TimeSlot.Type?> =
      moshi.adapter<TimeSlot.Type?>(TimeSlot.Type::class.java, emptySet(), "type")

  private val nullableStoreAdapter: JsonAdapter<Store?> = moshi.adapter<Store?>(Store::class.java,
      emptySet(), "location")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter<Address?>(Address::class.java,
      emptySet(), "address")

  private val timeSlotCategoryAdapter: JsonAdapter<TimeSlot.TimeSlotCategory> =
      moshi.adapter<TimeSlot.TimeSlotCategory>(TimeSlot.TimeSlotCategory::class.java, emptySet(), "category")

  /**
   * fromJson reads this once into localConstructorRef and writes it after the first reflective
   * lookup; if two threads race, each may do the lookup, and either result ends up stored.
   */
  @Volatile
  private var constructorRef: Constructor<TimeSlot>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TimeSlot").append(')') }

  override fun fromJson(reader: JsonReader): TimeSlot {
    var localConstructorRef = constructorRef
    // Bit n stands for constructor parameter n. No branch clears a bit for id, startDateTime or
    // endDateTime, so bits 0 to 2 stay set in every outcome.
    var mask = -1
    reader.beginObject()
    var id: String? = null
    var startDateTime: Date? = null
    var endDateTime: Date? = null
    // Both false starting values are placeholders. The direct path runs only after both booleans
    // were read, and on the reflective path a missing boolean keeps its bit set, so the
    // constructor's default replaces false.
    var isAvailable: Boolean? = false
    var bookings: List<Booking>? = null
    var expiresAt: Date? = null
    var orderCutOffDateTime: Date? = null
    var validityDuration: Date? = null
    var price: Price? = null
    var newPrice: Price? = null
    var discount: Price? = null
    var type: TimeSlot.Type? = null
    var location: Store? = null
    var address: Address? = null
    var preferredStoreCanBeUsed: Boolean? = false
    var label: String? = null
    var category: TimeSlot.TimeSlotCategory? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // id has no mask bit; a missing id and a JSON null id both leave it null.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          // startDateTime and endDateTime reject JSON null, and missingProperty catches their
          // absence after the loop.
          startDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDateTime",
              "startDateTime", reader)
        }
        2 -> endDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDateTime",
            "endDateTime", reader)
        3 -> {
          isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
              "available", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          bookings = listOfBookingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookings",
              "bookings", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // A JSON null still clears bit 5, so null reaches the constructor rather than the
          // default; the same holds for each nullable property below.
          expiresAt = nullableDateAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          orderCutOffDateTime = nullableDateAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          validityDuration = nullableDateAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          price = nullablePriceAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          newPrice = nullablePriceAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          discount = nullablePriceAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          location = nullableStoreAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          address = nullableAddressAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          preferredStoreCanBeUsed = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("preferredStoreCanBeUsed", "preferredStoreCanBeUsed",
              reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          // category rejects JSON null, but if the key is absent the local stays null, and only
          // the reflective path, with bit 16 set, can build the object.
          category = timeSlotCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
          mask = mask and 0xfffeffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffe0007 keeps bits 0 to 2 and 17 to 31 set and clears bits 3 to 16, so this branch runs
    // only when all fourteen keys with defaults appeared. If only id, startDateTime, endDateTime
    // and available arrive, the mask is 0xfffffff7, and the reflective branch gives bookings
    // through category their defaults.
    if (mask == 0xfffe0007.toInt()) {
      // All parameters match up to the constructor.
      @Suppress("UNCHECKED_CAST")
      return TimeSlot(id, startDateTime ?: throw Util.missingProperty("startDateTime",
          "startDateTime", reader), endDateTime ?: throw Util.missingProperty("endDateTime",
          "endDateTime", reader), isAvailable!!, bookings as MutableList<Booking>, expiresAt, orderCutOffDateTime,
          validityDuration, price, newPrice, discount, type, location, address, preferredStoreCanBeUsed!!,
          label, category as TimeSlot.TimeSlotCategory)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = localConstructorRef ?: TimeSlot::class.java.getDeclaredConstructor(
          String::class.java, Date::class.java, Date::class.java, Boolean::class.java, List::class.java, Date::class.java,
          Date::class.java, Date::class.java, Price::class.java, Price::class.java, Price::class.java,
          TimeSlot.Type::class.java, Store::class.java, Address::class.java, Boolean::class.java, String::class.java,
          TimeSlot.TimeSlotCategory::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
      // The mask picks which parameters take defaults, and the trailing null fills the
      // DEFAULT_CONSTRUCTOR_MARKER slot of the synthetic constructor.
      return constructor.newInstance(
          id,
          startDateTime ?: throw Util.missingProperty("startDateTime", "startDateTime", reader),
          endDateTime ?: throw Util.missingProperty("endDateTime", "endDateTime", reader),
          isAvailable,
          bookings,
          expiresAt,
          orderCutOffDateTime,
          validityDuration,
          price,
          newPrice,
          discount,
          type,
          location,
          address,
          preferredStoreCanBeUsed,
          label,
          category,
          mask,
          null)
    }
  }

  /**
   * A null TimeSlot throws instead of being written as JSON null. Whether keys with null values
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TimeSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("startDateTime")
    dateAdapter.toJson(writer, value_.startDateTime)
    writer.name("endDateTime")
    dateAdapter.toJson(writer, value_.endDateTime)
    // Written under the key available, the same key fromJson reads into isAvailable, so this
    // adapter can read its own output back.
    writer.name("available")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("bookings")
    listOfBookingAdapter.toJson(writer, value_.bookings)
    writer.name("expiresAt")
    nullableDateAdapter.toJson(writer, value_.expiresAt)
    writer.name("orderCutOffDateTime")
    nullableDateAdapter.toJson(writer, value_.orderCutOffDateTime)
    writer.name("validityDuration")
    nullableDateAdapter.toJson(writer, value_.validityDuration)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("newPrice")
    nullablePriceAdapter.toJson(writer, value_.newPrice)
    writer.name("discount")
    nullablePriceAdapter.toJson(writer, value_.discount)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("location")
    nullableStoreAdapter.toJson(writer, value_.location)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("preferredStoreCanBeUsed")
    booleanAdapter.toJson(writer, value_.preferredStoreCanBeUsed)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("category")
    timeSlotCategoryAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
