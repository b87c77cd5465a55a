/*
 * Reads and writes SpendingLimit as a JSON object with one key, excess, through a primitive Long
 * adapter taken from Moshi. fromJson clears bit 0 of a mask when excess is present. It then either
 * calls the constructor directly or, when excess is absent, uses a reflectively found
 * default-argument constructor that is cached in constructorRef.
 */
package com.obdalio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SpendingLimitJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingLimit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("excess")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "excess")

    @Volatile
    private var constructorRef: Constructor<SpendingLimit>? = null

    /**
     * 35 is the result's exact length: 21 prefix characters, 13 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SpendingLimit").append(')')
    }

    override fun fromJson(reader: JsonReader): SpendingLimit {
        var excess: Long? = 0L
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    excess = longAdapter.fromJson(reader)
                    if (excess == null) {
                        throw Util.unexpectedNull("excess", "excess", reader)
                    }
                    // $mask = $mask and 0x00000000FFFFFFFE
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // Example: {"excess":5} leaves -2 and builds SpendingLimit(5); {} leaves -1, so the
        // default constructor applies the declared default of 0; {"excess":null} has already
        // thrown above.
        if (mask0 == -2) {
            return SpendingLimit(excess!!)
        } else {
            val localConstructor: Constructor<SpendingLimit> = this.constructorRef ?:
            SpendingLimit::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
               this.constructorRef = it
            }
            return localConstructor.newInstance(excess, mask0, null)
        }
    }

    /**
     * A null value throws; wrap with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: SpendingLimit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("excess")
        longAdapter.toJson(writer, value_.excess)
        writer.endObject()
    }
}
