/*
 * Converts CalculatePricesResponse objects to and from JSON objects, sending totals to a
 * PriceTotal adapter and lines to a list adapter, both built from the given Moshi instance. Both
 * properties are required and non-null, so there is no default mask and no reflective constructor.
 * fromJson collects the names it recognises, skips the rest, and fails after the closing brace if
 * either property was absent.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CalculatePricesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalculatePricesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totals", "lines")
    private val priceTotalAdapter: JsonAdapter<PriceTotal> = moshi.adapter(PriceTotal::class.java,
        emptySet(), "totals")
    private val listOfProductPriceLineAdapter: JsonAdapter<List<ProductPriceLine>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductPriceLine::class.java),
            emptySet(), "lines")

    /**
     * 45 is the exact output length: 21 prefix characters, 23 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CalculatePricesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CalculatePricesResponse {
        var totals: PriceTotal? = null
        var lines: List<ProductPriceLine>? = null
        reader.beginObject()
        // If a name occurs twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A value that is present but null fails at once, while an absent one is only
                // caught after the loop, so the two cases produce different errors.
                0 -> totals = this.priceTotalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totals",
                    "totals", reader)
                1 -> lines = this.listOfProductPriceLineAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lines", "lines", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // totals is checked before lines, so when both are absent the error names totals.
        return CalculatePricesResponse(
            totals = totals ?: throw Util.missingProperty("totals", "totals", reader),
            lines = lines ?: throw Util.missingProperty("lines", "lines", reader)
        )
    }

    /**
     * Both properties are always written, in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: CalculatePricesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totals")
        this.priceTotalAdapter.toJson(writer, value_.totals)
        writer.name("lines")
        this.listOfProductPriceLineAdapter.toJson(writer, value_.lines)
        writer.endObject()
    }
}
