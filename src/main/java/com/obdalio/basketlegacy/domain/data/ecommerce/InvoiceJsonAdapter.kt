/*
 * Converts an Invoice to and from a JSON object with the keys email, reference and address, using
 * Moshi's streaming reader and writer. While reading, each key's value goes into a local nullable
 * variable. After the object closes, the required fields are checked and the Invoice is built.
 * Writing emits all three keys in a fixed order through the same delegate adapters, which are
 * built once from the Moshi passed to the constructor.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
    /**
     * Option positions 0, 1 and 2 are the branch numbers in fromJson, so reordering these names
     * must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "reference", "address")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * Same String class as stringAdapter but typed nullable, so a JSON null for reference is kept
     * as null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reference")
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(), "address")

    override fun toString(): String = "GeneratedJsonAdapter(Invoice)"

    override fun fromJson(reader: JsonReader): Invoice {
        var email: String? = null
        var reference: String? = null
        var address: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped with their value, so extra fields are
            // ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // An explicit null for email fails here at once, while a missing email key is
                    // only caught after the loop.
                    if (email == null) throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> reference = nullableStringAdapter.fromJson(reader)
                2 -> {
                    address = addressAdapter.fromJson(reader)
                    if (address == null) throw Util.unexpectedNull("address", "address", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }
        reader.endObject()
        // For example {"address":{...}} without email fails here with a missing-property error,
        // but an absent reference just stays null.
        if (email == null) throw Util.missingProperty("email", "email", reader)
        if (address == null) throw Util.missingProperty("address", "address", reader)
        return Invoice(email, reference, address)
    }

    override fun toJson(writer: JsonWriter, value: Invoice?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("reference"); nullableStringAdapter.toJson(writer, value.reference)
        writer.name("address"); addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
