/*
 * Reads and writes RegistrationInfo.Payment as a JSON object with one required string key, method,
 * skipping any other keys on read.
 */
package com.obdalio.account.domain.data

import com.obdalio.account.domain.data.RegistrationInfo.Payment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationInfo_PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "method")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationInfo.Payment)"

    override fun fromJson(reader: JsonReader): Payment {
        var method: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for method throws here, while an absent key throws missingProperty
                // when the Payment is built.
                0 -> method = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("method", "method", reader)

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Payment(
                method = method ?: throw Util.missingProperty("method", "method", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Payment?) {
        // Null values are rejected; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.endObject()
    }
}
