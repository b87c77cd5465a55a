/*
 * Converts ValidateBasketResult to and from JSON with Moshi, delegating each field to an adapter
 * obtained from the Moshi instance at construction. fromJson accepts names in any order, skips
 * unknown ones and records in a bit mask which fields appeared. It then calls the primary
 * constructor when all three did, and otherwise calls the Kotlin defaults constructor, found by
 * reflection and cached. toJson always writes the three names in declaration order.
 */
package com.obdalio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateBasketResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateBasketResult>() {
    /**
     * The index in this list is the value selectName returns, so it must stay aligned with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dateOfBirth", "restrictedProducts",
            "restricted")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dateOfBirth")

    private val nullableListOfRestrictedProductAdapter:
            JsonAdapter<List<RestrictedProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RestrictedProduct::class.java), emptySet(), "restrictedProducts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "restricted")

    /**
     * Filled on the first read that lacks a field and reused after that; volatile so other threads
     * see the cached lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateBasketResult>? = null

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ValidateBasketResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateBasketResult {
        var dateOfBirth: String? = null
        var restrictedProducts: List<RestrictedProduct>? = null
        // Boxed so it can go into the reflective call; it starts false and is only assigned
        // non-null values, so the later !! cannot fail.
        var restricted: Boolean? = false
        // All bits set means every parameter still takes its default; each branch clears its own
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    restrictedProducts =
                        nullableListOfRestrictedProductAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // A JSON null here raises an error instead of falling back to the default.
                    restricted =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restricted",
                            "restricted", reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 has only the low three bits clear, meaning all fields were read. If only restricted
        // arrived, mask0 is -1 and 4.inv() = -5, leaving bits 0 and 1 set so the defaults
        // constructor supplies dateOfBirth and restrictedProducts.
        return if (mask0 == (-8)) {
            // All parameters with defaults are set
            ValidateBasketResult(
                dateOfBirth = dateOfBirth,
                restrictedProducts = restrictedProducts,
                restricted = restricted!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ValidateBasketResult> =
                this.constructorRef ?:
                        ValidateBasketResult::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(
                dateOfBirth,
                restrictedProducts,
                restricted,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateBasketResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("restrictedProducts")
        nullableListOfRestrictedProductAdapter.toJson(writer, value_.restrictedProducts)
        writer.name("restricted")
        booleanAdapter.toJson(writer, value_.restricted)
        writer.endObject()
    }
}
