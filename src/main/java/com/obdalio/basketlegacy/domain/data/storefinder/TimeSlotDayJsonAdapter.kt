/*
 * Converts between JSON objects and TimeSlotDay values with Moshi, reading the JSON key "day" into
 * the date property. fromJson scans the object once and records in a bit mask which optional keys
 * appeared. It then calls TimeSlotDay's defaults-aware constructor, which is found by reflection
 * on first use and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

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
    private val options: JsonReader.Options = JsonReader.Options.of("day", "timeSlots", "cheapestPrice", "newPrice")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    private val listOfTimeSlotAdapter: JsonAdapter<List<TimeSlot>> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeSlot::class.java), emptySet(), "timeSlots")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "cheapestPrice")

    @Volatile
    private var constructorRef: Constructor<TimeSlotDay>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TimeSlotDay").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeSlotDay {
        var date: Date? = null
        var timeSlots: List<TimeSlot>? = null
        var cheapestPrice: Price? = null
        var newPrice: Price? = null
        // Cleared bits mark properties present in the JSON; the synthetic constructor uses defaults for the rest.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // date is required: a JSON null throws here, an absent key throws when the
                    // constructor arguments are built, and neither case touches mask0.
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "day", reader)
                }
                1 -> {
                    timeSlots = listOfTimeSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSlots", "timeSlots", reader)
                    // Bit positions follow the constructor parameters; e.g. an object with
                    // timeSlots and newPrice leaves mask0 = -1 & ~2 & ~8 = 0xFFFFFFF5, so only
                    // cheapestPrice gets its default.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // An explicit null still clears bit 2, so the null replaces the default
                    // instead of falling back to it.
                    cheapestPrice = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    newPrice = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = constructorRef
            ?: TimeSlotDay::class.java.getDeclaredConstructor(Date::class.java, List::class.java, Price::class.java, Price::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        // Absent optional properties pass null placeholders that the constructor ignores because
        // their bits stay set; the final null fills the marker parameter.
        val result = localConstructorRef.newInstance(
            date ?: throw Util.missingProperty("date", "day", reader),
            timeSlots,
            cheapestPrice,
            newPrice,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TimeSlotDay?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written on each call, in options order, with date emitted under "day".
        writer.beginObject()
        writer.name("day")
        dateAdapter.toJson(writer, value.date)
        writer.name("timeSlots")
        listOfTimeSlotAdapter.toJson(writer, value.timeSlots)
        writer.name("cheapestPrice")
        nullablePriceAdapter.toJson(writer, value.cheapestPrice)
        writer.name("newPrice")
        nullablePriceAdapter.toJson(writer, value.newPrice)
        writer.endObject()
    }
}
