/*
 * Reads and writes SpendingLimitResponse as a JSON object with the keys "exceeded" and "excess",
 * using Moshi. fromJson fills local values while a bit mask records which keys were seen. It then
 * uses the direct constructor when both keys were present, or a reflected defaults constructor
 * otherwise, caching that constructor in constructorRef. toJson always writes both keys,
 * delegating each value to its per-type adapter.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpendingLimitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpendingLimitResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for "exceeded" and 1 for
     * "excess".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exceeded", "excess")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "exceeded")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "excess")

    @Volatile
    private var constructorRef: Constructor<SpendingLimitResponse>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SpendingLimitResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SpendingLimitResponse {
        var exceeded: Boolean? = null
        var excess: Long = 0L
        // Starts with every bit set, and each key read clears its own bit (bit 0 for "exceeded",
        // bit 1 for "excess"); a repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // reaches the constructor instead of any default.
                    exceeded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Unlike "exceeded", a null "excess" stops parsing with an exception that
                    // names the field.
                    excess = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excess", "excess",
                        reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xFFFFFFFC; for example, input with only "exceeded" leaves
        // 0xFFFFFFFE and takes the reflective branch.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SpendingLimitResponse(
                exceeded = exceeded,
                excess = excess
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SpendingLimitResponse> = this.constructorRef ?:
                SpendingLimitResponse::class.java.getDeclaredConstructor(java.lang.Boolean::class.javaObjectType,
                    java.lang.Long.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the defaults constructor which parameters were absent, so it
            // substitutes their declared defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(exceeded, excess, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SpendingLimitResponse?) {
        // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // handles nulls before this point is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exceeded")
        nullableBooleanAdapter.toJson(writer, value_.exceeded)
        writer.name("excess")
        longAdapter.toJson(writer, value_.excess)
        writer.endObject()
    }
}
