/*
 * Converts RegistrationInfo.Payment to and from a JSON object whose single "method" key holds a
 * required string. fromJson skips unknown keys and rejects both an explicit null and an absent
 * key, and toJson writes the one key back.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationInfo_PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationInfo.Payment>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("method")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "method")

    override fun toString(): String {
        // The capacity 46 is 21 characters for the prefix, 24 for "RegistrationInfo.Payment" and 1
        // for ")".
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("RegistrationInfo.Payment")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RegistrationInfo.Payment {
        var method: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "method" appears more than once, the last value wins. An explicit null fails
                // immediately, while reading the value.
                0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                    "method", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "method" never appears, construction fails here, once the whole object has been read.
        return RegistrationInfo.Payment(
                method = method ?: throw Util.missingProperty("method", "method", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationInfo.Payment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.endObject()
    }
}
