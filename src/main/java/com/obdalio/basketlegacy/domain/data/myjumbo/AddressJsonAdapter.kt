package com.obdalio.basketlegacy.domain.data.myjumbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON key is "postalcode" in lowercase while the property is postalCode. toJson writes the
 * same key, so its output reads back.
 */
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("postalcode", "houseNumber",
            "houseNumberAddition", "addressLine", "city", "country", "countryCode", "company",
            "isBlacklisted", "isFullyBooked")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "postalCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "houseNumberAddition"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isBlacklisted")

    /**
     * The reflective constructor lookup is cached here. Threads that race on the first call may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Address")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Address {
        var postalCode: String? = null
        var houseNumber: String? = null
        var houseNumberAddition: String? = null
        var addressLine: String? = null
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null
        var company: String? = null
        var isBlacklisted: Boolean = false
        var isFullyBooked: Boolean = false
        // Bit i stands for constructor parameter i. A set bit makes the constructor use that
        // parameter's declared default. Reading houseNumberAddition and country clears bits 2 and
        // 5: -1 and ~4 and ~32 gives 0xffffffdb.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postalCode", "postalcode", reader)
                1 -> houseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "houseNumber", "houseNumber", reader)
                2 -> {
                    houseNumberAddition = nullableStringAdapter.fromJson(reader)
                    // This clears bit 2, the position of houseNumberAddition. An explicit JSON
                    // null still counts as supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> addressLine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressLine", "addressLine", reader)
                4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                5 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    isBlacklisted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isBlacklisted", "isBlacklisted", reader)
                    // If the key is absent, bit 8 stays set and the constructor default applies
                    // rather than the false above.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    isFullyBooked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isFullyBooked", "isFullyBooked", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The trailing Int mask and marker parameters select Kotlin's synthetic defaults
        // constructor, so the parameter types must match Address's declared order exactly.
        val localConstructor: Constructor<Address> = constructorRef ?:
        Address::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // Arguments are evaluated left to right. The first absent key among postalcode,
        // houseNumber, addressLine and city is the one reported. The final null fills the marker
        // slot.
        return localConstructor.newInstance(
                postalCode ?: throw Util.missingProperty("postalCode", "postalcode", reader),
                houseNumber ?: throw Util.missingProperty("houseNumber", "houseNumber", reader),
                houseNumberAddition,
                addressLine ?: throw Util.missingProperty("addressLine", "addressLine", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                country,
                countryCode,
                company,
                isBlacklisted,
                isFullyBooked,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // Nulls are rejected here. Wrap the adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postalcode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("houseNumber")
        stringAdapter.toJson(writer, value.houseNumber)
        writer.name("houseNumberAddition")
        nullableStringAdapter.toJson(writer, value.houseNumberAddition)
        writer.name("addressLine")
        stringAdapter.toJson(writer, value.addressLine)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)
        writer.name("isBlacklisted")
        booleanAdapter.toJson(writer, value.isBlacklisted)
        writer.name("isFullyBooked")
        booleanAdapter.toJson(writer, value.isFullyBooked)
        writer.endObject()
    }
}
