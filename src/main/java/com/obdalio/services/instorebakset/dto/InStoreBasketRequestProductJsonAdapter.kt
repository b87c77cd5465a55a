/*
 * Reads and writes InStoreBasketRequestProduct as an object with one required string key, "sku".
 * fromJson throws when "sku" holds JSON null. It also throws after the object closes if the key
 * never appeared. Other keys are skipped, and a repeated "sku" keeps the last value.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InStoreBasketRequestProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InStoreBasketRequestProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "sku")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("InStoreBasketRequestProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): InStoreBasketRequestProduct {
        var sku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
            }
        }
        reader.endObject()
        // The absence check runs only here, after endObject, so a missing "sku" is reported once
        // the whole object has been consumed.
        return InStoreBasketRequestProduct(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        )
    }

    /**
     * A null product throws NullPointerException, so callers that need null support must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InStoreBasketRequestProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }
}
