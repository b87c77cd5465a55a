/*
 * Converts UserProfile.Delivery to and from a JSON object with a required nested "address" and an
 * optional "note". fromJson reads both keys into locals and records in mask whether note was
 * present. It then calls the class's default-arguments constructor, which is looked up once by
 * reflection and cached. toJson writes address first and note second.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfile_DeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfile.Delivery>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "note")
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
            emptySet(), "address")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "note"
    )

    /**
     * This field caches the reflective constructor. Concurrent first calls may each look it up,
     * but all of them store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfile.Delivery>? = null

    override fun toString(): String {
        // The capacity 42 is 21 characters for the prefix, 20 for "UserProfile.Delivery" and 1 for
        // ")".
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("UserProfile.Delivery")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserProfile.Delivery {
        var address: Address? = null
        var note: String? = null
        // With every bit set, note takes its declared default unless the key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader)
                1 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, which is note's position after address. Even an explicit JSON
                    // null therefore replaces the default.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types are Address and String, followed by the Int mask and the marker
        // type.
        val localConstructor: Constructor<UserProfile.Delivery> = constructorRef ?:
        UserProfile.Delivery::class.java.getDeclaredConstructor(Address::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // An absent address fails here, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                address ?: throw Util.missingProperty("address", "address", reader),
                note,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfile.Delivery?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.endObject()
    }
}
