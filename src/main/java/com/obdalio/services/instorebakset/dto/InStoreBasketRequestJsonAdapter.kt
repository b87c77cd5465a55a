/*
 * Reads and writes InStoreBasketRequest, mapping the vagueTerms property to the JSON key "notes"
 * and products to "products". Each list is handled by a Moshi list adapter built from its element
 * type, so converting the elements is left to the element classes' own adapters. Neither key is
 * required. fromJson leaves a list null when its key is absent or holds JSON null, and it skips
 * keys it does not know.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InStoreBasketRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InStoreBasketRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "notes")

    private val productsAdapter: JsonAdapter<List<InStoreBasketRequestProduct>?> =
        moshi.adapter<List<InStoreBasketRequestProduct>?>(Types.newParameterizedType(List::class.java,
            InStoreBasketRequestProduct::class.java), emptySet(), "products")

    private val vagueTermsAdapter: JsonAdapter<List<InStoreBasketRequestVagueTerm>?> =
        moshi.adapter<List<InStoreBasketRequestVagueTerm>?>(Types.newParameterizedType(List::class.java,
            InStoreBasketRequestVagueTerm::class.java), emptySet(), "vagueTerms")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InStoreBasketRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InStoreBasketRequest {
        var products: List<InStoreBasketRequestProduct>? = null
        var vagueTerms: List<InStoreBasketRequestVagueTerm>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. For -1, both
            // the name and its whole value, including nested content, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> products = productsAdapter.fromJson(reader)
                1 -> vagueTerms = vagueTermsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InStoreBasketRequest(
            products = products,
            vagueTerms = vagueTerms,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InStoreBasketRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, and a null list is handed to its list adapter
        // unchanged.
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("notes")
        vagueTermsAdapter.toJson(writer, value_.vagueTerms)
        writer.endObject()
    }
}
