/*
 * Converts RestrictedProduct to and from JSON objects with keys sku, name, quantity, sample and
 * triggeredByFreeGift. fromJson accepts the keys in any order and rejects null values. It requires
 * sku, name and quantity, and records in a bit mask which of the two boolean properties were
 * present. It then builds the object reflectively through a constructor that also takes that mask
 * and a marker argument, caching the constructor. toJson writes all five properties in a fixed
 * order.
 */
package com.obdalio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestrictedProductJsonAdapter(moshi: Moshi) : JsonAdapter<RestrictedProduct>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "name", "quantity", "sample", "triggeredByFreeGift")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "sample")
    /**
     * Looked up on the first parse and reused; if two threads race, both find the same
     * constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RestrictedProduct>? = null
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RestrictedProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): RestrictedProduct {
        // The false placeholder is only something to pass. If the key is absent, bit 3 stays set
        // and the constructor uses the property's declared default instead.
        var sample = false
        reader.beginObject()
        var triggeredByFreeGift = false
        // Bit mask of properties left at their default values
        var mask0 = -1
        var sku: String? = null
        var name: String? = null
        var quantity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sku", "sku", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quantity", "quantity", reader)
                }
                3 -> {
                    sample = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sample", "sample", reader)
                    // This clears bit 3 (value 8), which matches sample's parameter index 3. With
                    // only sample present, the mask becomes -9; with both booleans present, it
                    // becomes -1 & ~8 & ~16 = -25.
                    mask0 = mask0 and (0xfffffff7L.toInt())
                }
                4 -> {
                    triggeredByFreeGift = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("triggeredByFreeGift", "triggeredByFreeGift", reader)
                    // This clears bit 4 (value 16) for parameter index 4, so with only this key
                    // present the mask is -17.
                    mask0 = mask0 and (0xffffffefL.toInt())
                }
                -1 -> {
                    // Unknown keys have both their name and their value skipped, so extra fields
                    // never stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val magicParams: Array<Any?>
        // The seven parameter types are the five properties, an Int mask and the
        // default-constructor marker, which is the shape of the synthetic constructor Kotlin
        // generates for default parameter values.
        val localConstructor: Constructor<RestrictedProduct> = constructorRef ?:
            RestrictedProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        magicParams = arrayOfNulls(7)
        // A required key missing from the JSON throws here, after the whole object has been
        // consumed. An explicit JSON null has already thrown inside the loop.
        magicParams[0] = sku ?: throw Util.missingProperty("sku", "sku", reader)
        magicParams[1] = name ?: throw Util.missingProperty("name", "name", reader)
        magicParams[2] = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        magicParams[3] = sample
        magicParams[4] = triggeredByFreeGift
        magicParams[5] = mask0
        // The marker slot is always passed as null.
        magicParams[6] = null
        return localConstructor.newInstance(*magicParams)
    }

    override fun toJson(writer: JsonWriter, value: RestrictedProduct?) {
        if (value == null) {
            // A null value is refused instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, including those still at their defaults, so the output always
        // carries all five keys.
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("sample")
        booleanAdapter.toJson(writer, value.sample)
        writer.name("triggeredByFreeGift")
        booleanAdapter.toJson(writer, value.triggeredByFreeGift)
        writer.endObject()
    }
}
