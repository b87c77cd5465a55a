/*
 * Converts AddressDelivery values to and from JSON objects that have a required "address" key and
 * an optional "note" key. fromJson reads the keys in any order into locals, hands the nested
 * address to the Address adapter, and then builds the value. toJson writes both keys back in a
 * fixed order.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDelivery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("note", "address")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "note"
    )
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
            emptySet(), "address")

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 15 for "AddressDelivery" and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("AddressDelivery")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AddressDelivery {
        var note: String? = null
        var address: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is "note" and 1 is "address". A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> note = nullableStringAdapter.fromJson(reader)
                1 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent note stays null. An absent address fails here, after the whole object has been
        // consumed.
        return AddressDelivery(
                note = note,
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressDelivery?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
