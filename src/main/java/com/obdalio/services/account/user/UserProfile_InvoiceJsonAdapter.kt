/*
 * Converts UserProfile.Invoice to and from JSON with Moshi. fromJson matches field names by index,
 * records in a bitmask which optional fields appeared, then builds the object through Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * all four fields in a fixed order.
 */
package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserProfile_InvoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfile.Invoice>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "debtorNumber", "email", "reference")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter<Address>(Address::class.java,
            emptySet(), "address")

    /**
     * Shared by debtorNumber, email and reference.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "debtorNumber")

    @Volatile
    private var constructorRef: Constructor<UserProfile.Invoice>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserProfile.Invoice").append(')') }

    override fun fromJson(reader: JsonReader): UserProfile.Invoice {
        // A set bit tells the default constructor to use that parameter's default, so -1 defaults
        // every optional field not seen. Example: JSON with address and email gives -1 and
        // 0xfffffffb, so debtorNumber and reference get their defaults.
        var mask0 = -1
        var address: Address? = null
        var debtorNumber: String? = null
        var email: String? = null
        var reference: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Address clears no bit, since it has no default: a missing address is
                    // rejected below.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)

                }
                1 -> {
                    debtorNumber = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 so the read value, even null, replaces the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    reference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The trailing Int and marker parameters belong to the synthetic constructor Kotlin
        // generates for default arguments.
        val localConstructor: Constructor<UserProfile.Invoice> = this.constructorRef ?:
                UserProfile.Invoice::class.java.getDeclaredConstructor(Address::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            address ?: throw Util.missingProperty("address", "address", reader),
            debtorNumber,
            email,
            reference,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: UserProfile.Invoice?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("debtorNumber")
        // A null field is written as JSON null, which the writer drops unless it serializes nulls.
        nullableStringAdapter.toJson(writer, value.debtorNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value.reference)
        writer.endObject()
    }
}
