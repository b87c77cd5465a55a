/*
 * Converts OpeningTimes to and from a JSON object with the keys "date", "time" and "today", where
 * "today" maps to the property isToday, which has a default value. date and time are required.
 * fromJson records in a bit mask whether "today" was supplied. It then passes that mask to a
 * constructor that also takes an int and a marker parameter, looked up once by reflection and
 * cached in constructorRef, so an absent "today" gets the class default. toJson always writes all
 * three keys.
 */
package com.obdalio.services.store.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class OpeningTimesJsonAdapter(moshi:Moshi) : JsonAdapter<OpeningTimes>() {

    /**
     * Index 2 is the JSON key "today", even though the property and its error messages use
     * isToday.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("date", "time",
            "today")

    private val dateAdapter:JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
            setOf(), "date")

    private val stringAdapter:JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "time")

    /**
     * The primitive boolean type gives an adapter for JSON true or false; a JSON null from it
     * throws in fromJson.
     */
    private val booleanAdapter:JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, setOf(), "isToday")

    /**
     * Caches the reflective constructor lookup; volatile makes one thread's stored value visible
     * to others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef:Constructor<OpeningTimes>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("OpeningTimes").append(')') }

    override fun fromJson(reader:JsonReader):OpeningTimes {
        var date:Date? = null
        var time:String? = null
        // false is passed when "today" is absent, but then bit 2 of mask0 stays set and the
        // constructor uses isToday's default instead.
        var isToday:Boolean? = false
        // -1 sets every bit, so by default each defaultable parameter uses its default; bit
        // positions follow constructor parameter order, making isToday bit 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "date", reader)
                }

                1 -> {
                    time = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("time", "time", reader)
                }

                // Example: mask0 starts at -1; and-ing with 0xfffffffb, whose only zero bit is bit
                // 2 (value 4), gives -5.
                2 -> {
                    isToday = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isToday", "today", reader)

                    // Clear bit 2: "today" was present, so its default value is not used.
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
        // On the first call constructorRef is null, so the constructor taking Date, String,
        // boolean, int and the marker type is found and stored for later calls.
        @Suppress("DEPRECATION")
        val localConstructor:Constructor<OpeningTimes>? = constructorRef
                ?: OpeningTimes::class.java.getDeclaredConstructor(Date::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // A missing date or time throws before newInstance runs; the trailing null fills the
        // marker parameter.
        val result = localConstructor!!.newInstance(date ?: throw Util.missingProperty("date", "date", reader),
                time ?: throw Util.missingProperty("time", "time", reader), isToday, mask0, null)
        return result
    }

    override fun toJson(writer:JsonWriter, value:OpeningTimes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // "today" is written from value.isToday even when it holds the default, so the output
        // always has all three keys.
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("today")
        booleanAdapter.toJson(writer, value.isToday)
        writer.endObject()
    }
}
