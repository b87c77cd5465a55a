/*
 * Converts StoreTimeSlotsResult to and from JSON with Moshi. Each field goes through its own
 * type-specific adapter, built once from the Moshi instance. Reading matches each name to an index
 * and records in a bit mask which defaulted fields were present. It then calls the Kotlin
 * synthetic defaults constructor, so absent fields take their declared defaults. Writing always
 * emits all three fields in a fixed order.
 */
package com.eldevex.jumboclient.modules.domain.dao.storefinder

import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class StoreTimeSlotsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreTimeSlotsResult>() {
  /**
   * selectName returns the position of the name in this list, so the order here must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeSlots",
      "today", "freeShippingItemInBasket")

  private val infoItemOfListOfTimeSlotDayAdapter:
      JsonAdapter<InfoItem<List<TimeSlotDay>>> =
      moshi.adapter(Types.newParameterizedType(InfoItem::class.java,
      Types.newParameterizedType(List::class.java, TimeSlotDay::class.java)),
      emptySet(), "timeSlots")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "today")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFreeShippingItemInBasket")

  /**
   * Caches the defaults constructor. Volatile publishes it across threads, and a race between
   * threads only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StoreTimeSlotsResult>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(StoreTimeSlotsResult)"
  }

  public override fun fromJson(reader: JsonReader): StoreTimeSlotsResult {
    var timeSlots: InfoItem<List<TimeSlotDay>>? = null
    var today: Date? = null
    var freeShippingItemInBasket: Boolean = false
    // Each property read clears its bit, so the defaults constructor only fills in the missing ones.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // timeSlots has no default, so a JSON null throws here and an absent key throws at
        // construction.
        0 -> timeSlots = infoItemOfListOfTimeSlotDayAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeSlots", "timeSlots", reader)
        1 -> {
          today = nullableDateAdapter.fromJson(reader)
          // Clears bit 1, which stands for the second constructor parameter. For example, -1
          // becomes -3, which tells the constructor to keep the parsed today instead of its
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          freeShippingItemInBasket = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFreeShippingItemInBasket",
                  "freeShippingItemInBasket", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<StoreTimeSlotsResult> = this.constructorRef ?:
        StoreTimeSlotsResult::class.java.getDeclaredConstructor(InfoItem::class.java,
        Date::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot. If only timeSlots was read, mask0
    // stays -1, so today becomes null and the flag becomes false.
    return localConstructor.newInstance(
        timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader),
        today,
        freeShippingItemInBasket,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: StoreTimeSlotsResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeSlots")
    infoItemOfListOfTimeSlotDayAdapter.toJson(writer, value.timeSlots)
    writer.name("today")
    nullableDateAdapter.toJson(writer, value.today)
    writer.name("freeShippingItemInBasket")
    booleanAdapter.toJson(writer, value.isFreeShippingItemInBasket)
    writer.endObject()
  }
}
