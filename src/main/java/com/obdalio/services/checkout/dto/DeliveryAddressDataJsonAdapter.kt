/*
 * Converts DeliveryAddressData to and from a JSON object whose only key is data, and hands the
 * nested object to Moshi's Address adapter. Reading ignores other keys and fails on a null or
 * missing data value, while writing emits just that key.
 */
package com.obdalio.services.checkout.dto

import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryAddressDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryAddressData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
            emptySet(), "data")
    override fun fromJson(reader: JsonReader): DeliveryAddressData {
        var _reader: JsonReader = reader
        var `data`: Address? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Errors name the property data_ and the JSON key data, and if the key repeats,
                // the last address read is kept.
                0 -> `data` = addressAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("data_", "data",
                        _reader)
                else -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A missing data key throws here instead of yielding an empty address.
        return DeliveryAddressData(
            data = `data` ?: throw Util.missingProperty("data_", "data", _reader)
        )
    }

    /**
     * Null input throws, so callers that need nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryAddressData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        addressAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeliveryAddressData").append(')')
    }
}
