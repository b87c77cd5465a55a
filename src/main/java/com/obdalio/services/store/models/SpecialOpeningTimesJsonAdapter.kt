/*
 * Reads and writes SpecialOpeningTimes as a JSON object with Moshi, mapping the JSON key "today"
 * to the isToday property and using property names for the other four keys. fromJson collects each
 * field into a local, rejects explicit nulls, skips unknown keys, and then picks a constructor
 * based on whether "today" was present. toJson writes all five keys in a fixed order. The only
 * state kept between calls is the cached reflective constructor.
 */
package com.obdalio.services.store.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SpecialOpeningTimesJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialOpeningTimes>() {
    /**
     * The index order drives the branches in fromJson: 0 is date, 1 time, 2 today, 3 reason and 4
     * description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "time", "today", "reason", "description")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "time")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isToday")

    @Volatile
    private var constructorRef: Constructor<SpecialOpeningTimes>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SpecialOpeningTimes").append(')')
    }

    override fun fromJson(reader: JsonReader): SpecialOpeningTimes {
        var date: Date? = null
        var time: String? = null
        var isToday: Boolean? = false
        var reason: String? = null
        var description: String? = null

        // All bits set means every defaultable parameter is still missing; bit 2 stands for the
        // third constructor parameter, isToday.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a null value throws unexpectedNull here, while an
                // absent key is caught later by missingProperty. If a key repeats, its last value
                // wins.
                0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                2 -> {
                    isToday = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isToday", "today", reader)
                    // Clears bit 2, since 0xfffffffb is ~4, so the mask goes from -1 to
                    // 0xfffffffb, the value tested below.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                4 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
            }
        }
        reader.endObject()
        // For example, with "today" in the JSON the mask is 0xfffffffb and the plain constructor
        // runs. Without it the mask stays -1, and the reflective path lets the class default for
        // isToday apply, ignoring the local false.
        if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SpecialOpeningTimes(
                    date = date ?: throw Util.missingProperty("date", "date", reader),
                    time = time ?: throw Util.missingProperty("time", "time", reader),
                    isToday = isToday!!,
                    reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
                    description = description ?: throw Util.missingProperty("description", "description", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SpecialOpeningTimes> = this.constructorRef ?:
            SpecialOpeningTimes::class.java.getDeclaredConstructor(
                    Date::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker slot;
            // the four required fields still throw if absent.
            return localConstructor.newInstance(
                    date ?: throw Util.missingProperty("date", "date", reader),
                    time ?: throw Util.missingProperty("time", "time", reader),
                    isToday,
                    reason ?: throw Util.missingProperty("reason", "reason", reader),
                    description ?: throw Util.missingProperty("description", "description", reader),
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SpecialOpeningTimes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        // The property isToday is written under the key "today", matching what fromJson reads.
        writer.name("today")
        booleanAdapter.toJson(writer, value.isToday)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
