/*
 * Converts PickupPointData to and from a JSON object holding only a data key, and hands the nested
 * object to Moshi's Store adapter. fromJson skips unrelated keys, throws on a null or absent
 * store, and toJson writes the one key back.
 */
package com.obdalio.services.checkout.dto

import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PickupPointDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickupPointData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val storeAdapter: JsonAdapter<Store> = moshi.adapter(Store::class.java, emptySet(),
            "data")
    override fun fromJson(reader: JsonReader): PickupPointData {
        var _reader: JsonReader = reader
        var `data`: Store? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null throws immediately, and if data repeats, the later store replaces
                // the earlier one.
                0 -> `data` = storeAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("data_",
                        "data", _reader)
                else -> {
                    _reader.skipName()
                    // The unknown key's name and value are both consumed so that the next key is
                    // read correctly.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If no data key was seen, missingProperty throws rather than building a wrapper without a
        // store.
        return PickupPointData(
            data = `data` ?: throw Util.missingProperty("data_", "data", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PickupPointData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        storeAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 37 equals 21 prefix characters, 15 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PickupPointData").append(')')
    }
}
