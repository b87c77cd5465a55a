/*
 * Converts a TimeSlotDay to and from a JSON object with the keys day, deliveryPeriods,
 * cheapestPrice, newPrice and discount, passing each value to an adapter from the Moshi instance.
 * fromJson reads values into locals and records in a bit mask which properties with defaults
 * appeared. It then calls the constructor directly, or calls a defaults constructor that it looks
 * up by reflection and caches in constructorRef. toJson always writes the five keys in the same
 * fixed order.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TimeSlotDayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeSlotDay>() {
  /**
   * Position in this list is the index selectName returns; it matches the when branch and the
   * constructor parameter whose mask bit that branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day",
      "deliveryPeriods", "cheapestPrice", "newPrice", "discount")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "date")

  private val listOfTimeSlotAdapter: JsonAdapter<List<TimeSlot>> =
      moshi.adapter<List<TimeSlot>>(Types.newParameterizedType(List::class.java, TimeSlot::class.java),
      emptySet(), "timeSlots")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter<Price?>(Price::class.java,
      emptySet(), "cheapestPrice")

  @Volatile
  private var constructorRef: Constructor<TimeSlotDay>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TimeSlotDay").append(')') }

  override fun fromJson(reader: JsonReader): TimeSlotDay {
    var localConstructorRef = constructorRef
    // All bits start set; a set bit asks the defaults constructor to use that parameter's default,
    // and each read of a property with a default clears its bit.
    var mask = -1
    reader.beginObject()
    var date: Date? = null
    var timeSlots: List<TimeSlot>? = null
    var cheapestPrice: Price? = null
    var newPrice: Price? = null
    var discount: Price? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed with their values so the loop can go on; a repeated known
          // key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "day", reader)
        }
        1 -> {
          timeSlots = listOfTimeSlotAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timeSlots", "deliveryPeriods", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null still clears bit 2, so the constructor receives null rather than
          // its default.
          cheapestPrice = nullablePriceAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          newPrice = nullablePriceAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          discount = nullablePriceAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, reached only when deliveryPeriods and all three
    // prices were present. With only day and deliveryPeriods the mask is 0xfffffffd, so the
    // reflective branch runs and bits 2 to 4 give the three prices their defaults.
    if (mask == 0xffffffe1.toInt()) {
      // All parameters match up to the constructor.
      return TimeSlotDay(date ?: throw Util.missingProperty("date", "day", reader),
          timeSlots as MutableList<TimeSlot>, cheapestPrice, newPrice, discount)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = localConstructorRef ?: TimeSlotDay::class.java.getDeclaredConstructor(
          Date::class.java, List::class.java, Price::class.java, Price::class.java,
          Price::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      return constructor.newInstance(
          date ?: throw Util.missingProperty("date", "day", reader),
          timeSlots,
          cheapestPrice,
          newPrice,
          discount,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeSlotDay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    dateAdapter.toJson(writer, value_.date)
    writer.name("deliveryPeriods")
    listOfTimeSlotAdapter.toJson(writer, value_.timeSlots)
    writer.name("cheapestPrice")
    nullablePriceAdapter.toJson(writer, value_.cheapestPrice)
    writer.name("newPrice")
    nullablePriceAdapter.toJson(writer, value_.newPrice)
    writer.name("discount")
    nullablePriceAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }
}
