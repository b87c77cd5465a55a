/*
 * Converts BasketRequest to and from a JSON object with the keys items and vagueTerms. Each list
 * is handed to a List adapter that Moshi resolves for the parameterized element type, so parsing
 * of each element goes through the item and vague-term adapters. fromJson accepts the keys in any
 * order and ignores unknown ones, but both keys must be present and non-null. toJson writes items
 * first, then vagueTerms.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BasketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BasketRequest>() {
    /**
     * The position of each name here is the index selectName returns: 0 for items and 1 for
     * vagueTerms.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "vagueTerms")

    /**
     * Types.newParameterizedType builds List<BasketRequestBasketItem> as a runtime Type, since
     * List::class.java alone carries no element type.
     */
    private val listOfBasketRequestBasketItemAdapter: JsonAdapter<List<BasketRequestBasketItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BasketRequestBasketItem::class.java), emptySet(), "items")
    private val listOfBasketRequestVagueTermAdapter: JsonAdapter<List<BasketRequestVagueTerm>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BasketRequestVagueTerm::class.java), emptySet(), "vagueTerms")
    override fun toString(): String = "GeneratedJsonAdapter(BasketRequest)"
    override fun fromJson(reader: JsonReader): BasketRequest {
        var items: List<BasketRequestBasketItem>? = null
        var vagueTerms: List<BasketRequestVagueTerm>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null list is an error, but an empty array [] yields an empty list and is
                    // accepted.
                    items = listOfBasketRequestBasketItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
                1 -> {
                    vagueTerms = listOfBasketRequestVagueTermAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vagueTerms", "vagueTerms",
                            reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object has been read, e.g. {"items":[]}
        // fails on vagueTerms.
        return BasketRequest(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                vagueTerms = vagueTerms ?: throw Util.missingProperty("vagueTerms", "vagueTerms", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfBasketRequestBasketItemAdapter.toJson(writer, value_.items)
        writer.name("vagueTerms")
        listOfBasketRequestVagueTermAdapter.toJson(writer, value_.vagueTerms)
        writer.endObject()
    }
}
