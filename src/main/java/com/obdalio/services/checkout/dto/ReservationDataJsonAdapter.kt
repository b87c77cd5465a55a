/*
 * Converts ReservationData to and from a JSON object whose only key is data, and hands the nested
 * object to Moshi's TimeSlot adapter. Reading ignores extra keys and fails when data is null or
 * missing, while writing emits only that key.
 */
package com.obdalio.services.checkout.dto

import com.obdalio.services.checkout.storefinder.TimeSlot
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReservationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val timeSlotAdapter: JsonAdapter<TimeSlot> = moshi.adapter(TimeSlot::class.java,
            emptySet(), "data")
    override fun fromJson(reader: JsonReader): ReservationData {
        var _reader: JsonReader = reader
        var `data`: TimeSlot? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit null throws here, and a repeated data key keeps the last time slot
                // parsed.
                0 -> `data` = timeSlotAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("data_",
                        "data", _reader)
                else -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Without a data key this throws, so every ReservationData holds a time slot.
        return ReservationData(
            data = `data` ?: throw Util.missingProperty("data_", "data", _reader)
        )
    }

    /**
     * A null value throws, so nullable fields need the adapter wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReservationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        timeSlotAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 for the prefix, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ReservationData").append(')')
    }
}
