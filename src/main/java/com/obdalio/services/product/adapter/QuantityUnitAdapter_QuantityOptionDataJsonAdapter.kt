/*
 * Reads and writes QuantityOptionData as a JSON object with the keys unit, minimumAmount,
 * defaultAmount, maximumAmount, amountStep and amountDecimal. fromJson matches each name against a
 * prebuilt options table, fills local variables and records in a bitmask which defaultable fields
 * appeared. When all five appeared it calls the primary constructor; otherwise it calls the
 * defaults constructor, which it looks up once by reflection and caches in constructorRef. toJson
 * writes every field back in the same key order.
 */
package com.obdalio.services.product.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QuantityUnitAdapter_QuantityOptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<QuantityUnitAdapter.QuantityOptionData>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for unit
     * through 5 for amountDecimal, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "minimumAmount",
            "defaultAmount", "maximumAmount", "amountStep", "amountDecimal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "unit")

    /**
     * One Int adapter serves all four non-null amounts, so a JSON null for any of them throws
     * instead of falling back to a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "minimumAmount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "amountDecimal")

    @Volatile
    private var constructorRef: Constructor<QuantityUnitAdapter.QuantityOptionData>? = null

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("QuantityUnitAdapter.QuantityOptionData)")
    }

    override fun fromJson(reader: JsonReader): QuantityUnitAdapter.QuantityOptionData {
        var unit: String? = null
        // These zero placeholders reach a constructor only when the field's mask bit stays set,
        // and the defaults constructor then uses the declared default in their place.
        var minimumAmount: Int? = 0
        var defaultAmount: Int? = 0
        var maximumAmount: Int? = 0
        var amountStep: Int? = 0
        var amountDecimal: Int? = null
        // All bits start set, meaning "use the default". Bits 1 to 5 are cleared as minimumAmount
        // through amountDecimal are read. Bit 0 is never cleared, because unit has no default and
        // must be present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit",
                        reader)
                1 -> {
                    minimumAmount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("minimumAmount", "minimumAmount", reader)
                    // $mask is inverted, use and-not to reset the specified bit.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    defaultAmount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("defaultAmount", "defaultAmount", reader)
                    // $mask is inverted, use and-not to reset the specified bit.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    maximumAmount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maximumAmount", "maximumAmount", reader)
                    // $mask is inverted, use and-not to reset the specified bit.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    amountStep = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("amountStep", "amountStep", reader)
                    // $mask is inverted, use and-not to reset the specified bit.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // Unlike the other amounts, an explicit null is accepted here and still clears
                    // the bit, so null replaces the class default.
                    amountDecimal = nullableIntAdapter.fromJson(reader)
                    // $mask is inverted, use and-not to reset the specified bit.
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // -0x3f is -1 with bits 1 to 5 cleared, meaning all five fields were present. For example,
        // if only amountStep is absent, bit 4 stays set, mask0 is -0x2f and the else branch runs.
        if (mask0 == -0x0000003f) {
            @Suppress("UNCHECKED_CAST")
            return QuantityUnitAdapter.QuantityOptionData(
                    unit ?: throw Util.missingProperty("unit", "unit", reader),
                    minimumAmount!!,
                    defaultAmount!!,
                    maximumAmount!!,
                    amountStep!!,
                    amountDecimal)
        } else {
            // Some defaults were used, go through the synthetic defaults constructor.
            val localConstructor: Constructor<QuantityUnitAdapter.QuantityOptionData> =
                    this.constructorRef ?: QuantityUnitAdapter.QuantityOptionData::class.java.getDeclaredConstructor(
                            kotlin.String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            kotlin.Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the defaults constructor's parameters: the six field values,
            // then the mask saying which to replace with defaults, then null for the marker slot.
            return localConstructor.newInstance(
                    unit ?: throw Util.missingProperty("unit", "unit", reader),
                    minimumAmount,
                    defaultAmount,
                    maximumAmount,
                    amountStep,
                    amountDecimal,
                    mask0,
                    null)
        }
    }

    /**
     * Rejects null, then writes the six fields in the options order with the same adapters
     * fromJson reads them with.
     */
    override fun toJson(writer: JsonWriter, value_: QuantityUnitAdapter.QuantityOptionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("minimumAmount")
        intAdapter.toJson(writer, value_.minimumAmount)
        writer.name("defaultAmount")
        intAdapter.toJson(writer, value_.defaultAmount)
        writer.name("maximumAmount")
        intAdapter.toJson(writer, value_.maximumAmount)
        writer.name("amountStep")
        intAdapter.toJson(writer, value_.amountStep)
        writer.name("amountDecimal")
        nullableIntAdapter.toJson(writer, value_.amountDecimal)
        writer.endObject()
    }
}
