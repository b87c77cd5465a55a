/*
 * Reads and writes PriceInEuro as a JSON object with optional "currency" and "amount" string keys.
 * fromJson matches names by their index in options and skips unknown keys with their values. Keys
 * that are absent or null leave the matching field null, so parsing never fails on missing data.
 * toJson writes both keys in a fixed order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PriceInEuroJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceInEuro>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

    /**
     * One nullable String adapter serves both fields because they share a type; it accepts a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PriceInEuro").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceInEuro {
        var currency: String? = null
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = nullableStringAdapter.fromJson(reader)
                1 -> amount = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence tracking is needed, since both parameters are nullable and take whatever was
        // read, including null.
        return PriceInEuro(
                currency = currency,
                amount = amount
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceInEuro?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when their values are null.
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
