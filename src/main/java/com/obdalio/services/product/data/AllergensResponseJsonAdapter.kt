/*
 * Converts AllergensResponse to and from JSON with Moshi. Its one field, data, has a default, so
 * fromJson tracks its presence in bit 0 of mask0. When data is absent, it builds the object
 * through a reflected constructor that applies the default empty list.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllergensResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllergensResponse>() {

    /**
     * Cached on first use and reused; it is only needed when data is missing.
     */
    @Volatile
    private var constructorRef: Constructor<AllergensResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Built from a parameterized type, so Moshi supplies the element adapter for Allergen.
     */
    private val listOfAllergenAdapter: JsonAdapter<List<Allergen>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Allergen::class.java),
        emptySet(), "data")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AllergensResponse").append(')')
        }

    
    override fun fromJson(reader: JsonReader): AllergensResponse {
        var data: List<Allergen>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfAllergenAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                    // Clears bit 0 to mark data as present; a JSON null for data throws instead.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffffe only when data was read, so the cast only restates a non-null list.
        if (mask0 == 0xfffffffe.toInt()) {
            return AllergensResponse(
                data = data as List<Allergen>
            )
        } else {
            // When data is absent, mask0 stays -1 and bit 0 is set, so the constructor substitutes
            // listOf() and gives an empty list.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AllergensResponse> = this.constructorRef ?:
            AllergensResponse::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                mask0,
                null
            )
                    }
    }

    
    /**
     * Always writes the data name, even when the list is empty.
     */
    override fun toJson(writer: JsonWriter, value_: AllergensResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfAllergenAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
