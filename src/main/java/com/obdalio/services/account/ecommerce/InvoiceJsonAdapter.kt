/*
 * Converts Invoice objects to and from JSON objects with the keys "email", "reference" and
 * "address", through Moshi. fromJson scans the object's keys, matches each by index against the
 * options table, hands each value to an adapter for its type from the given Moshi instance, and
 * builds the Invoice only after the closing brace. email and address must be present and non-null,
 * while reference may be null or absent. toJson writes the three keys in a fixed order.
 */
package com.obdalio.services.account.ecommerce

import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Invoice>() {

    /**
     * The indexes that selectName returns (0 email, 1 reference, 2 address) follow this order and
     * must match the branches in fromJson, or values would land in the wrong property.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("email",

            "reference",
            "address")

    private val stringAdapter:JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "email")

    /**
     * A separate nullable adapter lets a JSON null for "reference" be kept as null, where a null
     * email or address throws.
     */
    private val nullableStringAdapter:
            JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            setOf(), "reference")

    private val addressAdapter:
            JsonAdapter<Address> = moshi.adapter<Address>(Address::class.java,
            setOf(), "address")

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Invoice").append(')') }

    override fun fromJson(reader:JsonReader):Invoice {
        // Each local starts null so that a key missing from the JSON can be detected after the
        // loop.
        var email:String? = null
        var reference:String? = null
        var address:Address? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                }
                // There is no null check here, so an explicit null and a missing key both leave
                // reference null.
                1 -> reference = nullableStringAdapter.fromJson(reader)
                2 -> {
                    address = addressAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("address", "address", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appeared with a null value has already thrown unexpectedNull, so
        // missingProperty here covers keys that never appeared; if a key repeats, its last value
        // wins.
        return Invoice(
                email = email ?: throw Util.missingProperty("email", "email", reader),

                reference = reference,
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override
            fun toJson(writer:JsonWriter, value:Invoice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // reference is written even when it is null, through the nullable adapter.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value.reference)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
