/*
 * Converts QuantityUnit objects to and from JSON objects with Moshi. Reading matches each field
 * name against a fixed option list, passes the value to a String, Int or nullable-Int adapter, and
 * records in a bit mask which optional properties were present. The class's default-arguments
 * constructor then fills in the rest. Writing emits all seven properties in a fixed order. The
 * reflective constructor is looked up on the first read and kept in a field for later reads.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class QuantityUnitJsonAdapter(moshi: Moshi) : JsonAdapter<QuantityUnit>() {
    /**
     * Name order here fixes the indexes that selectName returns in fromJson: unit is 0 and
     * amountDecimal is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "amount", "minimumAmount",
            "defaultAmount", "maximumAmount", "amountStep", "amountDecimal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "unit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * Boxed Int adapter, so amountDecimal can be read and written as JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "amountDecimal")

    @Volatile
    private var constructorRef: Constructor<QuantityUnit>? = null

    override fun fromJson(reader: JsonReader): QuantityUnit {
        var unit: String? = null
        // These zeros are placeholders: when a property's mask bit stays set, the constructor
        // ignores the passed value and uses the declared default.
        var amount: Int? = 0
        var minimumAmount: Int? = 0
        var defaultAmount: Int? = 0
        var maximumAmount: Int? = 0
        var amountStep: Int? = 0
        var amountDecimal: Int? = null
        // All bits start set; each optional property that is read clears its bit, from bit 1 for
        // amount through bit 6 for amountDecimal.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> run {
                    // Unknown names and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    unit = stringAdapter.fromJson(reader)
                    // An explicit JSON null for unit fails at once; an absent unit fails only when
                    // the object is built.
                    if (unit == null) {
                        throw Util.unexpectedNull("unit", "unit",
                                reader)
                    }
                }
                1 -> { amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                    reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> { minimumAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumAmount",
                    "minimumAmount", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> { defaultAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultAmount",
                    "defaultAmount", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> { maximumAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximumAmount",
                    "maximumAmount", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> { amountStep = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountStep",
                    "amountStep", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                // A present null still clears bit 6, so an explicit null replaces any default.
                6 -> { amountDecimal = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<QuantityUnit> = constructorRef ?:
            QuantityUnit::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).apply {
                this@QuantityUnitJsonAdapter.constructorRef = this
            }
        // Example: {"unit":"kg","amount":2} leaves mask as 0xfffffffd, so amount is 2 and the
        // other five optional properties take their defaults.
        return localConstructor.newInstance(
            /*unit = */   unit ?: throw Util.missingProperty("unit", "unit", reader),
            /*amount = */ amount,
            /*minimumAmount = */ minimumAmount,
            /*defaultAmount = */ defaultAmount,
            /*maximumAmount = */ maximumAmount,
            /*amountStep = */ amountStep,
            /*amountDecimal = */ amountDecimal,
            /*mask0 = */ mask,
            /*DefaultConstructorMarker = */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: QuantityUnit?) {
        // Null values are rejected here; wrapping the adapter with nullSafe() handles them
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)

        writer.name("amount")
        intAdapter.toJson(writer, value.amount)

        writer.name("minimumAmount")
        intAdapter.toJson(writer, value.minimumAmount)

        writer.name("defaultAmount")
        intAdapter.toJson(writer, value.defaultAmount)

        writer.name("maximumAmount")
        intAdapter.toJson(writer, value.maximumAmount)

        writer.name("amountStep")
        intAdapter.toJson(writer, value.amountStep)

        writer.name("amountDecimal")
        nullableIntAdapter.toJson(writer, value.amountDecimal)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuantityUnit)"
}
