/*
 * Converts ValidateOrderRequest to and from a JSON object keyed validateAge and lines, using a
 * Boolean adapter and a List<PriceLine> adapter from the Moshi instance. Both fields are required.
 * A JSON null for either throws as soon as its key is read, and a key still missing when the
 * object ends throws while building the request. Unknown keys are skipped, and writing rejects a
 * null request.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidateOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateOrderRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("validateAge", "lines")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "validateAge")

    /**
     * Builds the parameterized List<PriceLine> type so Moshi resolves an adapter that knows the
     * element type.
     */
    private val listOfPriceLineAdapter: JsonAdapter<List<PriceLine>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PriceLine::class.java),
            emptySet(), "lines")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ValidateOrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateOrderRequest {
        var lines: List<PriceLine>? = null
        var validateAge: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; an explicit null fails here rather
                // than being treated as missing.
                0 -> validateAge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validateAge",
                    "validateAge", reader)
                1 -> lines = listOfPriceLineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The nullable locals tell never-seen keys, which raise missingProperty, apart from values
        // already checked non-null.
        return ValidateOrderRequest(
            validateAge = validateAge ?: throw Util.missingProperty("validateAge", "validateAge", reader),
            lines = lines ?: throw Util.missingProperty("lines", "lines", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validateAge")
        booleanAdapter.toJson(writer, value_.validateAge)
        writer.name("lines")
        listOfPriceLineAdapter.toJson(writer, value_.lines)
        writer.endObject()
    }
}
