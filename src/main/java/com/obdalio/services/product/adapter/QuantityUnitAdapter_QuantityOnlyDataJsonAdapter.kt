/*
 * Streams a QuantityOnlyData object. fromJson walks the object's names and matches each one by
 * index against options. It hands values to the int or string adapter and skips unknown names,
 * then checks that both fields were seen. toJson writes amount and then unit, in that fixed order.
 */
package com.obdalio.services.product.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for the [QuantityUnitAdapter.QuantityOnlyData] class, in the form Moshi generates
 * for classes annotated with `@JsonClass(generateAdapter = true)`.
 */
internal class QuantityUnitAdapter_QuantityOnlyDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuantityUnitAdapter.QuantityOnlyData>() {
    /**
     * Indexes 0 = amount and 1 = unit must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "unit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): QuantityUnitAdapter.QuantityOnlyData {
        var amount: Int? = null
        var unit: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving the local null; if a
                // name repeats, the later value overwrites the earlier one.
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the whole object is consumed, e.g. {"amount":3}
        // fails here with unit missing.
        reader.endObject()

        return QuantityUnitAdapter.QuantityOnlyData(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuantityUnitAdapter.QuantityOnlyData?) {
        if (value == null) {
            // A non-null receiver is required here; nullable values need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("amount")
            intAdapter.toJson(writer, value.amount)
            name("unit")
            stringAdapter.toJson(writer, value.unit)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QuantityUnitAdapter.QuantityOnlyData)"
    }
}
