/*
 * Converts PromotionCompletionRequest to and from a JSON object holding a basketItems list,
 * delegating the list to a Moshi adapter for List<PromotionCompletionBasketItem>. fromJson sets
 * bit 0 of mask0 aside when the key appears. It then uses the plain constructor, or the cached
 * Kotlin defaults constructor when the key was missing.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionCompletionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionCompletionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basketItems")

    private val listOfPromotionCompletionBasketItemAdapter: JsonAdapter<List<PromotionCompletionBasketItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        PromotionCompletionBasketItem::class.java), emptySet(), "basketItems")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("PromotionCompletionRequest")
        append(')')
    }

    /**
     * Volatile so a lookup on one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionCompletionRequest>? = null

    override fun fromJson(reader: JsonReader): PromotionCompletionRequest {
        // Bit 0 stays set, meaning "use default", until basketItems is read.
        var mask0 = -1
        reader.beginObject()
        var basketItems: List<PromotionCompletionBasketItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for basketItems throws rather than yielding an empty list.
                    basketItems = listOfPromotionCompletionBasketItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("basketItems", "basketItems", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, so basketItems was read and cannot be null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PromotionCompletionRequest(
                    basketItems = basketItems!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The signature is the list, the Int mask and the marker type.
            localConstructor = PromotionCompletionRequest::class.java.getDeclaredConstructor(
                List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // When the key is absent, basketItems is null and mask bit 0 is set, so the constructor
        // substitutes listOf().
        return localConstructor.newInstance(
            basketItems,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionCompletionRequest?) {
        // Null values throw, so callers writing nullable values must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basketItems")
        listOfPromotionCompletionBasketItemAdapter.toJson(writer, value_.basketItems)
        writer.endObject()
    }
}
