/*
 * Converts Allergen to and from JSON with Moshi; both fields are required non-null strings, so no
 * default mask or reflected constructor is needed, and unknown names are skipped.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllergenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Allergen>() {

    /**
     * Indexes 0 and 1 returned by selectName map to key and name in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

    /**
     * One string adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "key")

    /**
     * 30 is the exact length of the result: 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Allergen").append(')')
        }

    
    /**
     * Reads fields in any order; an explicit null throws through unexpectedNull, while an absent
     * field throws through missingProperty after the object ends.
     */
    override fun fromJson(reader: JsonReader): Allergen {
        var key: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                            reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Allergen(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    
    /**
     * Writes key then name, rejecting a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Allergen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
